/*
 * Adds a Wi‑Fi device that is in soft AP mode to a home through a staged flow. First it gets
 * register info (device id, verify code, PSK and cloud URLs) from the cloud. Then it joins the
 * phone to the device's hotspot, sends the home Wi‑Fi details and the register info to the device,
 * and returns the phone to its earlier Wi‑Fi while polling the cloud until the device shows up.
 * Every step is a message on a main‑looper MessageHandler, and each handler first checks the
 * volatile workflow stage so late async results from an earlier stage are dropped. Static fields
 * carry the device SSID/MAC and the connected/packet flags between instances and the connectivity
 * callback. release() sets stage 999, after which the handler ignores every message.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.CloudUrlInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;
import com.huawei.iotplatform.appcommon.deviceadd.logic.DeviceSpekeConfigNetworkTask;
import com.huawei.iotplatform.appcommon.deviceadd.logic.SoftApRegisterInfo;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverSoftApDeviceEntityModel;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This class is responsible for configure device in AP mode
 */
public class SoftApNetworkConfigurator implements NetworkConfigurator {
    private static final String TAG = "i";

    /**
     * 整体动作流程枚举，防止异步流程错乱
     * -1: 初始状态
     * 0: 获取注册信息
     * 2: 与设备建立连接，发设置参数给设备
     * 3: 重新连接上一次AP
     * 4: 向云端查询设备是否上线
     * 100: 配置成功
     * 999: 已释放
     */
    private static final int WORKFLOW_INIT = -1;
    /**
     * Only stages -1, 0, 2, 3 and 4 have named constants; success (100) and released (999) are
     * written as literals in handleAddDeviceSuccessMsg, release, the handler and the cloud query
     * callbacks.
     */
    private static final int WORKFLOW_GET_REGISTER_INFO = 0;
    private static final int WORKFLOW_CONNECT_DEVICE_AP = 2;
    private static final int WORKFLOW_RECONNECT_WIFI_AP = 3;
    private static final int WORKFLOW_CHECK_CLOUD_ONLINE_DEVICE = 4;

    /**
     * 设备SSID
     */
    public static String sDeviceSsid;

    /**
     * 设备MAC
     */
    public static String sDeviceMac;

    /**
     * 是否已连接到设备热点，默认为否
     */
    public static boolean sIsConnected = false;

    /**
     * 接收到设备广播，默认为失败
     */
    public static boolean sReceivedPacket = false;

    /**
     * 超时时间 ，锁
     */
    public static final Object sTimeLock = new Object();

    /**
     * 添加设备回调
     */
    public AddDeviceCallback callback;

    /**
     * Built from the parsed register message by assembleRegisterInfoVerOne in PIN mode only,
     * handed to the PIN config task, and cleared in release.
     */
    public DeviceSpekeConfigNetworkTask.RegisterEntity registerEntity;
    /**
     * Created lazily on Android Q and later in connectNewVersionDeviceAp and used as the callback
     * of the device hotspot request; restoreWifiNetwork and release unregister it.
     */
    public WifiInfoProvider.ProcessNetworkCallback processNetworkCallback;
    /**
     * Set only by registerNetworkChangeBroadcastReceiver; release unregisters networkCallback
     * through it and then nulls it.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Stored by startAddDevice only after the SSID checks pass, so handlers that find it null drop
     * their input. Its device id can be replaced later by the verify code result or by a cloud
     * entity matched by product and SN.
     */
    public AddDeviceInfo mAddDeviceInfo;

    /**
     * 配网之前的wifi名称
     */
    public String mWifiName;

    /**
     * 配网之前的wifi密码
     */
    public String mWifiPassword;

    public String homeId;
    /**
     * Used only for products whose capability contains "noRouter"; in that case the whole add is
     * handed to this manager and none of this class's stages run.
     */
    public DeviceNoRouterManager noRouterManager;

    /**
     * 连接设备AP
     */
    public ConfigNetworkTask configNetworkTask;

    /**
     * Whole-flow timeout: 60000 ms in PIN mode, 150000 ms otherwise, set by
     * sendAddDeviceTimeoutMsg together with timeoutStartMs; remainingTimeMs is recomputed from
     * both in onAddDeviceFailed under sTimeLock.
     */
    public int addDeviceTimeoutMs;
    public long remainingTimeMs;
    public long timeoutStartMs;
    /**
     * Created when the stage flow starts and reported once, on success or on failure.
     */
    public SoftApDeviceStat softApStat;
    /**
     * Device record from the cloud or from the add event; on success its software and firmware
     * versions go to the statistics.
     */
    public HiLinkDeviceEntity hiLinkDeviceEntity;

    /**
     * 承载设备注册数据的对象
     */
    public String registerMessage = "";

    /**
     * 本次配网的设备网络ID
     */
    public int deviceNetworkId = -1;

    /**
     * 配网之前的wifi网络ID
     */
    public int preWifiNetworkId = -1;

    /**
     * Volatile because binder and cloud callbacks read it off the main thread while the handler
     * writes it.
     */
    public volatile int workflow = -1;

    /**
     * 设备信息查询次数
     */
    public int deviceInfoCount = 0;

    /**
     * Multicast discovery ticks left, one per second. startScanTimer resets it to 15; stopScanning
     * sets it to 0 so a queued tick returns at once.
     */
    public int scanCount = 15;

    /**
     * 连接设备状态标志位
     */
    public boolean deviceApConnecting = false;

    /**
     * 注册信息失败次数计数
     */
    public int registerInfoFailCount = 0;

    /**
     * Guards the network callback against a second registration and an unregister without
     * registration.
     */
    public volatile boolean networkCallbackRegistered = false;

    /**
     * 设备PIN类型，非0表示PIN码配网
     */
    public int pinType = 0;

    /**
     * True when the product capability contains "noWifi"; such a device may be added with an empty
     * home SSID, and an empty SSID is then sent to the device.
     */
    public boolean isNoWifi = false;

    /**
     * 是否是未知加密方式
     */
    public boolean isUnknownSecurity = false;

    /**
     * Latches the first discovery of the target device so status 207 is reported once even though
     * both the multicast scan and the CoAP server can find it.
     */
    public boolean isDeviceFound = false;
    public boolean scanTimerRunning = false;
    /**
     * Set when PIN-mode reconnect starts device discovery, so a second reconnect message does not
     * start it again.
     */
    public volatile boolean coapServerStarted = false;

    // 旧的网络ID,用于连接
    public int oldNetworkId = -1;

    /**
     * Number of one-second cloud checks between two cloud queries. Each query lowers it by one
     * until it reaches 1, so the gaps shrink: about 5, 4, 3, 2 ticks, then a query on every tick.
     */
    public volatile int maxDeviceInfoCount = 5;

    /**
     * 过滤需要监听的网络
     */
    public NetworkRequest networkRequest = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();

