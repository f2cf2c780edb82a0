/*
 * Adds a device that has no router by running a message-driven state machine on its own handler
 * thread. Each message code handled in DeviceMessageHandler is one step, with a retry count or
 * error code in arg1 and the device IP address in obj. The steps join the device's open access
 * point (1), run SPEKE with the device PIN (2), query device info over CoAP (3), return to the
 * earlier Wi-Fi and then register in the cloud (4, 5), discover the device (6), join its WPA
 * access point (7), open a CoAP session and report the setup result (8), and upload local auth
 * data (10). Each step hands its outcome to a callback object built with this manager. Failures
 * mostly go through restorePreNetwork, which rejoins the saved Wi-Fi before deleting the device
 * (11), and end with an error code (12); success (13) and the timeout (14) end the flow.
 */
package cafebabe;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddBleEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.DeviceNoRouterInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.DeviceNoRouterRegisterInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UserAssetEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapLocalDeviceDiscoverBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapReportSetupResultBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapSessionInterfaceBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapReportSetupResultModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionInterfaceEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionResponseEntityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.huawei.smarthome.common.db.DataBaseApi;

public class DeviceNoRouterManager {

    /**
     * Set false when step 1 starts and true just before success is reported in step 13.
     */
    public boolean isRegistered;

    /**
     * Receiver of status, success and failure. While it is null, as after stopAddDevice, status
     * updates and results are only logged.
     */
    public AddDeviceCallback callback;

    /**
     * SSID of the Wi-Fi the phone was on when step 1 ran, recorded only for network type 1.
     * restorePreNetwork rejoins it, and when it is empty it skips rejoining and runs the next
     * state at once.
     */
    public String preSsid;

    /**
     * Network id matching preSsid, used to reconnect by id; it stays -1 when the context,
     * WifiManager or connection info was missing in step 1.
     */
    public int preNetworkId;

    /**
     * Input of the add: it supplies the open SSID for steps 1 and 4 and the PIN for step 2.
     */
    public AddDeviceInfo addDeviceInfo;

    /**
     * Device data holding auth info, the WPA access point, the device id and hardware details.
     * While it is null the getters return empty strings or null, and each step that needs it falls
     * back or stops.
     */
    public DeviceNoRouterInfo deviceNoRouterInfo;

    /**
     * Created lazily on this manager's looper by the connect methods, so its messages run on the
     * same thread as the flow's steps.
     */
    public WifiConnectManager wifiConnectManager;

    /**
     * Fetches /localSetup/deviceInfo in step 3.
     */
    public CoapClient2 coapClient = new CoapClient2();

    /**
     * Runs the SPEKE exchange of step 2.
     */
    public ConnectionTask connectionTask = new ConnectionTask();

    /**
     * Runs every step. stopAddDevice quits its looper, after which messages are no longer handled.
     */
    public DeviceMessageHandler handler;

    /**
     * Each instance starts its own named HandlerThread, so every manager needs stopAddDevice to
     * end that thread.
     */
    public DeviceNoRouterManager() {
        if (this.handler == null) {
            HandlerThread thread = SharedHelpers.startHandlerThread("DeviceNoRouterSpekeManager");
            this.handler = new DeviceMessageHandler(thread.getLooper());
        }
        this.handler = this.handler;
    }

    /**
     * Starts adding the device without a router: the phone joins the device's open AP (step 1)
     * and the whole add must end within 150 s (timeout 14 fails it with 1000), the limit of a soft
     * AP add.
     */
    public void startAddDevice(AddDeviceCallback addDeviceCallback, AddDeviceInfo deviceInfo) {
        Log.info(true, "m", "startAddDevice in");
        this.callback = addDeviceCallback;
        this.addDeviceInfo = deviceInfo;
        this.handler.sendEmptyMessageDelayed(14, 150000L);
        sendEmptyMessage(1);
    }

    /**
     * Ends the add: pending steps and the timeout are dropped, no result is reported any more and
     * the flow's thread ends.
     */
    public void stopAddDevice() {
        Log.info(true, "m", "stopAddDevice in");
        removeAllMessages();
        this.callback = null;
        if (this.wifiConnectManager != null && this.wifiConnectManager.handler != null) {
            this.wifiConnectManager.handler.removeCallbacksAndMessages(null);
        }
        if (this.handler != null) {
            this.handler.getLooper().quitSafely();
        }
    }

    /**
     * Static form of the send helpers: a queued message with the same code is dropped before the
     * new one carrying obj is sent.
     */
    public static void sendMessageWithObject(DeviceNoRouterManager manager, int what, Object obj) {
        manager.removePendingMessages(what);
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        manager.handler.sendMessage(message);
    }