    /**
     * Registered on the event bus in the constructor and unregistered in release. "bind_Device"
     * and "device_Added" are both handled as a successful add; "bind_Device_Failed" may end the
     * flow.
     */
    public DeviceEventListener eventListener = new DeviceEventListener(1) {
        @Override
        public void handlerEvent(DeviceEvent event) {
            if (event == null) {
                return;
            }
            switch (event.action) {
                case "bind_Device":
                case "device_Added":
                    handleDeviceAddEvent(event);
                    return;
                case "bind_Device_Failed":
                    handleDeviceBindFailedEvent(event);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * 获取注册信息的回调
     */
    public DeviceRegisterManager.RegisterCallback registerCallback = new DeviceRegisterManager.RegisterCallback() {
        // Turns the cloud verify code result into the register message that is later sent to the
        // device.
        @Override
        public void onVerifyCodeReceived(GetVerifyCodeEntity entity) {
            if (entity == null || mAddDeviceInfo == null) {
                Log.warn(true, TAG, "onGetVerifyCodeSuccess entity or mAddDeviceInfo is null");
                return;
            }
            // A result that arrives after the flow has left stage 0 (or after release) is dropped,
            // so it cannot restart the device stage.
            if (workflow != WORKFLOW_GET_REGISTER_INFO) {
                Log.warn(true, TAG, "onGetVerifyCodeSuccess mHandler is null or mWorkflow is error. mWorkflow: ", workflow);
                return;
            }
            SoftApRegisterInfo softApRegisterInfo = new SoftApRegisterInfo();

            softApRegisterInfo.setDeviceId(entity.getDeviceId());
            mAddDeviceInfo.setDeviceId(entity.getDeviceId());
            softApRegisterInfo.setVerifyCode(entity.getVerifyCode());
            // The URL map keys "0", "1" and "2" hold the main, primary and standby cloud URLs that
            // the device is told to use.
            HashMap<String, String> urlMap = CloudConfigUtil.getCloudUrls();
            String cloudUrl = urlMap.get("0");
            String cloudPrimaryUrl = urlMap.get("1");
            String cloudStandbjUrl = urlMap.get("2");
            softApRegisterInfo.setCloudUrl(cloudUrl);
            softApRegisterInfo.setCloudPrimaryUrl(cloudPrimaryUrl);
            softApRegisterInfo.setCloudStandbyUrl(cloudStandbjUrl);
            softApRegisterInfo.setPsk(entity.getPsk());
            // 获取url key相关数据
            CloudUrlInfo cloudUrlInfo = CloudConfigUtil.getCloudUrlInfo();
            CloudConfigUtil.loadUrlKeyInfo(cloudUrlInfo);
            softApRegisterInfo.setAppName(cloudUrlInfo.getAppName());
            softApRegisterInfo.setServiceName(cloudUrlInfo.getServiceName());
            softApRegisterInfo.setCloudPrimaryUrlKey(cloudUrlInfo.getCloudPrimaryUrlKey());
            softApRegisterInfo.setCloudStandbyUrlKey(cloudUrlInfo.getCloudStandbyUrlKey());
            softApRegisterInfo.setCountryCode(cloudUrlInfo.getCountryCode());
            // The same JSON string is sent to the device as is in non-PIN mode, and is parsed back
            // into registerEntity in PIN mode.
            registerMessage = JSON.toJSONString(softApRegisterInfo);

            // 获取注册信息成功
            handler.removeMessages(MessageHandler.MSG_GET_REGISTER_INFO_SUCCESS);
            handler.sendEmptyMessage(MessageHandler.MSG_GET_REGISTER_INFO_SUCCESS);
            if (callback != null) {
                callback.onStatus(230);
            }
        }

        @Override
        public void onFailure(int errCode) {
            // Each failure posts one failure message; handleGetRegisterInfoFailureMsg counts them
            // and decides whether to ask again.
            if (handler == null) {
                Log.warn(true, TAG, "onFailure mHandler is null");
                return;
            }
            handler.removeMessages(MessageHandler.MSG_GET_REGISTER_INFO_FAILURE);
            handler.sendEmptyMessage(MessageHandler.MSG_GET_REGISTER_INFO_FAILURE);
            HiCarCryptoUtils.dispatchCommand(Boolean.valueOf(false), "i", "errcd=a0001000002", "|get verify code failed");
        }

        // Left empty: this flow acts only on the verify code and on failure.
        @Override
        public void onSessionCreated(RegisterSession session) {
        }

        @Override
        public void onVerifyCodeWritten(BaseEntityModel entityModel, String deviceId, String verifyCode) {
        }
    };

    public Context mContext;
    /**
     * Supplies the register info; its answer comes back through registerCallback.
     */
    public WifiNetworkConfigurator registerManager;
    /**
     * Receives the result of the config task that talks to the device over its hotspot.
     */
    public AddDeviceCallback scanCallback;
    public MessageHandler handler;
    public CoapRequester coapRequester;

    /**
     * wifi管理器预连接Wifi
     */
    public WifiManager wifiManager;

    /**
     * CoAP endpoint used both for the multicast scan and for the server that hears the device's
     * discovery messages.
     */
    public final CoapClient2 coapServer;

    /**
     * 连接网络回调
     */
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * SoftApNetworkConfigurator
     *
     * @param context context
     */
    public SoftApNetworkConfigurator(@NonNull Context context) {
        // The event listener is registered here, before startAddDevice, so events can arrive while
        // mAddDeviceInfo is still null; the event handlers check for that.
        mContext = context;
        workflow = -1;
        registerManager = WifiNetworkConfigurator.createManager(context);
        scanCallback = new ScanDeviceCallback(this);
        handler = new MessageHandler(this);
        coapRequester = new CoapRequester();
        wifiManager = WifiUtil.getWifiManager();
        // Reads the current network id into oldNetworkId before any switch to the device hotspot,
        // so the phone can later be sent back to it.
        initData();
        EventBus3.getInstance().register(eventListener);
        coapServer = new CoapClient2();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                if (mContext != null) {
                    onConnectivityChanged(mContext);
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                if (mContext != null) {
                    onConnectivityChanged(mContext);
                }
            }
        };
    }

    /**
     * Creates a configurator for a device in soft AP mode.
     *
     * @param context application context
     * @return instance of SoftApNetworkConfigurator, or null if context is null
     */
    public static SoftApNetworkConfigurator createConfigurator(Context context) {
        // A null context gives null instead of throwing, so callers must check the result.
        if (context == null) {
            Log.warn(true, TAG, "createManager context is null");
            return null;
        } else {
            Log.info(true, TAG, "createManager by ", context.getClass().getName());
        }
        return new SoftApNetworkConfigurator(context);
    }

    /**
     * Static so the connectivity callback can use it without an instance. It sets sIsConnected to
     * true only when the active network is connected and the Wi‑Fi matches the device SSID and
     * MAC; it never sets it false, and handleStartSendMsgToDeviceMsg resets it at the start of the
     * device stage.
     */
    public static void onConnectivityChanged(Context context) {
        if (context == null) {
            Log.warn(true, TAG, "handleConnectivityAction context is null");
            return;
        }
        Object systemService = context.getSystemService("connectivity");
        if ((systemService instanceof ConnectivityManager)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                Log.warn(true, TAG, "handleConnectivityAction networkInfo is null");
                return;
            }
            if (networkInfo.isConnected()) {
                Object wifiManagerService = context.getApplicationContext().getSystemService("wifi");
                if ((wifiManagerService instanceof WifiManager)
                        && DeviceInfoUtil2.isConnectedToWifi((WifiManager) wifiManagerService, sDeviceSsid,
                        sDeviceMac)) {
                    sIsConnected = true;
                    return;
                }
                return;
            }
            Log.warn(true, TAG, "checkConnectDeviceWifi wifi is disconnected");
        }
    }

    /**
     * The scanTimerRunning latch keeps a second start from resetting the countdown. The first tick
     * is posted at once and ScanDeviceFromMulticast repeats it each second for 15 ticks.
     */
    public static void startScanTimer(SoftApNetworkConfigurator softApManager) {
        Log.debug(true, TAG, "start Scan timer");
        if (!softApManager.scanTimerRunning) {
            softApManager.scanTimerRunning = true;
            if (softApManager.handler != null) {
                softApManager.handler.removeMessages(MessageHandler.MSG_SCAN_MULTICAST_DISCOVER_DEVICE);
                softApManager.scanCount = 15;
                softApManager.handler.sendEmptyMessage(MessageHandler.MSG_SCAN_MULTICAST_DISCOVER_DEVICE);
            }
        }
    }

    /**
     * Runs in two steps. In stage 2 it moves to stage 3, starts restoring the home Wi‑Fi, reports
     * 228, starts PIN-mode device discovery and queues the switch to stage 4. Then, in stage 3 or
     * 4, it queues an immediate cloud check, so a repeated reconnect message only restarts the
     * polling.
     */
    public static void handleReconnectWifi(SoftApNetworkConfigurator softApManager) {
        Log.info(true, TAG, "handleStartReconnectWifiMsg mWorkflow: ", softApManager.workflow);
        if (softApManager.handler != null) {
            // The device-AP timer is stopped first so it can no longer re-enable the device
            // hotspot while the phone goes back to the home network.
            softApManager.handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_TIMER);
        }
        if (softApManager.workflow == WORKFLOW_CONNECT_DEVICE_AP) {
            softApManager.workflow = WORKFLOW_RECONNECT_WIFI_AP;
            softApManager.restoreWifiNetwork();
            if (softApManager.callback != null) {
                softApManager.callback.onStatus(228);
            }

            // pin码配网，使用coap发消息探测设备连接路由器的状态
            if (softApManager.isPinMode() && !softApManager.coapServerStarted) {
                Log.debug(true, TAG, "start coap server to get device connection state");
                softApManager.coapServerStarted = true;
                softApManager.discoverSoftApDeviceConnectWifiStatus();
            }
            if (softApManager.handler != null) {
                softApManager.handler.sendEmptyMessage(MessageHandler.MSG_START_GET_ONLINE_DEVICE_INFO);
            }
        }
        if (softApManager.workflow == WORKFLOW_RECONNECT_WIFI_AP
                || softApManager.workflow == WORKFLOW_CHECK_CLOUD_ONLINE_DEVICE) {
            if (softApManager.handler != null) {
                // 发送查询msg
                softApManager.handler.removeMessages(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
                softApManager.handler.sendEmptyMessage(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
            }
        }
        AddDeviceStatistics.getInstance().recordReconnectTime(System.currentTimeMillis());
    }

    /**
     * Starts the CoAP server now, stops it after 15 s, and starts the one-second multicast scan
     * after 1 s. Pending copies are removed first so repeated calls do not stack timers.
     */
    private void discoverSoftApDeviceConnectWifiStatus() {
        if (handler == null) {
            Log.warn(true, TAG, "discoverSoftApDeviceConnectWifiStatus: handler is null");
            return;
        }
        handler.removeMessages(MessageHandler.MSG_START_SCAN_MULTICAST_DISCOVER_DEVICE);
        handler.removeMessages(MessageHandler.MSG_START_SCAN_SOFT_AP);
        handler.removeMessages(MessageHandler.MSG_STOP_SCAN_SOFT_AP);
        handler.sendEmptyMessage(MessageHandler.MSG_START_SCAN_SOFT_AP);
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_STOP_SCAN_SOFT_AP, 15 * 1000);
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_START_SCAN_MULTICAST_DISCOVER_DEVICE, 1000);
    }

    /**
     * Called on discovery, success and release. Setting scanCount to 0 makes any tick already
     * queued return without scanning.
     */
    public final void stopScanning() {
        if (handler != null) {
            handler.removeMessages(MessageHandler.MSG_START_SCAN_MULTICAST_DISCOVER_DEVICE);
            handler.removeMessages(MessageHandler.MSG_START_SCAN_SOFT_AP);
            handler.removeMessages(MessageHandler.MSG_STOP_SCAN_SOFT_AP);
        }
        coapServer.stopCoapServer();
        Log.debug(TAG, Boolean.valueOf(true), "stop Scan timer");
        if (scanTimerRunning) {
            scanTimerRunning = false;
            if (handler != null) {
                handler.removeMessages(MessageHandler.MSG_SCAN_MULTICAST_DISCOVER_DEVICE);
            }
            scanCount = 0;
        }
    }

    /**
     * The device answers with a SHA hash of its id, so the expected id is hashed the same way and
     * compared. A match reports 207 once and stops both scans.
     */
    private void handleScanResponse(BaseEntityModel response) {
        Log.debug(true, TAG, "startScanSoftApDevice: onResponse");
        if (response == null) {
            return;
        }
        if (!(response instanceof CoapDiscoverSoftApDeviceEntityModel)) {
            Log.warn(true, TAG, "dealWithScanSoftApDevice response is invalid");
            return;
        }
        CoapDiscoverSoftApDeviceEntityModel entityModel = (CoapDiscoverSoftApDeviceEntityModel) response;
        String sha256DeviceId = entityModel.getSha256DeviceId();
        if (mAddDeviceInfo == null) {
            Log.warn(true, TAG, "addDeviceInfo is null");
            return;
        }
        if (TextUtils.equals(sha256DeviceId, CommonLibUtil.sha(mAddDeviceInfo.getDeviceId()))) {
            if (isDeviceFound) {
                return;
            }
            Log.debug(true, TAG, "scanSoftApDevice: find the device");
            if (callback != null) {
                callback.onStatus(207);
            }
            // 发现目标设备，并停止扫描
            isDeviceFound = true;
            stopScanning();
        }
    }

    /**
     * Statistics start is recorded before validation. A null callback returns with no report, and
     * an empty homeId or null device info reports 301. The soft AP version comes from the SSID
     * params or, if absent, from the SSID scanner.
     */
    @Override
    public void startAddDevice(String homeId, String ssid, String password, AddDeviceInfo addDeviceInfo,
            AddDeviceCallback callback) {
        AddDeviceStatistics.getInstance().recordStartTime(System.currentTimeMillis());
        if (callback == null) {
            Log.warn(true, TAG, "startAddSoftApDevice callback is null");
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            Log.warn(true, TAG, "startAddSoftApDevice homeId is empty");
            callback.onFailure(301);
            return;
        }
        this.callback = callback;
        this.homeId = homeId;
        if (addDeviceInfo == null) {
            Log.warn(true, TAG, "startAddSoftApDevice device info is null");
            this.callback.onFailure(301);
            return;
        }
        Log.info(true, TAG, "startAddSoftApDevice mWorkflow:", workflow);
        String version = null;
        if (addDeviceInfo.getSsidParam() != null && !TextUtils.isEmpty(addDeviceInfo.getSsidParam().getVersion())) {
            version = addDeviceInfo.getSsidParam().getVersion();
        } else {
            version = WifiSsidDeviceScanner.getInstance().getSoftApVersion(addDeviceInfo.getSsid());
        }
        String productId = addDeviceInfo.getProductId();
        int devicePinType = 0;
        Log.info(true, TAG, "isSupportDevicePin version ", version);
        // Only soft AP versions "1" and "2" may use PIN mode; for any other version pinType stays
        // 0 and the plain register message path is used.
        if ("1".equals(version) || "2".equals(version)) {
            MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
            if (mainHelpEntity != null) {
                devicePinType = mainHelpEntity.getDevicePin();
            }

            Log.info(true, TAG, "isSupportDevicePin devicePinType: ", devicePinType);
        }
        pinType = devicePinType;
        Log.info(true, TAG, "startAddSoftApDevice mPinType: ", devicePinType);

        boolean noRouter = false;
        if (productId != null) {
            String capability = DeviceEntityMapper.getDeviceCapability(productId);
            // The capability is a text looked up by product id; containing "noRouter" hands the
            // whole add to DeviceNoRouterManager and returns.
            noRouter = !TextUtils.isEmpty(capability) && capability.contains("noRouter");
        }
        if (noRouter) {
            Log.info(true, TAG, "This device is wifi device using in no router case, product id is ",
                    addDeviceInfo.getProductId());
            noRouterManager = new DeviceNoRouterManager();
            noRouterManager.startAddDevice(this.callback, addDeviceInfo);
            return;
        }
        String noWifiCapability = productId != null ? DeviceEntityMapper.getDeviceCapability(productId) : null;
        if (!TextUtils.isEmpty(noWifiCapability)) {
            isNoWifi = noWifiCapability.contains("noWifi");
        } else {
            isNoWifi = false;
        }
        // wifi名称为空返回失败
        if (isNoWifi || !(TextUtils.isEmpty(ssid))) {
            Log.info(true, TAG, "startAddSoftApDevice workflow = ",
                    0, " addDeviceInfo = ", addDeviceInfo);
            this.mAddDeviceInfo = addDeviceInfo;
            sDeviceSsid = addDeviceInfo.getSsid();
            sDeviceMac = mAddDeviceInfo.getMac();
            this.mWifiName = ssid;
            this.mWifiPassword = password;

            // Worked out now, while the home network's scan result is still available, because
            // findPreWifiNetworkId uses it after the phone has left that network.
            this.isUnknownSecurity = !isWifiSecurityKnown(ssid);
            if (TextUtils.isEmpty(sDeviceSsid)) {
                Log.warn(true, TAG, "startAddSoftApDevice sDeviceSsid is empty");
                if (this.callback != null) {
                    this.callback.onFailure(301);
                }
                return;
            }
            // The network callback is registered before the flow starts so joins to the device
            // hotspot update sIsConnected from the first moment.
            registerNetworkChangeBroadcastReceiver();
            // The whole-flow timeout is armed here, so it also covers getting the register info.
            sendAddDeviceTimeoutMsg();
            Log.info(true, TAG, "startAddDeviceWorkflow enter, workflow:", 0,
                    " mWorkflow:", workflow);
            // Reset to -1 because handleStartSendMsgToDeviceMsg accepts only -1 or 0 and
            // handleStartGetRegisterInfoMsg moves it to 0.
            workflow = -1;
            this.handler.sendEmptyMessage(MessageHandler.MSG_START_GET_REGISTER_INFO);
            Log.info(true, TAG, "startAddDeviceWorkflow exit, workflow:", 0,
                    " mWorkflow:", workflow);
            softApStat = new SoftApDeviceStat("softApDeviceMode");
            softApStat.startTime = System.currentTimeMillis();
            return;
        }
        Log.warn(true, TAG, "startAddSoftApDevice wifi name is empty");
        if (this.callback != null) {
            this.callback.onFailure(301);
        }
    }