    /**
     * Opens a CoAP session with the device at ipAddress and, once it is granted, reports the setup
     * result over it. retryCount is the number of attempts left; at zero or below the earlier
     * network is restored and the device deleted.
     */
    public final void startCreateSession(final String ipAddress, final int retryCount) {
        Log.info(true, "m", "startCreateSession in ", Integer.valueOf(retryCount));
        if (retryCount <= 0) {
            Log.warn(true, "m", "startCreateSession fail");
            restoreNetworkAndDeleteDevice();
            return;
        }
        // Random hex value sent as the first session random. It stays in sessionModel and is later
        // paired with the device's second random in the session entity.
        String serialNumber = CommonLibUtil.parseByteToHexString(RandomBytesGenerator.generateRandomBytes());
        // Phone-side sequence in 0..32766, sent in the request and later stored as the device
        // sequence of the session.
        final int sequence = PinSender.getSecureRandom().nextInt(32767);
        final CoapSessionInterfaceEntityModel sessionModel = new CoapSessionInterfaceEntityModel();
        sessionModel.setType(1);
        sessionModel.setModeSupport(3);
        sessionModel.setSerialNumber1(serialNumber);
        sessionModel.setSeq(sequence);
        // Runs when the device answers, or directly with null for a bad address. A session
        // response with a nonzero error code retries at once with one attempt fewer; any other
        // answer, including null, posts step 8 again after 100 ms with one fewer.
        EntityModelListener listener = new EntityModelListener() {
            @Override
            public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
                if (baseEntityModel instanceof CoapSessionResponseEntityModel) {
                    CoapSessionResponseEntityModel responseModel = (CoapSessionResponseEntityModel) baseEntityModel;
                    int errcode = responseModel.getErrcode();
                    Log.info(true, "m", "startCreateSession errorCode is ", Integer.valueOf(errcode));
                    if (errcode != 0) {
                        DeviceNoRouterManager.this.startCreateSession(ipAddress, retryCount - 1);
                        return;
                    }
                    // sessionModel is assigned once and is not null, so a zero error code goes on
                    // to the report.
                    CoapSessionInterfaceEntityModel requestModel = sessionModel;
                    if (requestModel != null) {
                        DeviceNoRouterManager manager = DeviceNoRouterManager.this;
                        String serialNumber1 = requestModel.getSerialNumber1();
                        // The session entity joins the auth code, both randoms, the device's
                        // sequence and session id, and the phone's own sequence. The report
                        // builder takes it together with the result model.
                        CoapSessionEntity coapSessionEntity = new CoapSessionEntity();
                        DeviceNoRouterInfo noRouterInfo = manager.deviceNoRouterInfo;
                        String localAuthCode;
                        // Missing device info, auth info or auth code all give an empty auth code
                        // instead of stopping the session.
                        if (noRouterInfo == null) {
                            Log.info(true, "m", "getLocalAuthCode: mDeviceNoRouterInfo is null");
                            localAuthCode = "";
                        } else {
                            DeviceNoRouterInfo.LocalAuthInfo localAuthInfo = noRouterInfo.getLocalAuthInfo();
                            if (localAuthInfo == null) {
                                Log.info(true, "m", "getLocalAuthCode: localAuthInfo is null");
                                localAuthCode = "";
                            } else {
                                localAuthCode = localAuthInfo.getLocalAuthCode();
                                if (TextUtils.isEmpty(localAuthCode)) {
                                    Log.info(true, "m", "getLocalAuthCode: localAuthCode is null");
                                    localAuthCode = "";
                                }
                            }
                        }
                        coapSessionEntity.setAuthCode(localAuthCode);
                        coapSessionEntity.setRandomNumberOne(serialNumber1);
                        coapSessionEntity.setRandomNumberTwo(responseModel.getSerialNumber2());
                        coapSessionEntity.setSequence(responseModel.getSeq());
                        coapSessionEntity.setSessionId(responseModel.getSessionId());
                        coapSessionEntity.setDeviceSequence(sequence);
                        Log.info(true, "m", "startReportSetupResult in");
                        String deviceId = manager.getDeviceNoRouterInfoDeviceId();
                        // Without a device id no report can be addressed, so the add is rolled
                        // back through the earlier network and a device delete.
                        if (TextUtils.isEmpty(deviceId)) {
                            Log.warn(true, "m", "startReportSetupResult deviceId is invalid");
                            manager.restoreNetworkAndDeleteDevice();
                        } else {
                            CoapReportSetupResultModel resultModel = new CoapReportSetupResultModel();
                            // Result 0 is the value reported for the setup, and
                            // ReportSetupResultCallback handles the device's answer together with
                            // the device id.
                            resultModel.setResult(0);
                            resultModel.setDeviceId(deviceId);
                            EntityModelListener resultListener = new ReportSetupResultCallback(manager, deviceId);
                            // An invalid address skips the request and hands null straight to the
                            // result callback.
                            if (!CommonLibUtil.isValidIpAddress(ipAddress)) {
                                Log.warn(true, "zj1", "reportSetupResult input error");
                                resultListener.onEntityModelReceived(null);
                            } else {
                                CoapReportSetupResultBuilder resultBuilder =
                                        new CoapReportSetupResultBuilder(resultModel, coapSessionEntity);
                                // The target address is set on CoapClientManager before each send,
                                // because the builder is made without it.
                                CoapClientManager.setServerIp(ipAddress);
                                Log.info(true, "zj1", "reportSetupResult: ip = ", CommonLibUtil.fuzzyData(ipAddress));
                                CoapRequestSender.sendRequest(resultBuilder, resultListener);
                            }
                        }
                        Log.info(true, "m", "startCreateSession: response success ");
                        return;
                    }
                }
                // Example: retryCount 3 with a null reply posts 8 with 2, then 1, then 0, and the
                // call with 0 restores the network and deletes the device.
                DeviceNoRouterManager.this.sendMessageDelayedWithObject(8, 100L, ipAddress, retryCount - 1);
            }
        };
        // A malformed IP never reaches the network: the listener gets null, so the attempts run
        // down through the delayed step 8 path.
        if (!CommonLibUtil.isValidIpAddress(ipAddress)) {
            Log.warn(true, "zj1", "createSessionInterface input error");
            listener.onEntityModelReceived(null);
        } else {
            CoapSessionInterfaceBuilder builder = new CoapSessionInterfaceBuilder(sessionModel);
            CoapClientManager.setServerIp(ipAddress);
            Log.info(true, "zj1", "createSessionInterface: ip = ", CommonLibUtil.fuzzyData(ipAddress));
            CoapRequestSender.sendRequest(builder, listener);
        }
    }

    /**
     * Asks WifiConnectManager to join ssid with password and report to baseCallback. An empty SSID
     * fails at once with -1 and empty strings; with no handler nothing is sent and the callback is
     * not called.
     */
    public final void startConnectSsid(String ssid, String password, BaseCallback<String> baseCallback) {
        WifiConnectManager.ConnectSsidRequest connectParam = new WifiConnectManager.ConnectSsidRequest();
        connectParam.ssid = ssid;
        connectParam.password = password;
        connectParam.callback = baseCallback;
        if (this.handler == null) {
            Log.warn(true, "m", "startConnectSsid mHandler is invalid");
        } else {
            if (this.wifiConnectManager == null) {
                this.wifiConnectManager = new WifiConnectManager(this.handler.getLooper());
            }
            WifiConnectManager connectManager = this.wifiConnectManager;
            BaseCallback<String> paramCallback = connectParam.callback;
            if (TextUtils.isEmpty(connectParam.ssid)) {
                paramCallback.onResult(-1, "", "");
                Log.warn(true, "e", "startConnectSsid ssid is empty");
            } else {
                connectManager.connectSsidRequest = connectParam;
                Log.info(true, "e", "startConnectSsid ssid is ", CommonLibUtil.fuzzyData(connectParam.ssid));
                // Clearing its queue first lets this request replace an earlier connect. Then what
                // 1 is scheduled 15 s ahead and what 0 is sent now, codes handled inside
                // WifiConnectManager.
                connectManager.handler.removeCallbacksAndMessages(null);
                connectManager.sendEmptyMessageDelayed(1, 15000L);
                connectManager.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Chooses the step after the earlier Wi-Fi is back: register (5) or upload auth data (10) with
     * 5 tries after a 1 s pause, delete the device (11) with 5 tries at once, fail with 1003 (15),
     * or clear every queued step (17). Other values do nothing.
     */
    public final void processAfterRestorePreNetwork(int nextState) {
        Log.info(true, "m", "processAfterRestorePreNetwork nextState ", Integer.valueOf(nextState));
        switch (nextState) {
            case 5:
                sendMessageDelayed(5, 1000L, 5);
                break;
            case 10:
                sendMessageDelayed(10, 1000L, 5);
                break;
            case 11:
                sendMessageWithArg(11, 5);
                break;
            case 15:
                notifyDeviceAddFail(1003);
                break;
            case 17:
                removeAllMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Leaves the device's network for the earlier one and then moves on to nextState. When preSsid
     * is set, nextState goes to RestoreNetworkCallback and this method returns once the connect
     * has started; otherwise processAfterRestorePreNetwork runs at once.
     */
    public final void restorePreNetwork(String ssid, int nextState) {
        Log.info(true, "m", "restorePreNetwork in ssid ", CommonLibUtil.fuzzyData(ssid), " nextState ",
                Integer.valueOf(nextState));
        // Disconnecting and then forgetting every saved configuration whose SSID, compared without
        // quotes, equals ssid keeps the phone off the device's access point. An empty SSID or a
        // missing WifiManager skips the removal.
        WifiUtil.disconnectCurrentWifi(AppContext2.appContext, null);
        Log.info(true, "m", "disableDeviceWifiNetwork ssid ", CommonLibUtil.fuzzyData(ssid));
        Context context = AppContext2.appContext;
        if (context != null) {
            WifiManager wifiManager = WifiUtil.getWifiManager(context);
            if (wifiManager == null) {
                Log.warn(true, "q", "removeNetwork wifiManager is null");
            } else if (!TextUtils.isEmpty(ssid)) {
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                if (configuredNetworks != null) {
                    for (WifiConfiguration configuration : configuredNetworks) {
                        if (configuration == null
                                || !TextUtils.equals(WifiHelper.removeQuotes(configuration.SSID), ssid)) {
                            continue;
                        }
                        WifiHelper.removeNetworkById(wifiManager, configuration.networkId);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(this.preSsid)) {
            Log.info(true, "m", "restorePreNetwork old over wifi ", CommonLibUtil.fuzzyData(this.preSsid));
            Log.info(true, "m", "handleConnectPreWifi ", CommonLibUtil.fuzzyData(this.preSsid));
            String previousSsid = this.preSsid;
            // The request carries the saved network id and no password. The connect manager is
            // started with what 5 rather than the what 0 used by startConnectSsid.
            int previousNetworkId = this.preNetworkId;
            RestoreNetworkCallback restoreCallback = new RestoreNetworkCallback(this, nextState);
            WifiConnectManager.ConnectSsidRequest connectParam = new WifiConnectManager.ConnectSsidRequest();
            connectParam.ssid = previousSsid;
            connectParam.networkId = previousNetworkId;
            connectParam.callback = restoreCallback;
            if (this.handler == null) {
                Log.warn(true, "m", "startConnectSsidByNetworkId mHandler is invalid");
            } else {
                if (this.wifiConnectManager == null) {
                    this.wifiConnectManager = new WifiConnectManager(this.handler.getLooper());
                }
                WifiConnectManager connectManager = this.wifiConnectManager;
                BaseCallback<String> paramCallback = connectParam.callback;
                if (TextUtils.isEmpty(connectParam.ssid)) {
                    paramCallback.onResult(-1, "", "");
                    Log.warn(true, "e", "startConnectSsidByNetworkId ssid is empty");
                } else {
                    connectManager.connectSsidRequest = connectParam;
                    Log.info(true, "e", "startConnectSsidByNetworkId ssid is ",
                            CommonLibUtil.fuzzyData(connectParam.ssid), " network id is ",
                            Integer.valueOf(connectParam.networkId));
                    connectManager.handler.removeCallbacksAndMessages(null);
                    connectManager.sendEmptyMessageDelayed(1, 15000L);
                    connectManager.sendEmptyMessage(5);
                }
            }
            return;
        }
        processAfterRestorePreNetwork(nextState);
    }

    /**
     * Rollback used on failures: it forgets the device's WPA access point named in
     * deviceNoRouterInfo, rejoins the earlier Wi-Fi and then deletes the device with 5 tries.
     */
    public final void restoreNetworkAndDeleteDevice() {
        restorePreNetwork(getDeviceNoRouterWifiInfoSsid(), 11);
    }

    /**
     * Sends at once with arg1, a retry count or an error code, after dropping a queued message
     * with the same code so it replaces any earlier one.
     */
    public final void sendMessageWithArg(int what, int arg1) {
        removePendingMessages(what);
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        this.handler.sendMessage(message);
    }

    /**
     * Delayed form with arg1 only; it drops a queued message with the same code first and logs
     * whether the send was accepted.
     */
    public final void sendMessageDelayed(int what, long delayMillis, int arg1) {
        removePendingMessages(what);
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        boolean isSent = this.handler.sendMessageDelayed(message, delayMillis);
        Log.info(true, "m", "sendMessageDelayedWithObject messageType is ", Integer.valueOf(what),
                " isSendSuccess is ", Boolean.valueOf(isSent), " delayMillis is ", Long.valueOf(delayMillis));
    }

    /**
     * Delayed form carrying obj as well, used by the step 8 retries with the IP address and the
     * remaining count.
     */
    public final void sendMessageDelayedWithObject(int what, long delayMillis, Object obj, int arg1) {
        removePendingMessages(what);
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        message.arg1 = arg1;
        boolean isSent = this.handler.sendMessageDelayed(message, delayMillis);
        Log.info(true, "m", "sendMessageDelayedWithObject messageType is ", Integer.valueOf(what),
                " isSendSuccess is ", Boolean.valueOf(isSent), " delayMillis is ", Long.valueOf(delayMillis));
    }

    /**
     * Returns empty when no device info is held. The id itself may also be null or empty, which
     * callers test with TextUtils.isEmpty.
     */
    public final String getDeviceNoRouterInfoDeviceId() {
        DeviceNoRouterInfo noRouterInfo = this.deviceNoRouterInfo;
        if (noRouterInfo == null) {
            Log.info(true, "m", "getDeviceNoRouterInfoDeviceId mDeviceNoRouterInfo is null");
            return "";
        }
        String deviceId = noRouterInfo.getDeviceId();
        Log.info(true, "m", "getDeviceNoRouterInfoDeviceId deviceId ", CommonLibUtil.fuzzyData(deviceId));
        return deviceId;
    }

    /**
     * Does nothing without a handler, so the send helpers can call it at any time.
     */
    public final void removePendingMessages(int what) {
        Handler currentHandler = this.handler;
        if (currentHandler == null) {
            return;
        }
        if (currentHandler.hasMessages(what)) {
            this.handler.removeMessages(what);
        }
    }

    public final DeviceNoRouterInfo.WifiInfo getDeviceNoRouterWifiInfo() {
        DeviceNoRouterInfo noRouterInfo = this.deviceNoRouterInfo;
        if (noRouterInfo == null) {
            Log.warn(true, "m", "getDeviceNoRouterWifiInfo deviceInfo fail");
            return null;
        }
        return noRouterInfo.getWifiInfo();
    }

    /**
     * Clearing every queued step first also cancels the 150 s timeout and pending retries, so no
     * queued step runs after the failure. With a null callback, step 12 only logs.
     */
    public final void notifyDeviceAddFail(int errorCode) {
        removeAllMessages();
        sendMessageWithArg(12, errorCode);
    }

    /**
     * Empty when no WPA info is held, which makes restorePreNetwork skip forgetting any network.
     */
    public final String getDeviceNoRouterWifiInfoSsid() {
        DeviceNoRouterInfo.WifiInfo wifiInfo = getDeviceNoRouterWifiInfo();
        if (wifiInfo == null) {
            Log.warn(true, "m", "getDeviceNoRouterWifiInfoSsid deviceInfo wifiInfo fail");
            return "";
        }
        return wifiInfo.getSsid();
    }

    /**
     * Sends step 1 after dropping a queued message with the same code.
     */
    public final void sendEmptyMessage(int what) {
        removePendingMessages(what);
        this.handler.sendEmptyMessage(what);
    }

    /**
     * SSID of the device's open access point. When it is empty, step 1 stops with a log, and step
     * 4 gets nothing to forget.
     */
    public final String getDeviceOpenSsid() {
        AddDeviceInfo deviceInfo = this.addDeviceInfo;
        if (deviceInfo == null) {
            Log.warn(true, "m", "getDeviceOpenSsid mAddDeviceInfo is null.");
            return "";
        }
        return deviceInfo.getSsid();
    }

    /**
     * Passes a status code to the callback when one is set: 226 when step 3 starts and 227 when
     * step 4 starts.
     */
    public final void updateDeviceAddStatus(int status) {
        if (this.callback == null) {
            Log.warn(true, "m", "updateDeviceAddStatus mCallback is null");
            return;
        }
        Log.info(true, "m", "updateDeviceAddStatus status ", Integer.valueOf(status));
        this.callback.onStatus(status);
    }

    /**
     * Builds the JSON stored with the device: auth code id and code, timeout 0, and the device
     * access point SSID and passcode. It is empty when the info, auth info or Wi-Fi info is
     * missing. Step 13 returns it as reserved info and step 10 uploads it.
     */
    public final String getNoRouterDeviceInfoStringObject() {
        DeviceNoRouterInfo noRouterInfo = this.deviceNoRouterInfo;
        if (noRouterInfo == null) {
            Log.warn(true, "m", "getNoRouterDeviceInfoStringObject mDeviceNoRouterInfo is null");
            return "";
        }
        DeviceNoRouterInfo.LocalAuthInfo localAuthInfo = noRouterInfo.getLocalAuthInfo();
        if (localAuthInfo == null) {
            Log.warn(true, "m", "getNoRouterDeviceInfoStringObject localAuthInfo is null");
            return "";
        }
        DeviceNoRouterInfo.WifiInfo wifiInfo = this.deviceNoRouterInfo.getWifiInfo();
        if (wifiInfo == null) {
            Log.warn(true, "m", "getNoRouterDeviceInfoStringObject wifiInfo is null");
            return "";
        }
        DeviceNoRouterRegisterInfo deviceNoRouterRegisterInfo = new DeviceNoRouterRegisterInfo();
        deviceNoRouterRegisterInfo.setLocalAuthCodeId(localAuthInfo.getLocalAuthCodeId());
        deviceNoRouterRegisterInfo.setLocalAuthCode(localAuthInfo.getLocalAuthCode());
        deviceNoRouterRegisterInfo.setTimeout(0);
        deviceNoRouterRegisterInfo.setDeviceApSsid(wifiInfo.getSsid());
        deviceNoRouterRegisterInfo.setDeviceApPassword(wifiInfo.getPassCode());
        Log.info(true, "m", "getNoRouterDeviceInfoStringObject success ssid ", CommonLibUtil.fuzzyData(wifiInfo.getSsid()));
        return JSON.toJSONString(deviceNoRouterRegisterInfo);
    }

    /**
     * Drops every queued step, retry and the timeout. WifiConnectManager's own queue is cleared
     * only by the connect methods and stopAddDevice.
     */
    public final void removeAllMessages() {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Dispatches each step by what on the flow's thread. arg1 carries retry counts or error codes,
     * and obj carries the device IP address where a step needs it.
     */
    public class DeviceMessageHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                Log.warn(true, "m", "handleMessage msg is null");
                return;
            }
            DeviceNoRouterManager manager = DeviceNoRouterManager.this;
            int what = message.what;
            switch (what) {
                case 1: {
                    // A new run starts unregistered, even when an earlier run on this manager
                    // succeeded.
                    manager.isRegistered = false;
                    String openSsid = manager.getDeviceOpenSsid();
                    if (TextUtils.isEmpty(openSsid)) {
                        Log.warn(true, "m", "handleStartConnectDevice device info is invalid");
                        break;
                    }
                    // The current network is recorded only for network type 1. Otherwise preSsid
                    // keeps its earlier value, and a restore with it empty runs the next state
                    // without rejoining.
                    if (WifiUtil.getNetworkType(AppContext2.appContext) == 1) {
                        manager.preSsid = PinSender.getOrDefault(WifiUtil.getWifiSsid(AppContext2.appContext), "");
                        Context context = AppContext2.appContext;
                        int networkId = -1;
                        if (context != null) {
                            WifiManager wifiManager = WifiUtil.getWifiManager(context);
                            if (wifiManager != null) {
                                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                                if (connectionInfo == null) {
                                    Log.warn(true, "q", "getConnectionInfo is null!");
                                } else {
                                    networkId = connectionInfo.getNetworkId();
                                    Log.info(true, "q", "getConnectionWifiNetworkId network id: ",
                                            Integer.valueOf(networkId));
                                }
                            }
                        }
                        manager.preNetworkId = networkId;
                    }
                    // The open access point is joined with an empty password; ConnectSsidCallback
                    // gets the outcome.
                    manager.startConnectSsid(openSsid, "", new ConnectSsidCallback(manager));
                    break;
                }
                case 2: {
                    Object obj = message.obj;
                    if (!(obj instanceof String)) {
                        Log.warn(true, "m", "handleStartSpeke object is invalid");
                        break;
                    }
                    AddDeviceInfo deviceInfo = manager.addDeviceInfo;
                    if (deviceInfo == null) {
                        Log.warn(true, "m", "handleStartSpeke device info is invalid");
                        break;
                    }
                    String ipAddress = (String) obj;
                    String devicePin = deviceInfo.getDevicePin();
                    Log.info(true, "m", "startSpeke in");
                    SpekeRequest spekeRequest = new SpekeRequest();
                    spekeRequest.ipAddress = ipAddress;
                    spekeRequest.pin = devicePin;
                    // Each SPEKE run gets a fresh random request id, so runs are told apart;
                    // NoRouterSpekeCallback keeps the IP address for the steps after it.
                    spekeRequest.requestId = UUID.randomUUID().toString();
                    spekeRequest.type = 0;
                    manager.connectionTask.startSpeke(spekeRequest, new NoRouterSpekeCallback(manager, ipAddress));
                    break;
                }
                case 3: {
                    Object obj = message.obj;
                    if (!(obj instanceof String)) {
                        Log.warn(true, "m", "handleQueryDeviceInfo object is invalid");
                        break;
                    }
                    String ipAddress = (String) obj;
                    Log.info(true, "m", "queryDeviceInfo in.");
                    manager.updateDeviceAddStatus(226);
                    manager.coapClient.requestResource(ipAddress, "", "/localSetup/deviceInfo", 20,
                            new NoRouterDeviceInfoCallback(manager));
                    break;
                }
                case 4: {
                    manager.updateDeviceAddStatus(227);
                    // Leaving the open access point comes before registration: state 5 runs after
                    // the earlier network is back, or at once when none was recorded.
                    manager.restorePreNetwork(manager.getDeviceOpenSsid(), 5);
                    break;
                }
                case 5: {
                    int retryCount = message.arg1;
                    Log.info(true, "m", "handleDeviceRegister in retryCount is ", Integer.valueOf(retryCount));
                    // With no tries left, failure 1000 is reported directly, with no network
                    // restore or device delete.
                    if (retryCount <= 0) {
                        Log.warn(true, "m", "handleDeviceRegister oneKeyRegisterDevice fail");
                        manager.notifyDeviceAddFail(1000);
                        break;
                    }
                    DeviceNoRouterInfo.DeviceInfo deviceInfo = null;
                    DeviceNoRouterInfo noRouterInfo = manager.deviceNoRouterInfo;
                    if (noRouterInfo == null) {
                        Log.warn(true, "m", "getDeviceNoRouterDeviceInfo deviceInfo fail");
                    } else {
                        deviceInfo = noRouterInfo.getDeviceInfo();
                    }
                    // Without device details the step stops with only a log, and the still queued
                    // timeout ends the add later.
                    if (deviceInfo == null) {
                        Log.warn(true, "m", "handleDeviceRegister deviceInfo is null");
                        break;
                    }
                    DeviceAddBleEntity deviceAddBleEntity = new DeviceAddBleEntity();
                    // Registration uses the current home id and the device's MAC, serial number,
                    // product id and versions, marked as a Wi-Fi device. NoRouterRegisterCallback
                    // gets the retry count.
                    deviceAddBleEntity.setHomeId(DataBaseApi.getCurrentHomeId());
                    deviceAddBleEntity.setMac(deviceInfo.getMac());
                    deviceAddBleEntity.setSn(deviceInfo.getSn());
                    deviceAddBleEntity.setDeviceType("wifiDevice");
                    deviceAddBleEntity.setProductId(deviceInfo.getProductId());
                    deviceAddBleEntity.setFirmwareVersion(deviceInfo.getFirmwareVersion());
                    deviceAddBleEntity.setHardwareVersion(deviceInfo.getHardwareVersion());
                    DeviceAddImpl.SingletonHolder.INSTANCE.oneKeyBleRegisterDevice(deviceAddBleEntity,
                            new NoRouterRegisterCallback(manager, retryCount));
                    break;
                }
                case 6: {
                    Object obj = message.obj;
                    int retryCount = message.arg1;
                    if (!(obj instanceof String)) {
                        Log.warn(true, "m", "handleDeviceDiscovery object is invalid");
                        manager.restoreNetworkAndDeleteDevice();
                        break;
                    }
                    String ipAddress = (String) obj;
                    Log.info(true, "m", "startDeviceDiscovery in ", Integer.valueOf(retryCount));
                    // With no tries left the add is rolled back; otherwise discovery is sent to
                    // the address, with a callback holding the address and the count.
                    if (retryCount <= 0) {
                        manager.restoreNetworkAndDeleteDevice();
                        break;
                    }
                    DeviceDiscoveryCallback discoveryCallback = new DeviceDiscoveryCallback(manager, ipAddress, retryCount);
                    CoapLocalDeviceDiscoverBuilder discoverBuilder = new CoapLocalDeviceDiscoverBuilder();
                    CoapClientManager.setServerIp(ipAddress);
                    CoapRequestSender.sendRequest(discoverBuilder, discoveryCallback);
                    break;
                }
                case 7: {
                    Log.info(true, "m", "handleConnectDeviceWpaWifi in");
                    DeviceNoRouterInfo.WifiInfo wifiInfo = manager.getDeviceNoRouterWifiInfo();
                    // Without WPA info the device is deleted with 5 tries, without restoring the
                    // earlier network first.
                    if (wifiInfo == null) {
                        Log.warn(true, "m", "handleConnectDeviceWpaWifi deviceInfo wifiInfo fail");
                        manager.sendMessageWithArg(11, 5);
                        break;
                    }
                    manager.startConnectSsid(wifiInfo.getSsid(), wifiInfo.getPassCode(), new WpaConnectCallback(manager));
                    break;
                }
                case 8: {
                    Object obj = message.obj;
                    int retryCount = message.arg1;
                    if (!(obj instanceof String)) {
                        Log.warn(true, "m", "handleCreateSession object is invalid");
                        manager.restoreNetworkAndDeleteDevice();
                        break;
                    }
                    manager.startCreateSession((String) obj, retryCount);
                    break;
                }
                case 10: {
                    int retryCount = message.arg1;
                    Log.info(true, "m", "handleUpdateAuthCodeToCloud, retryCount ", Integer.valueOf(retryCount));
                    // With tries left and a device id, the auth data is uploaded as a
                    // noRouterDeviceInfo asset keyed by the device id. Otherwise, including zero
                    // tries, the step falls through to deleting the device with 5 tries.
                    if (retryCount > 0) {
                        String deviceId = manager.getDeviceNoRouterInfoDeviceId();
                        if (!TextUtils.isEmpty(deviceId)) {
                            String deviceNoRouterInfoStringObject = manager.getNoRouterDeviceInfoStringObject();
                            UserAssetEntity userAssetEntity = new UserAssetEntity();
                            userAssetEntity.setType("noRouterDeviceInfo");
                            userAssetEntity.setKey(deviceId);
                            userAssetEntity.setValue(deviceNoRouterInfoStringObject);
                            ArrayList assets = new ArrayList<>();
                            assets.add(userAssetEntity);
                            UpdateCloudCallback cloudCallback = new UpdateCloudCallback(manager, deviceId, retryCount);
                            if (assets.isEmpty()) {
                                Log.warn(true, "m", "updateToCloud updateList is empty");
                                break;
                            }
                            Log.info(true, "m", "updateToCloud size:", Integer.valueOf(assets.size()));
                            // A copy of the one-entry list and the list itself are both passed,
                            // and UpdateCloudCallback gets the device id and the remaining count.
                            CloudSync.deleteUserAssetFromCloud(new ArrayList(assets), assets, cloudCallback);
                            break;
                        }
                        Log.warn(true, "m", "handleUpdateAuthCodeToCloud fail, deviceId is invalid");
                    }
                    manager.sendMessageWithArg(11, 5);
                    break;
                }
                case 11: {
                    int retryCount = message.arg1;
                    if (retryCount <= 0) {
                        Log.info(true, "m", "handleDeleteDevice fail ");
                        manager.notifyDeviceAddFail(1000);
                        break;
                    }
                    String deviceId = manager.getDeviceNoRouterInfoDeviceId();
                    // Deletes the device from the home in AppContext2.homeId on a parallel
                    // executor; DeleteDeviceCallback gets the retry count.
                    new DeleteDeviceTask3(AppContext2.homeId, deviceId, new DeleteDeviceCallback(manager, retryCount))
                            .executeParallel();
                    break;
                }
                case 12: {
                    int errorCode = message.arg1;
                    // After stopAddDevice the callback is null, so the failure is only logged.
                    if (manager.callback == null) {
                        Log.warn(true, "m", "handleDeviceAddFail mCallback is invalid");
                        break;
                    }
                    Log.warn(true, "m", "handleDeviceAddFail errorCode ", Integer.valueOf(errorCode));
                    manager.callback.onFailure(errorCode);
                    break;
                }
                case 13: {
                    Object obj = message.obj;
                    if (!(obj instanceof String)) {
                        Log.warn(true, "m", "handleRegisterSuccess msg object is invalid");
                        break;
                    }
                    String deviceId = (String) obj;
                    DeviceRegisterResult deviceRegisterResult = new DeviceRegisterResult();
                    deviceRegisterResult.setDeviceId(deviceId);
                    deviceRegisterResult.setReservedInfo(manager.getNoRouterDeviceInfoStringObject());
                    // Clearing the queue after success stops the timeout and any pending retry
                    // from reporting afterwards.
                    if (manager.callback != null) {
                        Log.info(true, "m", "handleRegisterSuccess.");
                        manager.isRegistered = true;
                        manager.callback.onSuccess(deviceRegisterResult);
                        manager.removeAllMessages();
                        break;
                    }
                    Log.warn(true, "m", "handleRegisterSuccess mCallback is invalid");
                    break;
                }
                // Posted once by startAddDevice 150 s ahead; it runs only if neither success nor
                // an earlier failure cleared the queue.
                case 14: {
                    Log.info(true, "m", "handleDeviceAddTimeout in");
                    manager.notifyDeviceAddFail(1000);
                    break;
                }
                // Codes with no step, such as 9, are only logged.
                default:
                    Log.warn(true, "m", "handleMessage msg.what is ", Integer.valueOf(what));
                    break;
            }
        }

        public DeviceMessageHandler(Looper looper) {
            super(looper);
        }
    }
}