    /**
     * 判断目标wifi的加密方式是否已知，未扫描到或无法判断时按已知处理
     */
    private boolean isWifiSecurityKnown(String wifiName) {
        // Returns true (known) when there is no context, no name, no WifiManager, no matching scan
        // result or empty capabilities; it returns false only when the found capabilities contain
        // none of WifiUtil.securityCapabilities.
        if (mContext == null || wifiName == null) {
            return true;
        }
        String capabilities = "";
        WifiManager manager = WifiUtil.getWifiManager();
        if (manager == null) {
            Log.warn(true, "r", "wifiManager is null.");
        } else {
            List<ScanResult> scanResults = manager.getScanResults();
            String targetSsid = wifiName;
            // Saved SSIDs may be quoted, while scan results are not: "\"Home\"" becomes "Home". A
            // lone quote has length 1 and is left as it is.
            if (!TextUtils.isEmpty(targetSsid) && targetSsid.startsWith("\"") && targetSsid.endsWith("\"")) {
                int length = targetSsid.length();
                if (length > 1) {
                    targetSsid = targetSsid.substring(1, length - 1);
                }
            }
            if (scanResults != null && !scanResults.isEmpty()) {
                for (ScanResult result : scanResults) {
                    if (result == null || result.SSID == null || !result.SSID.equals(targetSsid)) {
                        continue;
                    }
                    Log.info(true, "r", "capabilities: ", CommonLibUtil.fuzzyData(result.capabilities));
                    HiCarCryptoUtils.dispatchCommand(Boolean.valueOf(false), "r", "add_device| wifiKey");
                    capabilities = result.capabilities;
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(capabilities)) {
            return true;
        }
        for (String securityType : WifiUtil.securityCapabilities) {
            if (capabilities.contains(securityType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void stopAddDevice() {
        // Ends the flow through release alone; no failure or success is reported to the callback.
        release();
    }

    /**
     * Same match as handleScanResponse, but for messages that reach the CoAP server started by
     * MSG_START_SCAN_SOFT_AP; it shares isDeviceFound, so 207 is reported once over both paths. A
     * null response fails the instanceof check.
     */
    private void handleDiscoverModel(BaseEntityModel response) {
        if (!(response instanceof CoapDiscoverSoftApDeviceEntityModel)) {
            Log.warn(true, TAG, "discoverSoftApDeviceEntityModel is invalid");
            return;
        }
        String sha256DeviceId = ((CoapDiscoverSoftApDeviceEntityModel) response).getSha256DeviceId();
        if (mAddDeviceInfo == null) {
            Log.warn(true, TAG, "addDeviceInfo is null");
            return;
        }
        if (TextUtils.equals(sha256DeviceId, CommonLibUtil.sha(mAddDeviceInfo.getDeviceId()))) {
            if (isDeviceFound) {
                return;
            }
            Log.debug(true, TAG, "find the device with broadcast");
            if (callback != null) {
                callback.onStatus(207);
            }
            // 发现目标设备，并停止扫描
            isDeviceFound = true;
            stopScanning();
        }
    }

    /**
     * The event payload must be an Intent; anything else gives null, which every caller treats as
     * "ignore the event".
     */
    public final SafeIntent getEventIntent(DeviceEvent event) {
        if (event == null) {
            Log.warn(true, TAG, "getEventIntent event is null");
            return null;
        }
        Object data = event.data;
        if (!(data instanceof Intent)) {
            Log.warn(true, TAG, "getEventIntent intent is null");
            return null;
        }
        return new SafeIntent((Intent) data);
    }

    /**
     * Accepts the added device when its id equals the expected id, or else when product id and SN
     * match (isSameDeviceByHiLinkRegister), in which case the cloud id replaces the expected one.
     * The success message is posted whatever the stage; only stage 999 makes the handler drop it.
     */
    private void handleDeviceAddEvent(DeviceEvent event) {
        SafeIntent safeIntent = getEventIntent(event);
        if (safeIntent == null) {
            Log.warn(true, TAG, "handleDeviceAddEvent safeIntent is null");
            return;
        }
        Log.info(true, TAG, "handleDeviceAddEvent mWorkflow: ", workflow);
        Serializable serializableEntity = safeIntent.getSerializableExtra("entity_key");
        if (!(serializableEntity instanceof HiLinkDeviceEntity)) {
            Log.warn(true, TAG, "handleDeviceAddEvent serializableEntity is not a HiLinkDeviceEntity object");
            return;
        }
        hiLinkDeviceEntity = (HiLinkDeviceEntity) serializableEntity;
        if (mAddDeviceInfo == null) {
            Log.warn(true, TAG, "handleDeviceAddEvent mAddDeviceInfo is null");
            return;
        }
        Log.info(true, TAG, "handleDeviceAddEvent mDeviceId = ",
                CommonLibUtil.fuzzyData(mAddDeviceInfo.getDeviceId()), " entity.getDeviceId() = ",
                CommonLibUtil.fuzzyData(hiLinkDeviceEntity.getDeviceId()));
        if (!TextUtils.equals(mAddDeviceInfo.getDeviceId(), hiLinkDeviceEntity.getDeviceId())) {
            boolean isSameDevice = isSameDeviceByHiLinkRegister(hiLinkDeviceEntity);
            Log.info(true, TAG, "handleDeviceAddEvent isSameDevice: ", isSameDevice);
            if (!isSameDevice) {
                return;
            }
            mAddDeviceInfo.setDeviceId(hiLinkDeviceEntity.getDeviceId());
        }
        handler.sendEmptyMessage(MessageHandler.MSG_ADD_DEVICE_SUCCESS);
    }

    /**
     * False if either side is missing, if either product id is empty, or if the product ids
     * differ; then the SN check below decides.
     */
    private boolean isSameDeviceByHiLinkRegister(HiLinkDeviceEntity entity) {
        if (mAddDeviceInfo == null || entity == null) {
            Log.warn(true, TAG, "isSameDeviceByHiLinkRegister invalid device info");
            return false;
        }
        DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
        if (deviceInfo == null) {
            Log.warn(true, TAG, "isSameDeviceByHiLinkRegister deviceInfo is null!");
            return false;
        }
        String expectedProductId = mAddDeviceInfo.getProductId();
        String actualProductId = deviceInfo.getProductId();
        Log.info(true, TAG, "isSameDeviceByHiLinkRegister expectedProductId = ", expectedProductId,
                "actualProductId = ", actualProductId);
        if (TextUtils.isEmpty(expectedProductId) || TextUtils.isEmpty(actualProductId)
                || !TextUtils.equals(expectedProductId, actualProductId)) {
            return false;
        }
        String actualSn = deviceInfo.getSn();
        String expectedSn = mAddDeviceInfo.getDeviceSn();
        Log.info(true, TAG, "isSameDeviceByHiLinkRegister actualSn = ", CommonLibUtil.fuzzyData(actualSn),
                " expectedSn = ", CommonLibUtil.fuzzyData(expectedSn));
        if (TextUtils.isEmpty(actualSn) || TextUtils.isEmpty(expectedSn)) {
            return false;
        }
        // The SN from the soft AP SSID may be only the end of the full SN, so the shorter SN must
        // end the longer one, ignoring case. For example, "AB12c" and "12C" count as the same
        // device, "AB12c" and "xx9C" do not.
        String actualSnLastString = StringUtil.getLastString(actualSn, 1);
        String expectedSnLastString = StringUtil.getLastString(expectedSn, 1);
        Log.info(true, TAG, "isSameDeviceByHiLinkRegister actualSnLastString length:", actualSnLastString.length(),
                "expectedSnLastString length:", expectedSnLastString.length());
        Log.info(true, TAG, "isSameDeviceByHiLinkRegister actualSnLastString = ",
                CommonLibUtil.fuzzyData(actualSnLastString), " expectedSnLastString = ",
                CommonLibUtil.fuzzyData(expectedSnLastString));
        // Locale.ENGLISH keeps the upper-casing the same on every device locale; for example,
        // under a Turkish locale "i" would not become "I".
        String actualUpper = actualSn.toUpperCase(Locale.ENGLISH);
        String expectedUpper = expectedSn.toUpperCase(Locale.ENGLISH);
        return actualUpper.endsWith(expectedUpper) || expectedUpper.endsWith(actualUpper);
    }

    /**
     * Unlike the add event, this has no SN fallback: only an exact device id match passes the
     * result code on, as msg.obj, to handleDeviceBindFailed.
     */
    private void handleDeviceBindFailedEvent(DeviceEvent event) {
        SafeIntent safeIntent = getEventIntent(event);
        if (safeIntent == null) {
            Log.warn(true, TAG, "handleDeviceBindFailedEvent safeIntent is null");
            return;
        }
        Log.info(true, TAG, "handleDeviceBindFailedEvent mWorkflow: ", workflow);
        Serializable serializableEntity = safeIntent.getSerializableExtra("entity_key");
        if (!(serializableEntity instanceof HiLinkDeviceEntity)) {
            Log.warn(true, TAG, "handleDeviceBindFailedEvent serializableEntity is no HiLinkDeviceEntity");
            return;
        }
        HiLinkDeviceEntity entity = (HiLinkDeviceEntity) serializableEntity;
        if (mAddDeviceInfo == null) {
            Log.warn(true, TAG, "handleDeviceBindFailedEvent mAddDeviceInfo is null");
            return;
        }
        Log.info(true, TAG, "handleDeviceBindFailedEvent mDeviceId = ",
                CommonLibUtil.fuzzyData(mAddDeviceInfo.getDeviceId()), " entity.getDeviceId() = ",
                CommonLibUtil.fuzzyData(entity.getDeviceId()));
        if (TextUtils.equals(mAddDeviceInfo.getDeviceId(), entity.getDeviceId())) {
            handler.obtainMessage(MessageHandler.MSG_DEVICE_BIND_FAILED, entity.getResultCode()).sendToTarget();
            Log.info(true, TAG, "handleDeviceBindFailedEvent code = ", entity.getResultCode());
        }
    }

    /**
     * Resets the whole-flow timeout: 60000 ms in PIN mode, 150000 ms otherwise. timeoutStartMs is
     * taken after the message is queued, and onAddDeviceFailed measures elapsed time from it.
     */
    public final void sendAddDeviceTimeoutMsg() {
        addDeviceTimeoutMs = (isPinMode()) ? 60000 : 150000;
        synchronized (sTimeLock) {
            remainingTimeMs = addDeviceTimeoutMs;
        }
        Log.info(true, TAG, "sendAddDeviceTimeoutMsg left time = ",
                addDeviceTimeoutMs);
        handler.removeMessages(MessageHandler.MSG_ADD_DEVICE_TIMEOUT);
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_ADD_DEVICE_TIMEOUT,
                addDeviceTimeoutMs);
        timeoutStartMs = System.currentTimeMillis();
    }

    /**
     * Stops scans, unregisters the listeners, sets stage 999, drops all queued messages and clears
     * the stored secrets. Messages posted after this are ignored by the handler's 999 check. The
     * callback is not told anything here; callers report first.
     */
    public final void release() {
        stopScanning();
        EventBus3.getInstance().unregister(eventListener);
        if (networkCallbackRegistered) {
            networkCallbackRegistered = false;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                connectivityManager = null;
            }
        } else {
            Log.warn(true, TAG, "unregisterNetworkChangeBroadcastReceiver receiver not register, cann't unregister");
        }

        // Set before the queue is cleared, so a message posted in between by another thread is
        // still dropped when it is handled.
        workflow = 999;
        handler.removeCallbacksAndMessages(null);
        HiCarCryptoUtils.clearString(mWifiPassword);
        HiCarCryptoUtils.clearString(registerMessage);
        if (registerEntity != null) {
            registerEntity.clear();
        }
        if (noRouterManager != null) {
            noRouterManager.stopAddDevice();
        }

        if (processNetworkCallback != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(processNetworkCallback);
            }
        }
    }

    /**
     * Safe to call repeatedly: it stops and forgets the current config task, if any.
     */
    public final void stopDeviceApConnection() {
        Log.info(true, TAG, "stopDeviceApConnection enter");

        if (configNetworkTask != null) {
            configNetworkTask.stopConfigNetworkTask();
            configNetworkTask = null;
        }
    }

    /**
     * Reports status 226 and asks for register info; the answer comes back in registerCallback,
     * which posts the success or failure message. handleGetRegisterInfoFailureMsg calls it again
     * for each retry.
     */
    public final void getDeviceRegisterInfo() {
        Log.info(true, TAG, "getDeviceRegisterInfo enter");
        // 开始获取注册信息的回调通知
        if (callback != null) {
            callback.onStatus(226);
        }
        if (registerManager != null) {
            registerManager.startRegisterWithCallback(homeId, mAddDeviceInfo, registerCallback);
        }
    }

    /**
     * Runs on the background executor because enabling a saved network by id can block.
     */
    private void startConnectPreWifiAp(int networkId) {
        boolean isSuccess = WifiHelper.enableNetworkById(wifiManager, networkId);
        Log.info(true, TAG, "startConnectPreWifiAp isSuccess: ", isSuccess);
    }

    private void startConnectDeviceAp() {
        boolean enableNetworkResult = WifiHelper.enableNetworkById(wifiManager, deviceNetworkId);
        Log.info(true, TAG, "startConnectDeviceAp new version isSuccess: ",
                enableNetworkResult, ", networkId ", deviceNetworkId);
    }

    /**
     * pinType comes from the product help entry in startAddDevice and is non-zero only for soft AP
     * versions "1" or "2".
     */
    public final boolean isPinMode() {
        return pinType != 0;
    }

    /**
     * Works out which saved network to send the phone back to and keeps it in preWifiNetworkId so
     * later calls reuse it. A noWifi device with no home SSID disconnects the device hotspot,
     * removes its saved entries and returns -1, so the phone stays off Wi‑Fi. With unknown
     * security an empty password is used; with known security the device entries are removed and
     * oldNetworkId is preferred.
     */
    public final int findPreWifiNetworkId() {
        if (wifiManager == null) {
            Log.warn(true, TAG, "reconnectPreWifiAp mWifiManager is null");
            return -1;
        }
        String password = mWifiPassword;
        // 无wifi设备分为未知安全和非未知安全两种情况
        if (isNoWifi) {
            // 如果未输入就是不连接路由器
            if (TextUtils.isEmpty(mWifiName)) {
                Log.info(true, TAG, "disconnect current device ssid.");
                WifiInfoProvider.disconnectCurrentWifi(mContext, null);
                WifiHelper.removeNetworksWithSsid(wifiManager, sDeviceSsid);
                return -1;
            }
            if (isUnknownSecurity) {
                password = "";
            } else {
                WifiHelper.removeNetworksWithSsid(wifiManager, sDeviceSsid);
                preWifiNetworkId = (oldNetworkId < 0) ? preWifiNetworkId : oldNetworkId;
            }
        }
        // Only when no id was chosen does WifiHelper look it up from name, password, device SSID
        // and old id; a negative result tells callers not to reconnect.
        if (preWifiNetworkId < 0) {
            preWifiNetworkId =
                    WifiHelper.resolveNetworkId(wifiManager, mWifiName, password, sDeviceSsid, oldNetworkId);
        }
        return preWifiNetworkId;
    }

    private void reconnectDeviceAp() {
        boolean isSuccess = WifiHelper.enableNetworkById(wifiManager, deviceNetworkId);
        Log.info(true, TAG, "reconnectDeviceAp isSuccess: ", isSuccess);
    }

    private void reconnectPreWifiAp(int networkId) {
        boolean isSuccess = WifiHelper.enableNetworkById(wifiManager, networkId);
        Log.info(true, TAG, "reconnectPreWifiAp isSuccess: ", isSuccess);
    }

    /**
     * Without a WifiManager, oldNetworkId stays -1 and the phone's way back rests on
     * resolveNetworkId alone.
     */
    private void initData() {
        WifiInfo wifiInfo;
        if (wifiManager == null)  {
            return;
        }
        wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            oldNetworkId = wifiInfo.getNetworkId();
            Log.info(true, TAG, "initData old network id: ", oldNetworkId);
        }
    }

    /**
     * On Android Q and later it drops the process network request for the device hotspot and adds
     * a network suggestion for the home Wi‑Fi. Earlier versions look up a saved network id and
     * enable it on the background executor, and a negative id is only logged.
     */
    public final void restoreWifiNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterProcessNetwork(mContext, processNetworkCallback);
            addNetworkSuggestions(mContext, mWifiName, mWifiPassword);
            return;
        }
        Log.info(true, TAG, "startConnectPreWifiAp enter");
        AddDeviceStatistics.getInstance().recordConnectPreWifiTime(System.currentTimeMillis());
        int networkId = findPreWifiNetworkId();
        if (networkId < 0) {
            Log.warn(true, TAG, "startConnectPreWifiAp network id: ",
                    networkId);
            return;
        }
        BackgroundTaskExecutor.execute(() -> startConnectPreWifiAp(networkId));
    }

    /**
     * Logs the connected SSID next to the device SSID when Wi‑Fi is connected; it changes no
     * state.
     */
    private void handleSoftapEventMsg() {
        if (!WifiInfoProvider.isWifiConnected(mContext)) {
            Log.warn(true, TAG, "handleWifiChangeEventMsg network is not connected");
            return;
        }
        String connectedSsid = DeviceInfoUtil2.formatSsid(WifiInfoProvider
                .getWifiSsid(mContext), "");
        Log.info(true, TAG, "handleWifiChangeEventMsg mWorkflow: ", workflow,
                "currentConnectedSsid:", CommonLibUtil.fuzzyData(connectedSsid),
                "sDeviceSsid: ", CommonLibUtil.fuzzyData(sDeviceSsid));
    }

    /**
     * Registers networkCallback once for any Wi‑Fi transport network so connection changes update
     * sIsConnected. The flag is set at the end of the method.
     */
    private void registerNetworkChangeBroadcastReceiver() {
        if (networkCallbackRegistered) {
            Log.info(true, TAG, "registerNetworkChangeBroadcastReceiver receiver already registered");
            return;
        }
        Context applicationContext = mContext;
        if (applicationContext == null) {
            Log.warn(true, TAG, "registerConnectivityActionSystemBroadcast mContext is null");
        } else {
            Object systemService = applicationContext.getSystemService("connectivity");
            if (systemService instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) systemService;
            }
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            }
        }
        IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.setPriority(1000);
        networkCallbackRegistered = true;
    }

    /**
     * Callback of the task that sends configuration to the device AP
     */
    public static final class ScanDeviceCallback extends WeakCallback {

        /**
         * constructor
         *
         * @param object AddSoftApDeviceManager
         */
        public ScanDeviceCallback(SoftApNetworkConfigurator object) {
            // Holds the configurator through WeakCallback, so the callbacks below may get null
            // once it is gone.
            super(object);
        }

        @Override
        public void notifyStatus(Object object, int status) {
            SoftApNetworkConfigurator addSoftApDeviceManager = (SoftApNetworkConfigurator) object;
            // Status 1 marks that the device got the sent packet; onAddDeviceFailed uses this flag
            // to pick failure 307.
            if (status == 1) {
                sReceivedPacket = true;
                Log.info(true, TAG, "AddSoftApDeviceManager.ScanDeviceCallback device receive packet success");
            }
        }

        @Override
        public void notifySuccess(Object object, Object result) {
            SoftApNetworkConfigurator addSoftApDeviceManager = (SoftApNetworkConfigurator) object;
            Log.info(true, TAG, "AddSoftApDeviceManager.ScanDeviceCallback onSuccess");
            if (addSoftApDeviceManager == null) {
                Log.warn(true, TAG, "ScanDeviceCallback onSuccess, manager is null");
                return;
            }
            // Only stage 2 counts: the pending fallback failure and the device-AP timer are
            // cancelled before success moves the flow on, so neither fires afterwards.
            if (addSoftApDeviceManager.workflow == WORKFLOW_CONNECT_DEVICE_AP) {
                addSoftApDeviceManager.handler.removeMessages(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE);
                addSoftApDeviceManager.handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_TIMER);
                addSoftApDeviceManager.handler.sendEmptyMessage(MessageHandler.MSG_SEND_MSG_TO_DEVICE_SUCCESS);
            }
        }

        @Override
        public void notifyFailure(Object object, Object failReason) {
            SoftApNetworkConfigurator addSoftApDeviceManager = (SoftApNetworkConfigurator) object;
            Log.warn(true, TAG, "AddSoftApDeviceManager.ScanDeviceCallback onFailure");
            // The fail reason travels as msg.obj; in PIN mode handleSendMsgToDeviceFailureMsg
            // reads an Integer reason through handleSendMsgToDeviceFailureVerOne.
            if (addSoftApDeviceManager != null
                    && addSoftApDeviceManager.workflow == WORKFLOW_CONNECT_DEVICE_AP) {
                addSoftApDeviceManager.handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_TIMER);
                addSoftApDeviceManager.handler.removeMessages(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE);
                Message msg = addSoftApDeviceManager.handler.obtainMessage(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE,
                        failReason);
                addSoftApDeviceManager.handler.sendMessage(msg);
            }
        }
    }

    /**
     * The cloud's record of the device being added (asked for by its id while the add is checked
     * in the cloud): once the home's device list holds it, the add has succeeded.
     */
    public static final class DeviceInfoCallback implements BaseCallback<String> {
        private final SoftApNetworkConfigurator manager;

        public DeviceInfoCallback(SoftApNetworkConfigurator manager) {
            this.manager = manager;
        }

        @Override
        public void onResult(int errorCode, String msg, String deviceJson) {
            // Errors mean "not added yet" and polling goes on; stages 100 and 999 drop late
            // answers so success is not posted twice or after release.
            if (errorCode != 0 || manager.workflow == 100 || manager.workflow == 999) {
                Log.info(true, TAG, "query device info: not added yet, code ", errorCode);
                return;
            }
            // A body that fails to parse still counts as added; it only leaves hiLinkDeviceEntity
            // as it was.
            HiLinkDeviceEntity entity = JsonUtil.parseObject(deviceJson, HiLinkDeviceEntity.class);
            if (entity != null) {
                manager.hiLinkDeviceEntity = entity;
            }
            Log.info(true, TAG, "query device info: device added");
            manager.handler.sendEmptyMessage(MessageHandler.MSG_ADD_DEVICE_SUCCESS);
        }
    }

    /**
     * The home's device list from the cloud, asked for while the id of the device being added is
     * not known yet: a device of the same product with the same SN ending (as for the add event)
     * is the one added, and its cloud id becomes the device's id.
     */
    public static final class DeviceListMatchCallback implements BaseCallback<Object> {
        private final SoftApNetworkConfigurator manager;

        public DeviceListMatchCallback(SoftApNetworkConfigurator manager) {
            this.manager = manager;
        }

        @Override
        public void onResult(int errorCode, String msg, Object data) {
            // Needs a JSON string body; any other payload, an error code, or a finished flow
            // leaves polling to go on.
            if (errorCode != 0 || !(data instanceof String) || manager.workflow == 100 || manager.workflow == 999) {
                Log.info(true, TAG, "query device list: no match yet, code ", errorCode);
                return;
            }
            List<HiLinkDeviceEntity> devices = JsonUtil.parseArray((String) data, HiLinkDeviceEntity.class);
            if (devices == null || manager.mAddDeviceInfo == null) {
                return;
            }
            // The first device with the same product and matching SN ending wins; its cloud id
            // becomes the expected id before success is posted.
            for (HiLinkDeviceEntity entity : devices) {
                if (manager.isSameDeviceByHiLinkRegister(entity)) {
                    Log.info(true, TAG, "query device list: device added");
                    manager.mAddDeviceInfo.setDeviceId(entity.getDeviceId());
                    manager.hiLinkDeviceEntity = entity;
                    manager.handler.sendEmptyMessage(MessageHandler.MSG_ADD_DEVICE_SUCCESS);
                    return;
                }
            }
        }
    }

    /**
     * Starts stage 0 with the failure count at 0, so retries are counted per flow.
     */
    private void handleStartGetRegisterInfoMsg() {
        // 开始获取注册信息
        Log.info(true, TAG, "handleStartGetRegisterInfoMsg mWorkflow: ", workflow);
        workflow = WORKFLOW_GET_REGISTER_INFO;
        registerInfoFailCount = 0;
        getDeviceRegisterInfo();
    }

    private void handleGetRegisterInfoFailureMsg() {
        // The first request plus three retries: failures 1 to 3 ask again, and the fourth reports
        // 302 and releases.
        registerInfoFailCount++;
        Log.info(true, TAG, "handleGetRegisterInfoFailureMsg count:", registerInfoFailCount);
        if (registerInfoFailCount > 3) {
            // 回调失败
            if (callback != null) {
                callback.onFailure(302);
            }
            release();
        } else {
            getDeviceRegisterInfo();
        }
    }

    private void handleGetRegisterInfoSuccessMsg() {
        Log.info(true, TAG, "handleGetRegisterInfoSuccessMsg mWorkflow: ", workflow);
        // Only stage 0 goes on, so a duplicate success after the flow has moved does not restart
        // the device stage.
        if (workflow != 0) {
            return;
        }
        // Both are queued on the same looper: the device stage starts first, then cloud polling
        // begins alongside it, since the device may come online before the handoff is confirmed.
        handler.sendEmptyMessage(MessageHandler.MSG_START_SEND_MSG_TO_DEVICE);
        // 发送查询msg
        handler.sendEmptyMessage(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
    }

    private void handleStartSendMsgToDeviceMsg() {
        Log.info(true, TAG, "handleStartSendMsgToDeviceMsg mWorkflow: ", workflow);
        // Accepts -1 or 0 so a repeat of this message in stage 2 only adds timer ticks. The flags
        // are reset so failure codes 307/308/309 reflect this attempt only.
        if (workflow == WORKFLOW_INIT || workflow == WORKFLOW_GET_REGISTER_INFO) {
            workflow = WORKFLOW_CONNECT_DEVICE_AP;
            if (callback != null) {
                callback.onStatus(227);
            }
            sIsConnected = false;
            deviceApConnecting = false;
            sReceivedPacket = false;
            // 连接设备热点
            connectNewVersionDeviceAp();

            // A negative id means the legacy path could not save the device hotspot; the failure
            // check then runs in 5 s unless sIsConnected was set meanwhile. On Q and later the id
            // is 0, so the other branch is taken.
            if (deviceNetworkId < 0) {
                handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_AP_FAILURE);
                handler.sendEmptyMessageDelayed(MessageHandler.MSG_CONNECT_DEVICE_AP_FAILURE, 5000L);
            } else {
                // After 40 s on the device hotspot the handoff is taken as done and the flow moves
                // to reconnect; the 70 s failure is a fallback in case nothing ends the stage
                // first.
                handler.removeMessages(MessageHandler.MSG_DEVICE_NETWORK_CONNECT_TIMEOUT);
                handler.sendEmptyMessageDelayed(MessageHandler.MSG_DEVICE_NETWORK_CONNECT_TIMEOUT, 40000L);
                // 给发送数据扩展时间
                handler.removeMessages(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE);
                handler.sendEmptyMessageDelayed(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE, 70000L);
            }
        }

        if (workflow == WORKFLOW_CONNECT_DEVICE_AP) {
            // First tick of the one-second-then-five-second loop that watches the hotspot link and
            // starts the config task.
            handler.sendEmptyMessageDelayed(MessageHandler.MSG_CONNECT_DEVICE_TIMER, 1000L);
        }
    }

    /**
     * Unbinds the process from the device network, then removes and re-adds one suggestion for the
     * home SSID, so calling again replaces the earlier entry. With no password the suggestion has
     * no passphrase.
     */
    private void addNetworkSuggestions(Context applicationContext, String mWifiName, String mWifiPassword) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Log.warn(true, "q", "addNetworkSuggestions version too low");
            return;
        }
        if (applicationContext == null || TextUtils.isEmpty(mWifiName)) {
            Log.warn(true, "q", "addNetworkSuggestions wifi or context is null ", applicationContext != null);
            return;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.warn(true, "q", "addNetworkSuggestions connectivityManager is null");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        } else {
            connectivityManager.bindProcessToNetwork(null);
        }
        WifiNetworkSuggestion.Builder suggestionBuilder = new WifiNetworkSuggestion.Builder()
                .setSsid(mWifiName)
                .setIsAppInteractionRequired(true);
        if (!TextUtils.isEmpty(mWifiPassword)) {
            suggestionBuilder.setWpa2Passphrase(mWifiPassword);
        }
        WifiNetworkSuggestion suggestion1 = suggestionBuilder.build();

        final List<WifiNetworkSuggestion> list = new ArrayList<>();
        list.add(suggestion1);

        WifiManager wifiManager =
                (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Log.warn(true, "q", "addNetworkSuggestions wifiManager is null");
            return;
        }
        int result = wifiManager.removeNetworkSuggestions(list);
        Log.info(true, "q", "removeNetworkSuggestions result ", result);
        result = wifiManager.addNetworkSuggestions(list);
        Log.info(true, "q", "addNetworkSuggestions result ", result);
    }

    /**
     * On Q and later the hotspot is asked for through ConnectivityManager and deviceNetworkId is
     * set to 0 so later negative-id checks treat the request as made. Earlier versions save the
     * hotspot once and enable it on the background executor.
     */
    private void connectNewVersionDeviceAp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (processNetworkCallback == null) {
                processNetworkCallback = new WifiInfoProvider.ProcessNetworkCallback(
                        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
            }
            connectOpenWifiApNewVersion(mContext, sDeviceSsid, processNetworkCallback);
            deviceNetworkId = 0;
            return;
        }
        Log.info(true, TAG, "startConnectDeviceAp enter");
        if (wifiManager == null) {
            Log.warn(true, TAG, "startConnectDeviceAp mWifiManager is null");
            return;
        }
        if (deviceNetworkId < 0) {
            deviceNetworkId =
                    WifiUtil.addDeviceApNetwork(wifiManager, sDeviceSsid, false);
        }
        if (deviceNetworkId < 0) {
            Log.warn(true, TAG, "startConnectDeviceAp ", deviceNetworkId);
            return;
        }
        BackgroundTaskExecutor.execute(() -> startConnectDeviceAp());
    }

    /**
     * Asks for the device hotspot by SSID alone, with no passphrase. Removing
     * NET_CAPABILITY_INTERNET lets a hotspot without internet match. The request gives up after
     * 40000 ms.
     */
    private void connectOpenWifiApNewVersion(Context applicationContext, String deviceSsid,
                                             ConnectivityManager.NetworkCallback processNetworkCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Log.warn(true, "q", "connectOpenWifiApNewVersion version too low");
            return;
        }
        if (applicationContext == null || processNetworkCallback == null || TextUtils.isEmpty(deviceSsid)) {
            Log.warn(true, "q", "connectOpenWifiApNewVersion deviceSsid or context is null ",
                    applicationContext == null);
            return;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.warn(true, "q", "connectOpenWifiApNewVersion connectivityManager is null");
            return;
        }
        Log.info(true, "q", "connectOpenWifiApNewVersion");

        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsid(deviceSsid)
                .setIsHiddenSsid(false)
                .build();

        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();

        final int timeout = 40_000;
        connectivityManager.requestNetwork(networkRequest, processNetworkCallback, timeout);
    }

    /**
     * Static helper that quietly returns on null input, so it is a no-op before the hotspot was
     * ever requested.
     */
    private static void unregisterProcessNetwork(Context applicationContext,
                                                 ConnectivityManager.NetworkCallback networkCallback) {
        Log.warn(true, "q", "unregisterNetworkCallback");
        if (applicationContext == null || networkCallback == null) {
            Log.warn(true, "q", "unregisterNetworkCallback input error");
            return;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.warn(true, "q", "unregisterNetworkCallback connectivityManager is null");
            return;
        }
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * Runs every 5 s while in stage 2 and stops itself when the stage changes. Once on the device
     * Wi‑Fi with a non-zero IP address, it starts the config task once (deviceApConnecting). Off
     * the device Wi‑Fi, versions before Q re-enable the hotspot; Q and later leave it to the
     * pending network request.
     */
    private void handleConnectDeviceTimerMsg() {
        Log.info(true, TAG, "handleConnectDeviceTimerMsg mWorkflow:", workflow);
        if (workflow != WORKFLOW_CONNECT_DEVICE_AP) {
            return;
        }
        if (DeviceInfoUtil2.isConnectedToWifi(wifiManager, sDeviceSsid, sDeviceMac)) {
            int ipAddress = WifiInfoProvider.getWifiIpAddress(mContext);
            Log.info(true, TAG, "handleConnectDeviceTimerMsg connect device wifi");
            if (!deviceApConnecting && ipAddress != 0) {
                deviceApConnecting = true;
                startDeviceApConnection();
                Log.info(true, TAG, "handleConnectDeviceTimerMsg start task");
            }
        } else {
            Log.info(true, TAG, "handleConnectDeviceTimerMsg reconnect device wifi");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.Q) {
                Log.info(true, TAG, "not need connect device ", sdkInt);
            } else {
                Log.info(true, TAG, "reconnectDeviceAp enter, network id: ", deviceNetworkId);
                if (wifiManager == null) {
                    Log.warn(true, TAG, "reconnectDeviceAp mWifiManager is null");
                } else {
                    if (deviceNetworkId < 0) {
                        deviceNetworkId = WifiUtil.addDeviceApNetwork(wifiManager, sDeviceSsid, false);
                    }
                    if (deviceNetworkId < 0) {
                        Log.warn(true, TAG, "reconnectDeviceAp network id: ", deviceNetworkId);
                    } else {
                        BackgroundTaskExecutor.execute(() -> reconnectDeviceAp());
                    }
                }
            }
        }
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_CONNECT_DEVICE_TIMER, 5000L);
    }

    /**
     * Builds the parameters the device gets: home SSID (empty for noWifi), password as UTF‑8 bytes
     * (empty when null), SN, encrypt mode and device SSID. Any earlier task is stopped first, so
     * only one talks to the device. PIN mode sends registerEntity, other modes send
     * registerMessage, both to the broadcast address.
     */
    private void startDeviceApConnection() {
        Log.info(true, TAG, "startDeviceApConnection enter");
        if (mAddDeviceInfo == null) {
            Log.warn(true, TAG, "startDeviceApConnection device info is null");
            return;
        }
        Log.debug(true, TAG, "startDeviceApConnection mWifiName = ", CommonLibUtil.fuzzyHalfData(mWifiName),
                " mAddDeviceInfo = ", mAddDeviceInfo, " mRegisterMessage = ",
                CommonLibUtil.fuzzyData(registerMessage));
        MulticastInfo configParam = new MulticastInfo();
        configParam.ssid = isNoWifi ? "" : mWifiName;
        configParam.key = mWifiPassword == null ? new byte[0] : mWifiPassword.getBytes(StandardCharsets.UTF_8);
        configParam.deviceSn = mAddDeviceInfo.getDeviceSn();
        configParam.encryptMode = mAddDeviceInfo.getEncryptMode();
        configParam.deviceSsid = mAddDeviceInfo.getSsid();
        stopDeviceApConnection();
        ConfigNetworkTask task;
        if (isPinMode()) {
            assembleRegisterInfoVerOne();
            task = new DeviceSpekeConfigNetworkTask(registerEntity, mAddDeviceInfo.getMac(), configParam,
                    "255.255.255.255", scanCallback);
        } else {
            task = new SoftApConfigNetworkTask(mAddDeviceInfo.getMac(), configParam, "255.255.255.255",
                    registerMessage, scanCallback);
        }
        configNetworkTask = task;
        task.startConfigNetworkTask(mContext);
    }

    /**
     * Rebuilds registerEntity for the PIN task from the JSON register message. If the message is
     * empty or fails to parse, no register fields are set, but time zone, Wi‑Fi, PIN and speke
     * type still are.
     */
    private void assembleRegisterInfoVerOne() {
        SoftApRegisterInfo softApRegisterInfo = null;
        if (!TextUtils.isEmpty(registerMessage)) {
            Log.info(true, TAG, "assembleRegisterInfoVerOne registerMessage is not null");
            try {
                softApRegisterInfo = JsonUtil.parseObject(registerMessage, SoftApRegisterInfo.class);
            } catch (JSONException e) {
                Log.error(true, TAG, "assembleRegisterInfoVerOne json parse exception.");
                softApRegisterInfo = null;
            }
        }
        if (registerEntity == null) {
            registerEntity = new DeviceSpekeConfigNetworkTask.RegisterEntity();
        }
        if (softApRegisterInfo != null) {
            registerEntity.setRegisterCode(softApRegisterInfo.getVerifyCode());
            registerEntity.setRegisterPsk(softApRegisterInfo.getPsk());
            registerEntity.setDeviceId(softApRegisterInfo.getDeviceId());
            registerEntity.setCloudUrl(softApRegisterInfo.getCloudUrl());
            String cloudPrimaryUrl = softApRegisterInfo.getCloudPrimaryUrl();
            if (!TextUtils.isEmpty(cloudPrimaryUrl)) {
                registerEntity.setCloudPrimaryUrl(cloudPrimaryUrl);
                Log.info(true, TAG, "cloudPrimaryUrl is ", CommonLibUtil.fuzzyData(cloudPrimaryUrl));
            }
            String cloudStandbyUrl = softApRegisterInfo.getCloudStandbyUrl();
            if (!TextUtils.isEmpty(cloudStandbyUrl)) {
                registerEntity.setCloudStandbyUrl(cloudStandbyUrl);
                Log.info(true, TAG, "cloudStandbyUrl is ", CommonLibUtil.fuzzyData(cloudStandbyUrl));
            }
            String appName = softApRegisterInfo.getAppName();
            if (!TextUtils.isEmpty(appName)) {
                // When a parsed app or service name is present, the entity gets these fixed values
                // rather than the parsed ones.
                registerEntity.setAppName("smarthome");
                Log.info(true, TAG, "app name is ", CommonLibUtil.fuzzyData(appName));
            }
            String serviceName = softApRegisterInfo.getServiceName();
            if (!TextUtils.isEmpty(serviceName)) {
                registerEntity.setServiceName("com.huawei.cloud.wisedevice");
                Log.info(true, TAG, "service name is ", CommonLibUtil.fuzzyData(serviceName));
            }
            String cloudPrimaryUrlKey = softApRegisterInfo.getCloudPrimaryUrlKey();
            if (!TextUtils.isEmpty(cloudPrimaryUrlKey)) {
                registerEntity.setCloudPrimaryUrlKey(cloudPrimaryUrlKey);
                Log.info(true, TAG, "primaryUrlKey is ", CommonLibUtil.fuzzyData(cloudPrimaryUrlKey));
            }
            String cloudStandbyUrlKey = softApRegisterInfo.getCloudStandbyUrlKey();
            if (!TextUtils.isEmpty(cloudStandbyUrlKey)) {
                registerEntity.setCloudStandbyUrlKey(cloudStandbyUrlKey);
                Log.info(true, TAG, "standbyUrlKey is ", CommonLibUtil.fuzzyData(cloudStandbyUrlKey));
            }
            String countryCode = softApRegisterInfo.getCountryCode();
            if (!TextUtils.isEmpty(countryCode)) {
                registerEntity.setCountryCode(countryCode);
                Log.info(true, TAG, "countryCode is ", CommonLibUtil.fuzzyData(countryCode));
            }
            // Defaults to 0 when the product has no help entry.
            int wifiBgnSwitch = 0;
            if (mAddDeviceInfo != null) {
                MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(mAddDeviceInfo.getProductId());
                if (mainHelpEntity != null) {
                    wifiBgnSwitch = mainHelpEntity.getWifiBgnSwitch();
                }
            }
            registerEntity.setWifiBgnSwitch(wifiBgnSwitch);
            Log.info(true, TAG, "assembleRegisterInfoVerOne softApRegisterInfo is not null");
        }
        String timeZoneId = CloudConfigUtil.getTimeZoneId();
        if (!TextUtils.isEmpty(timeZoneId)) {
            Log.debug(true, TAG, "timeZoneId : ", timeZoneId);
            registerEntity.setTimeZoneId(timeZoneId);
        }
        // The "Z" pattern gives a sign plus four digits: "+0530" becomes "GMT+05:30" and "-0800"
        // becomes "GMT-08:00". Anything not five characters long is skipped.
        String timeZoneOffset = new SimpleDateFormat("Z").format(new Date());
        String timeZoneDisplay;
        if (!TextUtils.isEmpty(timeZoneOffset) && timeZoneOffset.length() == 5) {
            timeZoneDisplay = StringUtil.concat("GMT", timeZoneOffset.substring(0, 3), ":",
                    timeZoneOffset.substring(3, 5));
        } else {
            Log.warn(true, "h", "timeZone is not exit");
            timeZoneDisplay = "";
        }
        if (!TextUtils.isEmpty(timeZoneDisplay)) {
            Log.debug(true, TAG, "timeZoneDisplay : ", timeZoneDisplay);
            registerEntity.setTimeZoneDisplay(timeZoneDisplay);
        }
        registerEntity.setWifiEntry(mWifiPassword);
        registerEntity.setWifiSsid(!isNoWifi ? mWifiName : "");
        registerEntity.setDevicePin(mAddDeviceInfo.getDevicePin());
        // Speke type is 1 only for soft AP version "2", and 0 for every other version.
        registerEntity.setSpekeType(TextUtils.equals(WifiSsidDeviceScanner.getInstance()
                .getSoftApVersion(mAddDeviceInfo.getSsid()), "2") ? 1 : 0);
    }

    /**
     * One-second poll in stages 0, 2, 3 and 4. When the network type is neither 0 nor 1, the
     * reconnect stages re-enable the home network on versions before Q, and the sending stages
     * just wait. Otherwise each tick counts toward the next cloud query.
     */
    private void handleCheckAddDeviceSuccessFromCloudMsg() {
        Log.info(true, TAG, "handleCheckAddDeviceSuccessFromCloudMsg mWorkflow: ", workflow);
        boolean isSendingStage = workflow == WORKFLOW_GET_REGISTER_INFO || workflow == WORKFLOW_CONNECT_DEVICE_AP;
        boolean isReconnectStage = workflow == WORKFLOW_CHECK_CLOUD_ONLINE_DEVICE
                || workflow == WORKFLOW_RECONNECT_WIFI_AP;
        if (!isSendingStage && !isReconnectStage) {
            return;
        }
        int connectionState = NetworkUtil.getNetworkType(mContext);
        if (connectionState != 0 && connectionState != 1) {
            if (isReconnectStage) {
                Log.info(true, TAG, "handleCheckAddDeviceSuccessFromCloudMsg reconnect wifi");
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    Log.info(true, TAG, "not need connect wifi", sdkInt);
                } else {
                    Log.info(true, TAG, "reconnectPreWifiAp enter, network id: ", preWifiNetworkId);
                    int networkId = findPreWifiNetworkId();
                    if (networkId < 0) {
                        Log.warn(true, TAG, "reconnectPreWifiAp network id: ", networkId);
                    } else {
                        BackgroundTaskExecutor.execute(() -> reconnectPreWifiAp(networkId));
                    }
                }
            } else {
                Log.info(true, TAG, "handleCheckAddDeviceSuccessFromCloudMsg at the stage of sending data to device");
            }
        } else {
            Log.info(true, TAG, "handleCheckAddDeviceSuccessFromCloudMsg get device info count: ", deviceInfoCount);
            // Example with max 5: the count reaches 5 on the sixth tick, max drops to 4, a query
            // is sent and the count resets, then the increment below makes it 1.
            if (deviceInfoCount >= maxDeviceInfoCount) {
                maxDeviceInfoCount = maxDeviceInfoCount > 1 ? maxDeviceInfoCount - 1 : maxDeviceInfoCount;
                // A known id is looked up directly; without one, the home's device list is
                // searched by product and SN.
                if (mAddDeviceInfo != null && !TextUtils.isEmpty(mAddDeviceInfo.getDeviceId())) {
                    DeviceInfoCallback deviceInfoCallback = new DeviceInfoCallback(this);
                    DeviceAddNetworkUtil.queryDeviceInfo(homeId, mAddDeviceInfo.getDeviceId(), deviceInfoCallback);
                } else {
                    DeviceListMatchCallback deviceListCallback = new DeviceListMatchCallback(this);
                    CloudSync.getDevicesFromCloud(homeId, deviceListCallback);
                }
                deviceInfoCount = 0;
            }
        }
        deviceInfoCount++;
        // Removing first keeps a single poll chain even when several callers post this message.
        handler.removeMessages(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD, 1000L);
    }

    private void handleSendMsgToDeviceSuccessMsg() {
        Log.info(true, TAG, "handleSendMsgToDeviceSuccessMsg mWorkflow: ", workflow);
        // Only in stage 2: the task is stopped and reconnect is started, so the phone goes back to
        // the home network.
        if (workflow == WORKFLOW_CONNECT_DEVICE_AP) {
            Log.info(true, TAG, "handleSendMsgToDeviceSuccessMsg send message to device success");
            stopDeviceApConnection();
            handler.sendEmptyMessage(MessageHandler.MSG_START_RECONNECT_WIFI);
        }
    }

    private void handleSendMsgToDeviceFailureVerOne(Object error) {
        // The caller checks that the reason is an Integer. 102 is handled as a finished handoff
        // and moves on to reconnect. 100 maps to 303, 101 to 305, and any other value to 304,
        // reported after the home Wi‑Fi restore starts.
        int failReason = (Integer) error;
        Log.info(true, TAG, "handleSendMsgToDeviceFailureVerOne failReason: ", failReason);
        if (failReason == 102) {
            stopDeviceApConnection();
            handler.sendEmptyMessage(MessageHandler.MSG_START_RECONNECT_WIFI);
            return;
        }
        handler.removeMessages(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
        handler.removeMessages(MessageHandler.MSG_ADD_DEVICE_TIMEOUT);
        stopDeviceApConnection();

        // 返回失败
        int errorCode = 304;
        if (failReason == 100) {
            errorCode = 303;
        } else if (failReason == 101) {
            errorCode = 305;
        }
        restoreWifiNetwork();
        onAddDeviceFailed(errorCode);
    }

    private void handleSendMsgToDeviceFailureMsg(Object errorMsg) {
        Log.info(true, TAG, "handleSendMsgToDeviceFailureMsg mWorkflow: ", workflow,
                "sIsConnected: ", sIsConnected);
        // 扫描成功后,在重连路由器的阶段,向设备发送注册信息失败,上报给调用者云端注册失败
        boolean isReconnectWifiOrCheckCloudOnlineDeviceWorkflow = workflow == WORKFLOW_RECONNECT_WIFI_AP
                || workflow == WORKFLOW_CHECK_CLOUD_ONLINE_DEVICE;
        if (isPinMode()) {
            isReconnectWifiOrCheckCloudOnlineDeviceWorkflow = isReconnectWifiOrCheckCloudOnlineDeviceWorkflow
                    || workflow == WORKFLOW_CONNECT_DEVICE_AP;
        }
        if (isPinMode() && isReconnectWifiOrCheckCloudOnlineDeviceWorkflow
                && errorMsg instanceof Integer) {
            handleSendMsgToDeviceFailureVerOne(errorMsg);
            return;
        }

        if (isReconnectWifiOrCheckCloudOnlineDeviceWorkflow) {
            Log.info(true, TAG, "handleSendMsgToDeviceFailureMsg is right workflow");
            handler.removeMessages(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
            handler.removeMessages(MessageHandler.MSG_ADD_DEVICE_TIMEOUT);
            stopDeviceApConnection();
            onAddDeviceFailed(303);
        }
    }

    /**
     * Held under sTimeLock with sendAddDeviceTimeoutMsg. Outside PIN mode, if 10 s or less is
     * left, the timeout fires now and reports its own 304; with 150000 ms allowed and 142000 ms
     * gone, 8000 ms is left, so this path is taken.
     */
    public final void onAddDeviceFailed(int errorCode) {
        synchronized (sTimeLock) {
            Log.info(true, TAG, "oauthSoftApDeviceFail enter");
            remainingTimeMs = addDeviceTimeoutMs - (System.currentTimeMillis() - timeoutStartMs);
            Log.info(true, TAG, "oauthSoftApDeviceFail left time = ", remainingTimeMs);
            if (!isPinMode() && remainingTimeMs <= 10000L) {
                handler.removeMessages(MessageHandler.MSG_ADD_DEVICE_TIMEOUT);
                handler.sendEmptyMessage(MessageHandler.MSG_ADD_DEVICE_TIMEOUT);
                return;
            }
            if (callback != null) {
                callback.onFailure(errorCode);
            }
            if (softApStat != null) {
                softApStat.resultDesc = "device oauth failure";
                softApStat.resultCode = String.valueOf(4);
                softApStat.report();
            }

            // A second failure gives how far the device got: 307 if it received the packet, 308 if
            // the phone joined its hotspot, 309 otherwise.
            if (callback != null) {
                if (sReceivedPacket) {
                    callback.onFailure(307);
                } else if (sIsConnected) {
                    callback.onFailure(308);
                } else {
                    callback.onFailure(309);
                }
            }
            HiCarCryptoUtils.dispatchCommand(Boolean.valueOf(false), "i", "errcd=a0001000001", "| connected to network failed");
            release();
        }
    }

    /**
     * The 5 s check after the legacy hotspot save failed. If the phone joined the hotspot anyway,
     * the same 40 s and 70 s timers as the normal path are armed; otherwise the add fails with
     * 303.
     */
    private void handleConnectDeviceApFailureMsg() {
        Log.info(true, TAG, "handleConnectDeviceApFailureMsg mWorkflow: ", workflow);
        if (workflow == WORKFLOW_CONNECT_DEVICE_AP) {
            if (sIsConnected) {
                Log.info(true, TAG, "handleConnectDeviceApFailureMsg sIsConnected is true");
                handler.removeMessages(MessageHandler.MSG_DEVICE_NETWORK_CONNECT_TIMEOUT);
                handler.sendEmptyMessageDelayed(MessageHandler.MSG_DEVICE_NETWORK_CONNECT_TIMEOUT, 40000L);
                handler.removeMessages(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE);
                handler.sendEmptyMessageDelayed(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE, 70000L);
            } else {
                Log.warn(true, TAG, "handleConnectDeviceApFailureMsg sIsConnected is false");
                onAddDeviceFailed(303);
                stopDeviceApConnection();
            }
        }
    }

    /**
     * Stage 100 is set first so the cloud callbacks drop any later answer. Every timer is cleared
     * before release. The caller gets the device id after release, and that id may have been
     * replaced by a matched cloud record.
     */
    private void handleAddDeviceSuccessMsg() {
        Log.info(true, TAG, "handleAddDeviceSuccessMsg mWorkflow: ", workflow);
        workflow = 100;
        handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_TIMER);
        stopScanning();
        handler.removeMessages(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
        handler.removeMessages(MessageHandler.MSG_SEND_MSG_TO_DEVICE_FAILURE);
        handler.removeMessages(MessageHandler.MSG_ADD_DEVICE_TIMEOUT);
        handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_AP_FAILURE);
        if (softApStat != null) {
            softApStat.resultDesc = "network config success";
            softApStat.report();
        }
        // 记录软件和固件版本号
        if (hiLinkDeviceEntity != null && hiLinkDeviceEntity.getDeviceInfo() != null) {
            AddDeviceStatistics.getInstance().setSoftwareVersion(hiLinkDeviceEntity.getDeviceInfo().getSoftwareVersion());
            AddDeviceStatistics.getInstance().setFirmwareVersion(hiLinkDeviceEntity.getDeviceInfo().getFirmwareVersion());
        }
        HiCarCryptoUtils.dispatchCommand(Boolean.valueOf(false), "i", "errcd=a0001000000", "|ADD device success");
        release();
        if (callback != null) {
            DeviceRegisterResult deviceRegisterResult = new DeviceRegisterResult();
            String deviceId = "";
            if (mAddDeviceInfo != null) {
                deviceId = mAddDeviceInfo.getDeviceId();
            }
            deviceRegisterResult.setDeviceId(deviceId);
            callback.onSuccess(deviceRegisterResult);
        }
    }

    /**
     * 40 s after joining the device hotspot, stage 2 is taken as done: reconnect is queued and the
     * config task is stopped.
     */
    private void handleDeviceConnectNetworkTimeoutMsg() {
        Log.info(true, TAG, "handleDeviceConnectNetworkTimeoutMsg mWorkflow: ", workflow);
        if (workflow == WORKFLOW_CONNECT_DEVICE_AP) {
            handler.sendEmptyMessage(MessageHandler.MSG_START_RECONNECT_WIFI);
            stopDeviceApConnection();
        }
    }

    /**
     * The home Wi‑Fi is restored only when the phone is still on the device hotspot or has no
     * Wi‑Fi, so a phone already on another network is left there; then 304 is reported and the
     * flow is released.
     */
    private void handleAddDeviceWholeTimeoutMsg() {
        Log.info(true, TAG, "handleAddDeviceWholeTimeoutMsg enter");
        handler.removeMessages(MessageHandler.MSG_CONNECT_DEVICE_TIMER);
        handler.removeMessages(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD);
        HiCarCryptoUtils.dispatchCommand(Boolean.valueOf(false), "i",
                "errcd=a0001000005", "|register device to network timeout");
        boolean wifiConnected = WifiInfoProvider.isWifiConnected(mContext);
        Log.info(true, TAG, "softApDeviceNetworkConfigTimeout isNetworkConnected = ",
                wifiConnected);
        if (wifiConnected) {
            String connectedSsid = DeviceInfoUtil2.formatSsid(WifiInfoProvider
                    .getWifiSsid(mContext), "");
            Log.info(true, TAG, "softApDeviceNetworkConfigTimeout currentConnectedSsid = ",
                    CommonLibUtil.fuzzyData(connectedSsid), " sDeviceSsid = ",
                    CommonLibUtil.fuzzyData(sDeviceSsid));
            if (TextUtils.equals(connectedSsid, sDeviceSsid)) {
                restoreWifiNetwork();
            }
        } else {
            restoreWifiNetwork();
        }
        if (callback != null) {
            callback.onFailure(304);
        }
        release();
        release();
    }

    /**
     * Outcome of one SoftAP add run (mode, start time, result code and text), written to the log
     * with its duration when the run ends, as RoomReportStat reports request results.
     */
    public static class SoftApDeviceStat {
        public final String mode;
        public long startTime;
        /**
         * Stays "0" on success; onAddDeviceFailed sets it to "4".
         */
        public String resultCode = "0";
        public String resultDesc;

        public SoftApDeviceStat(String mode) {
            this.mode = mode;
        }

        /**
         * Cost is the time in milliseconds since startTime, which startAddDevice sets.
         */
        public void report() {
            Log.info(true, TAG, "softAp stat mode:", mode, " resultCode:", resultCode, " resultDesc:", resultDesc,
                " cost:", System.currentTimeMillis() - startTime);
        }
    }

    /**
     * Runs every stage step on the main looper, so handlers never race each other. Codes 0–12
     * carry results, 100–104 start stages, and 1000 and up are repeating timers.
     */
    public static class MessageHandler extends SafeHandler {
        private static final int MSG_GET_REGISTER_INFO_SUCCESS = 0;
        private static final int MSG_GET_REGISTER_INFO_FAILURE = 1;
        private static final int MSG_WIFI_CHANGED = 2;
        private static final int MSG_CONNECT_DEVICE_AP_FAILURE = 4;
        private static final int MSG_SEND_MSG_TO_DEVICE_SUCCESS = 5;
        private static final int MSG_SEND_MSG_TO_DEVICE_FAILURE = 6;
        private static final int MSG_ADD_DEVICE_SUCCESS = 9;
        private static final int MSG_ADD_DEVICE_TIMEOUT = 10;
        private static final int MSG_DEVICE_NETWORK_CONNECT_TIMEOUT = 11;
        private static final int MSG_DEVICE_BIND_FAILED = 12;
        private static final int MSG_START_GET_REGISTER_INFO = 100;
        private static final int MSG_START_SEND_MSG_TO_DEVICE = 102;
        private static final int MSG_START_RECONNECT_WIFI = 103;
        private static final int MSG_START_GET_ONLINE_DEVICE_INFO = 104;
        private static final int MSG_CONNECT_DEVICE_TIMER = 1000;
        private static final int MSG_START_SCAN_MULTICAST_DISCOVER_DEVICE = 1001;
        private static final int MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD = 1002;
        private static final int MSG_START_SCAN_SOFT_AP = 1003;
        private static final int MSG_STOP_SCAN_SOFT_AP = 1004;
        private static final int MSG_SCAN_MULTICAST_DISCOVER_DEVICE = 1011;

        public MessageHandler(SoftApNetworkConfigurator object) {
            super(object, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            SoftApNetworkConfigurator softApManager = (SoftApNetworkConfigurator) object;
            if (softApManager == null || msg == null) {
                return;
            }
            // After release every message is dropped, which also covers messages posted by
            // callbacks that were already running.
            if (softApManager.workflow == 999) {
                Log.warn(true, TAG, "AddSoftApDeviceManager has release all, ignore this message");
                return;
            }
            switch (msg.what) {
                case MSG_GET_REGISTER_INFO_SUCCESS:
                    softApManager.handleGetRegisterInfoSuccessMsg();
                    break;
                case MSG_GET_REGISTER_INFO_FAILURE:
                    softApManager.handleGetRegisterInfoFailureMsg();
                    break;
                case MSG_WIFI_CHANGED:
                    softApManager.handleSoftapEventMsg();
                    break;
                case MSG_CONNECT_DEVICE_AP_FAILURE:
                    softApManager.handleConnectDeviceApFailureMsg();
                    break;
                case MSG_SEND_MSG_TO_DEVICE_SUCCESS:
                    softApManager.handleSendMsgToDeviceSuccessMsg();
                    break;
                case MSG_SEND_MSG_TO_DEVICE_FAILURE:
                    softApManager.handleSendMsgToDeviceFailureMsg(msg.obj);
                    break;
                case MSG_ADD_DEVICE_SUCCESS:
                    softApManager.handleAddDeviceSuccessMsg();
                    break;
                case MSG_ADD_DEVICE_TIMEOUT:
                    softApManager.handleAddDeviceWholeTimeoutMsg();
                    break;
                case MSG_DEVICE_NETWORK_CONNECT_TIMEOUT:
                    softApManager.handleDeviceConnectNetworkTimeoutMsg();
                    break;
                case MSG_DEVICE_BIND_FAILED:
                    handleDeviceBindFailed(softApManager, msg);
                    break;
                case MSG_START_GET_REGISTER_INFO:
                    softApManager.handleStartGetRegisterInfoMsg();
                    break;
                case MSG_START_SEND_MSG_TO_DEVICE:
                    softApManager.handleStartSendMsgToDeviceMsg();
                    break;
                case MSG_START_RECONNECT_WIFI:
                    handleReconnectWifi(softApManager);
                    break;
                case MSG_START_GET_ONLINE_DEVICE_INFO:
                    handleStartGetOnlineDeviceInfo(softApManager);
                    break;
                case MSG_CONNECT_DEVICE_TIMER:
                    softApManager.handleConnectDeviceTimerMsg();
                    break;
                case MSG_START_SCAN_MULTICAST_DISCOVER_DEVICE:
                    startScanTimer(softApManager);
                    break;
                case MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD:
                    softApManager.handleCheckAddDeviceSuccessFromCloudMsg();
                    break;
                case MSG_START_SCAN_SOFT_AP:
                    // Each message that reaches the started server goes to handleDiscoverModel.
                    softApManager.coapServer.startCoapServer(response -> softApManager.handleDiscoverModel(response));
                    break;
                case MSG_STOP_SCAN_SOFT_AP:
                    // Stopping also removes a start still in the queue, so the server does not
                    // come back after the 15 s window.
                    Handler selfHandler = softApManager.handler;
                    if (selfHandler != null) {
                        selfHandler.removeMessages(MessageHandler.MSG_START_SCAN_SOFT_AP);
                    }
                    softApManager.coapServer.stopCoapServer();
                    break;
                case MSG_SCAN_MULTICAST_DISCOVER_DEVICE:
                    ScanDeviceFromMulticast(softApManager);
                    break;
                default:
                    Log.warn(true, TAG, "default message: ", msg.what);
                    break;
            }
        }

        /**
         * Switches to stage 4 and restarts the query count; handleReconnectWifi queued an
         * immediate check before this, and this adds one after 1 s.
         */
        private void handleStartGetOnlineDeviceInfo(SoftApNetworkConfigurator softApManager) {
            Log.info(true, TAG, "handleStartGetOnlineDeviceInfoMsg mWorkflow: ",
                    softApManager.workflow);
            boolean startStage =
                    (softApManager.workflow == WORKFLOW_RECONNECT_WIFI_AP)
                            || (softApManager.workflow == WORKFLOW_CHECK_CLOUD_ONLINE_DEVICE);
            if (!startStage) {
                return;
            }
            softApManager.workflow = WORKFLOW_CHECK_CLOUD_ONLINE_DEVICE;
            softApManager.handler.sendEmptyMessageDelayed(MessageHandler.MSG_CHECK_ADD_DEVICE_SUCCESS_CLOUD, 1000L);
            softApManager.deviceInfoCount = 0;
        }

        /**
         * Sends one discovery request each tick and schedules the next in 1 s, so 15 ticks give
         * about 15 s of scanning. The count drops only when the next tick is queued.
         */
        private void ScanDeviceFromMulticast(SoftApNetworkConfigurator softApManager) {
            if (softApManager.scanCount <= 0) {
                return;
            }
            Log.debug(true, TAG, "startScanSoftApDeviceCoap count : ", softApManager.scanCount);
            Log.debug(true, TAG, "startScanSoftAp");
            EntityModelListener listener = response -> {
                softApManager.handleScanResponse(response);
            };
            softApManager.coapServer.scanSoftApDevice(listener);
            Handler selfHandler = softApManager.handler;
            if (selfHandler != null) {
                selfHandler.sendEmptyMessageDelayed(MessageHandler.MSG_SCAN_MULTICAST_DISCOVER_DEVICE, 1000L);
                softApManager.scanCount--;
            }
        }

        private void handleDeviceBindFailed(SoftApNetworkConfigurator softApManager, Message msg) {
            // The time is recorded for every bind failure, including codes that do not end the
            // flow.
            AddDeviceStatistics.getInstance().recordBindFailedTime(System.currentTimeMillis());
            String resultCode = "";
            if (msg.obj instanceof String) {
                resultCode = (String) msg.obj;
            }
            Log.info(true, TAG, "handleDeviceBindFailedMsg resultCode ", resultCode);
            // Only result codes 19 and 20 end the flow here. Other codes leave it running until it
            // succeeds or times out.
            if (!"19".equals(resultCode) && !"20".equals(resultCode)) {
                return;
            }
            // Release comes first, so later messages are dropped before the caller learns of
            // failure 306.
            softApManager.release();
            // 返回失败
            if (softApManager.callback != null && (("19".equals(resultCode) || "20".equals(resultCode)))) {
                softApManager.callback.onFailure(306);
            }
        }
    }
}
