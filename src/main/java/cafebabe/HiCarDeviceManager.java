/*
 * Links a connected car to the home's device list: it reads the car's attributes, matches its
 * model ids to a registrable product, connects to the car service and passes the result on to
 * HiCarInfoCallback. checkHiCarDeviceStatus then either binds the product's installed plugin to a
 * device already in the local database, or queries the cloud list through DeviceQueryCallback.
 * When the proxy is missing, that check is parked in mPendingDeviceParams and replayed when the
 * event listener sees a proxy bind. HiCarHandler runs on the main looper and handles two message
 * codes: a device-list retry and a serial-number timeout that the static sWaitHiCarListenerTag can
 * cancel. registerDevice registers the car through the proxy and then binds or downloads its
 * plugin.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hicarsdk.capability.CapabilityEnum;
import com.huawei.hicarsdk.capability.attributes.CarAttributes;
import com.huawei.hicarsdk.exception.RemoteServiceNotRunning;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.device.HiCarDeviceInfoManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HiCar车机设备管理
 */
public class HiCarDeviceManager {
    /**
     * Monitor that getInstance holds while creating sInstance, so two threads racing on first use
     * still end up with a single manager.
     */
    public static final Object sLock = new Object();

    private static final String TAG = getTag();

    /**
     * Code for a retried cloud device query; msg.obj must be a JSONObject with "productId",
     * "deviceUdId" and "Flag", or the message is ignored.
     */
    private static final int MSG_GET_DEVICE_INFO = 10;

    /**
     * Code for the serial-number timeout; the product id travels in the message bundle under
     * "hiCarProductId".
     */
    private static final int MSG_GET_SN = 11;

    /**
     * Handshake flag between onCarUdIdUpdated, which sets it to 1, and the MSG_GET_SN branch,
     * which finds 1, resets it to 0 and skips the timeout report. It is static, so it is shared by
     * every instance.
     */
    public static int sWaitHiCarListenerTag;

    /**
     * Read by the MSG_GET_DEVICE_INFO branch: once it exceeds 2, that branch shows a toast and
     * resets it to 0 instead of querying again.
     */
    public static int sRetryCount;

    public HiCarHandler mHandler = null;

    /**
     * Volatile is required by the double-checked locking in getInstance, so that the unlocked
     * first read never sees a reference to a half-built manager.
     */
    public static volatile HiCarDeviceManager sInstance;

    /**
     * Both flags gate checkNeedLaunchApp: it launches only while this one is true and
     * mIsLaunchedApp is false, and it sets mIsLaunchedApp first, so later checks skip the launch.
     */
    public boolean mIsClickCardCallbackApp = false;

    public String mDeviceTag;

    public boolean mIsLaunchedApp = false;

    /**
     * Holds "prodId" and "deviceUdId" when checkHiCarDeviceStatus finds no proxy. The event
     * listener uses both of them only on "ailife_proxy_bind_success".
     */
    public Map<String, String> mPendingDeviceParams = new ConcurrentHashMap<>(2);

    /**
     * Binds the handler to the main looper, so handleMessage, including its toast, always runs on
     * the UI thread whichever thread posts to it.
     */
    public HiCarDeviceManager() {
        AppLogger.info(true, TAG, "HiCarDeviceManager constructor");

        if (mHandler == null) {
            mHandler = new HiCarHandler(this, Looper.getMainLooper());
        }
    }

    /**
     * Routes two bus events. A proxy bind replays a parked status check, and a plugin install
     * binds that plugin to its device. Anything else is only logged.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String action = event.name;
            AppLogger.info(true, TAG, " action = ", action);
            if (TextUtils.equals(action, "ailife_proxy_bind_success")
                    && mPendingDeviceParams.containsKey("prodId")
                    && mPendingDeviceParams.containsKey("deviceUdId")) {
                AppLogger.info(true, TAG, "need recheck HiCar device status");
                String productId = mPendingDeviceParams.get("prodId");
                String deviceUdId = mPendingDeviceParams.get("deviceUdId");
                // An empty value returns before the map is cleared, so the pair stays parked for
                // the next bind event.
                if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceUdId)) {
                    return;
                }
                // The map is cleared before the recheck, so if the proxy is still absent,
                // checkHiCarDeviceStatus can park the same pair again for a later event.
                mPendingDeviceParams.clear();
                checkHiCarDeviceStatus(HiCarDeviceManager.this, productId, deviceUdId);
            } else if (TextUtils.equals(action, "device_plugin_install_success")) {
                onPluginInstallSuccess(event);
            } else {
                AppLogger.warn(true, TAG, "other event");
            }
        }
    };

    /**
     * 以双重检查加锁的方式获取单例
     *
     * @return HiCarDeviceManager
     */
    public static HiCarDeviceManager getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new HiCarDeviceManager();
                }
            }
        }
        return sInstance;
    }

    public boolean isHiCarConnected() {
        return HiCarCryptoUtils.isHiCarRunning(AppContextHelper.getAppContext());
    }

    public boolean isHiCarInstalled() {
        return AppInstallChecker.getInstance().isHiCarAvailable();
    }

    public static String getTag() {
        return "m80";
    }

    /**
     * Starts the launcher activity only when the app's process is in the background; in the
     * foreground, or without a context, nothing happens.
     */
    public final void launchLoginActivity() {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.warn(true, TAG, "context is null");
            return;
        }
        if (AppContextHelper.isProcessInBackground(context, AppContextHelper.getPackageName())) {
            AppLogger.info(true, TAG, "app is background, start LauncherActivity");
            Intent intent = new Intent();
            intent.setClassName(context, "com.huawei.smarthome.login.LauncherActivity");
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 取消对车机上报数据的监听
     *
     * @param manager 设备管理对象
     */
    public static void stopCarReportListening(HiCarDeviceManager manager) {
        manager.unListenCarReportData();
    }

    /**
     * Asks the car service to stop sending reports, then stops CarReportMonitor for that
     * capability right away without waiting for the reply, which is only logged. With no context,
     * neither step runs.
     */
    public final void unListenCarReportData() {
        AppLogger.info(true, TAG, "unListenCarReportData");
        HiCarRequestHandler gh = DefaultManager.getInstance();
        Context context = AppContextHelper.getAppContext();
        HiCarResultListener responseListener = new HiCarResultListener() {
            @Override
            public void onResult(Object result) {
                CarReportResponse response = (CarReportResponse) result;
                if (response == null) {
                    AppLogger.warn(true, TAG, "unListenCarReportData response is null");
                    return;
                }
                AppLogger.info(true, TAG, " unListenCarReportData errorCode = ", response.errorCode);
            }
        };
        if (context != null) {
            gh.sendRequest(context, new DefaultManager.RequestParams("", "cancelListenCarReport", ""),
                    new BundleCallbackAdapter(responseListener), CapabilityEnum.CAR_SERVICE);
            CarReportMonitor.getInstance().stopListening(CapabilityEnum.CAR_SERVICE.getValue());
        }
    }

    /**
     * Sends one "key_get_device_info" analytics event. The stored home id goes in through
     * hidePrivacyInfo and the serial through SnEncoder.encode. The handler calls this with an
     * empty serial and cause "TIMEOUT".
     */
    public final void reportDeviceSnBi(String productId, String deviceUdId, String causeCode) {
        AppLogger.info(true, TAG, "getDeviceSnBiReport(), productId:", productId, " causeCode:", causeCode);
        // A missing or empty "last_id" becomes "", so the map never holds a null home id.
        String homeId = !TextUtils.isEmpty(DataBaseApi.getInternalStorage("last_id"))
            ? DataBaseApi.getInternalStorage("last_id") : "";

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_user_id",
            AnalyticsHelper.hidePrivacyInfo(homeId));
        map.put("data_rescource", "hicar");
        map.put("device_product_id", productId);
        map.put("device_sn", SnEncoder.encode(deviceUdId));
        map.put("causecode", causeCode);
        AnalyticsReporter.reportEvent("key_get_device_info", 1, map);
    }

    /**
     * 用于获取华为车的信息
     *
     * @param callback 设备属性回调
     */
    public void getHiCarAttributes(final BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "callback is null");
            return;
        }

        AppLogger.info(true, TAG, "start get hiCar Attributes");
        HiCarAttributesProvider attrProvider = HiCarAttributesProvider.getInstance();
        Context context = AppContextHelper.getAppContext();
        HiCarResultListener attrCallback = new HiCarResultListener() {
            @Override
            public void onResult(Object result) {
                CarAttributes carAttributes = (CarAttributes) result;
                if (carAttributes == null) {
                    AppLogger.warn(true, TAG, "carAttributes is null");
                    callback.onResult(-1, "", null);
                    return;
                }

                AppLogger.info(true, TAG, " getCarAttributes errorCode = ", carAttributes.a);
                // Zero in field a is the success code. Any other value reports "getCarAttributes
                // failure".
                if (carAttributes.a == 0) {
                    // Fields b and c are joined with no separator, so b "AB" and c "12" are looked
                    // up as "AB12".
                    String modelIds = carAttributes.b + carAttributes.c;
                    String productId = getProductId(modelIds);

                    AppLogger.info(true, TAG, "productId = ", productId);
                    if (!TextUtils.isEmpty(productId) && ProductUtils.isHiCarRegisterDevice(productId)) {
                        // The config download is only started; the flow goes on to getHiCarInfo
                        // without waiting for it.
                        if (!DeviceProfileManager.hasDeviceProfile(productId)) {
                            DeviceListRefresher.downloadDeviceConfigByProduct(productId);
                        }
                        // The SHA-224/Base64 value is only logged in masked form and goes no
                        // further.
                        String udIdSha224Value = HiCarDeviceInfoManager.getInstance()
                                .sha224AndBase64(carAttributes.d);
                        AppLogger.info(true, TAG, " id = ", LogMasker.maskSensitive(carAttributes.d),
                                ", udIdSha224Value = ", LogMasker.maskSensitive(udIdSha224Value));
                        AppLogger.info(true, TAG, "start get HiCar Info");
                        getHiCarInfo(productId, callback);
                    } else {
                        callback.onResult(-1, "", null);
                    }
                } else {
                    AppLogger.info(true, TAG, " getCarAttributes failure");
                    callback.onResult(-1, "getCarAttributes failure", null);
                }
            }
        };

        if (context != null) {
            RequestParamsProvider params = new RequestParamsBuilder(attrProvider);
            BundleResultCallback bundleCallback = attrProvider.new AttributesCallback(attrCallback);
            CapabilityEnum capability = CapabilityEnum.CAR_ATTRIBUTES;
            if (capability != null) {
                // Instead of returning silently, an unsupported car or a service that is not
                // running is fed to the same bundle callback as a canned bundle, so the reply
                // still goes through the same parsing path.
                if (!attrProvider.isHiCarSupport(context)) {
                    bundleCallback.onBundleReceived(HiCarRequestHandler.notSupportedBundle);
                    return;
                }
                try {
                    Bundle bundle = params.buildParams(context);
                    // Tags the request as a read of the attributes.
                    bundle.putString("HiCarRequestMethod", "get");
                    HiCarCryptoUtils.sendRequest(context, capability.getValue(), bundle, bundleCallback);
                } catch (RemoteServiceNotRunning runningException) {
                    bundleCallback.onBundleReceived(HiCarRequestHandler.serviceNotRunningBundle);
                }
            }
        }
    }

    /**
     * The connectCar reply is handled by HiCarInfoCallback, which is given this manager, the
     * caller's callback and the matched product id. With no context, no request is sent and the
     * callback never fires.
     */
    private void getHiCarInfo(String productId, final BaseResultCallback callback) {
        AppLogger.info(true, TAG, "getHiCarInfo connectCar");
        DefaultManager vg = DefaultManager.getInstance();
        Context appContext = AppContextHelper.getAppContext();
        HiCarInfoCallback infoCallback = new HiCarInfoCallback(this, callback, productId);
        if (appContext != null) {
            vg.sendRequest(appContext, new DefaultManager.RequestParams("", "connectCar", ""),
                    new BundleCallbackAdapter(infoCallback), CapabilityEnum.CAR_SERVICE);
        }
    }

    /**
     * Scans the BLE device list and returns the device id of the first entry whose list holds
     * modelIds. List.contains compares with equals, so the entries are matched as literal strings,
     * not as patterns. It returns "" for empty input or when nothing matches.
     */
    private String getProductId(String modelIds) {
        String productId = "";
        if (TextUtils.isEmpty(modelIds)) {
            AppLogger.warn(true, TAG, "modelIds is empty");
            return productId;
        }
        List<MainHelpEntity> bleDeviceList = DeviceListManager.getBleDeviceList();
        if (!bleDeviceList.isEmpty()) {
            for (MainHelpEntity deviceInfoTable : bleDeviceList) {
                if (deviceInfoTable != null && deviceInfoTable.getBtDevInfo() != null) {
                    List<String> btUuidDataRegexList = deviceInfoTable.getBtDevInfo()
                            .getBtUuidDataRegexList();
                    if (btUuidDataRegexList != null && btUuidDataRegexList.contains(modelIds)) {
                        productId = deviceInfoTable.getDeviceId();
                        break;
                    }
                }
            }
        } else {
            AppLogger.warn(true, TAG, "bleDeviceList is empty");
        }
        return productId;
    }

    /**
     * Acts only when the event data is an AiLifeDeviceEntity whose product can be registered and
     * whose installed plugin has both a name and a binder action. It then binds with isWifiFirst
     * false.
     */
    private void onPluginInstallSuccess(EventBus.Event2 event) {
        Object data = event.data;
        if (!(data instanceof AiLifeDeviceEntity)) {
            return;
        }
        AiLifeDeviceEntity deviceInfo = (AiLifeDeviceEntity) data;
        String productId = deviceInfo.getProdId();

        // 需要判断当前设备是否支持此方案
        if (!ProductUtils.isHiCarRegisterDevice(productId)) {
            AppLogger.warn(true, TAG, "it's not hicarBleRegister device access plugin");
            return;
        }

        PluginInfoTable installedPluginInfo = PluginUtil.getInstalledPluginInfo(productId);
        if (installedPluginInfo == null || TextUtils.isEmpty(installedPluginInfo.getPluginName())
                || TextUtils.isEmpty(installedPluginInfo.getBinderAction())) {
            AppLogger.warn(true, TAG, "plugin info error");
            return;
        }

        HiCarBleRegister.getInstance()
                .bindPlugin(deviceInfo.getDeviceId(), productId, installedPluginInfo, false);
    }

    /**
     * Returns the first non-null device whose info serial equals key, or null. Because
     * TextUtils.equals is null-safe, a null key matches a device whose serial is null. The list
     * itself must not be null.
     */
    public final AiLifeDeviceEntity findDeviceBySn(String key, List<AiLifeDeviceEntity> deviceList) {
        for (AiLifeDeviceEntity device : deviceList) {
            if (device == null) {
                continue;
            }
            DeviceInfoEntity deviceInfo = device.getDeviceInfo();
            if (deviceInfo != null && TextUtils.equals(key, deviceInfo.getSn())) {
                return device;
            }
        }
        return null;
    }

    /**
     * The login activity is launched only when no local device has this serial, the app was opened
     * from a card callback, and no launch has happened yet. Work off the main thread is posted to
     * it first.
     */
    public final void checkNeedLaunchApp(String deviceUdId) {
        if (TextUtils.isEmpty(deviceUdId)) {
            AppLogger.warn(true, TAG, "checkNeedLaunchApp deviceUdId is empty");
            return;
        }
        AiLifeDeviceEntity aiLifeDeviceEntity;
        List<AiLifeDeviceEntity> devices = AiLifeDeviceApi.getHomeHilinkDevicesFromDatabase();
        aiLifeDeviceEntity = findDeviceBySn(deviceUdId, devices);
        AppLogger.info(true, TAG,
                "checkNeedLaunchApp mIsClickCardCallbackApp = ", mIsClickCardCallbackApp,
            " mIsLaunchedApp = ", mIsLaunchedApp);
        if (aiLifeDeviceEntity == null && mIsClickCardCallbackApp && !mIsLaunchedApp) {
            mIsLaunchedApp = true;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                launchLoginActivity();
            } else {
                ThreadHelper.executeInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        launchLoginActivity();
                    }
                });
            }
        }
    }

    /**
     * The car's serial arrived in time: the pending "get sn" timeout (MSG_GET_SN) reports nothing.
     */
    public void onCarUdIdUpdated(String udId) {
        AppLogger.info(true, TAG, "car udid updated");
        sWaitHiCarListenerTag = 1;
    }

    /**
     * The car's product is registered: its device is looked up and its plugin bound, or the device
     * list is fetched again (checkHiCarDeviceStatus).
     */
    public static void onProductRegistered(HiCarDeviceManager manager, String productId, String deviceUdId) {
        checkHiCarDeviceStatus(manager, productId, deviceUdId);
    }

    /**
     * If the product's plugin is installed and a device with this serial is in the local database,
     * the plugin is bound with isWifiFirst true. Otherwise the home's device list is queried, or
     * the request is parked when the proxy is missing.
     */
    public static void checkHiCarDeviceStatus(HiCarDeviceManager manager, String productId, String deviceUdId) {
        AppLogger.info(true, TAG, "checkHiCarDeviceStatus productId ", productId);
        PluginInfoTable installedPluginInfo = PluginUtil.getInstalledPluginInfo(productId);
        List<AiLifeDeviceEntity> deviceEntities = AiLifeDeviceApi.getHomeHilinkDevicesFromDatabase();
        AiLifeDeviceEntity aiLifeDeviceEntity;

        aiLifeDeviceEntity = manager.findDeviceBySn(deviceUdId, deviceEntities);
        if (installedPluginInfo != null && aiLifeDeviceEntity != null) {
            AppLogger.info(true, TAG, "checkHiCarDeviceStatus plugin has been installed");
            HiCarBleRegister bleRegister = HiCarBleRegister.getInstance();
            String deviceId = aiLifeDeviceEntity.getDeviceId();
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(productId)) {
                bleRegister.bindPlugin(deviceId, productId, installedPluginInfo, true);
            } else {
                AppLogger.warn(true, "t80", "deviceId or productId or installedPluginInfo is null");
            }
        } else {
            // The flag is 0 when the network type or the channel id is -1, and 1 otherwise. For
            // example, a connected network with channel -1 gives 0. It goes both to the query and
            // to DeviceQueryCallback.
            int flag = (NetworkUtils.getNetworkType(AppContextHelper.getAppContext()) == -1
                || CommChannelManager.getChannelId() == -1) ? 0 : 1;
            AppLogger.info(true, TAG, "getFlag = ", flag);
            // With no proxy, the pair is parked so that the event listener can repeat this check
            // after "ailife_proxy_bind_success".
            if (AppContextHelper.aiLifeProxy == null) {
                AppLogger.warn(true, TAG, "proxy is null");
                manager.mPendingDeviceParams.put("prodId", productId);
                manager.mPendingDeviceParams.put("deviceUdId", deviceUdId);
                return;
            }
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            DeviceQueryCallback deviceCallback = new DeviceQueryCallback(manager, deviceUdId, productId, flag);
            AiLifeDeviceApi.getHomeHilinkDevices(flag, currentHomeId, deviceCallback, 3, false);
        }
    }

    /**
     * Builds a registration record from the product's device-list row and registers it through the
     * proxy. It stops without registering when there is no row, no current home or no proxy. On
     * failure or an empty reply, the record is saved locally. On success, the local copy is
     * deleted, a cloud refresh is requested and the plugin step runs with the device id returned
     * by the reply.
     */
    public final void registerDevice(String productId, String deviceUdId) {
        AppLogger.info(true, TAG, "start registerBleDevice");
        BleDeviceRegister registerInfo = null;
        MainHelpEntity deviceInfoTable = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceInfoTable != null) {
            BleDeviceRegister.DeviceInfo deviceInfo = new BleDeviceRegister.DeviceInfo();
            deviceInfo.setSn(deviceUdId);
            deviceInfo.setModel(deviceInfoTable.getDeviceModel());
            deviceInfo.setDeviceType(deviceInfoTable.getDeviceTypeId());
            deviceInfo.setManufacturer(deviceInfoTable.getManufacturerId());
            deviceInfo.setProductId(productId);
            deviceInfo.setHiLinkVersion("1.0");
            deviceInfo.setHardwareVersion("1.0");
            deviceInfo.setMac("");
            deviceInfo.setFirmwareVersion("1.0");
            deviceInfo.setSoftwareVersion("");
            deviceInfo.setProtType(4);
            registerInfo = new BleDeviceRegister();
            registerInfo.setDeviceName(deviceInfoTable.getDeviceName());
            registerInfo.setDeviceInfo(deviceInfo);
        }

        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId) || registerInfo == null) {
            AppLogger.warn(true, TAG, "homeId is empty or registerInfo is null");
            return;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            AppLogger.warn(true, TAG, "aiLifeProxy is null");
            return;
        }
        // The anonymous callback needs a final reference so it can save this record on failure.
        final BleDeviceRegister registerEntity = registerInfo;
        aiLifeProxy.oneKeyRegisterDevice(
                LocalStateManager.buildBleDeviceEntity(registerInfo, currentHomeId, ""),
                new BaseCallback() {
                    @Override
                    public void onResult(int errCode, String errMsg, Object obj) {
                        BleDeviceRegisterCallbackEntity deviceRegisterCallback =
                                    (BleDeviceRegisterCallbackEntity) obj;
                        AppLogger.info(true, TAG, "oneKeyRegisterDevice onRequestSuccess:", errCode);
                        if (errCode != 0 || deviceRegisterCallback == null) {
                            HiCarDeviceInfoManager.getInstance().saveLocalDeviceInfo(registerEntity);
                            return;
                        }
                        HiCarDeviceInfoManager.getInstance().deleteLocalHiCarDevice(deviceUdId);
                        EventBus.submit(new EventBus.Event2("get_devices_from_cloud"));
                        // The id from the reply, not the car's serial, is passed as the device id
                        // to bind or download.
                        registerHiCarDevice(productId, deviceRegisterCallback.getDeviceId(), true);
                    }
                });
    }

    /**
     * Does nothing unless the car is connected. Without an installed plugin, it posts
     * "plugin_no_install" and then "download_plugin" with the device id. Otherwise it binds the
     * plugin, passing isWifiFirst through.
     */
    public final void registerHiCarDevice(String productId, String deviceUdId, boolean isWifiFirst) {
        if (!isHiCarConnected()) {
            AppLogger.warn(true, TAG, "checkPluginPreload !isHiCarConnected() ", !isHiCarConnected());
            return;
        }
        PluginInfoTable installedPluginInfo = PluginUtil.getInstalledPluginInfo(productId);
        if (installedPluginInfo == null) {
            // plugin Download when not installed
            AppLogger.info(true, TAG, "plugin device try to download plugin");
            EventBus.submit(new EventBus.Event2("plugin_no_install"));
            EventBus.submit(new EventBus.Event2("download_plugin", deviceUdId));
        } else {
            HiCarBleRegister.getInstance()
                    .bindPlugin(deviceUdId, productId, installedPluginInfo, isWifiFirst);
        }
    }

    /**
     * Handles messages against the manager given at construction; it passes null to handleMessage
     * when that manager is unavailable, and such messages are dropped.
     */
    public static class HiCarHandler extends WeakHandler<HiCarDeviceManager> {
        public HiCarHandler(HiCarDeviceManager targetObj, Looper looper) {
            super(targetObj, looper);
        }

        @Override
        public void handleMessage(HiCarDeviceManager targetObj, Message msg) {
            if (targetObj == null || msg == null) {
                AppLogger.warn(true, TAG, "manager or msg is null");
                return;
            }
            AppLogger.info(true, TAG, "message.what = ", msg.what);
            switch (msg.what) {
                case MSG_GET_DEVICE_INFO:
                    AppLogger.info(true, TAG, "sRetryCount = ", sRetryCount);
                    if (sRetryCount > 2) {
                        ToastUtil.showToast(AppContextHelper.getAppContext(),
                            R.string.hi_car_no_network_register_error);
                        sRetryCount = 0;
                    } else {
                        // A missing JSONObject payload makes this message a no-op.
                        if (msg.obj instanceof JSONObject) {
                            JSONObject jsonObj = (JSONObject) msg.obj;
                            String productId = jsonObj.getString("productId");
                            String deviceUdId = jsonObj.getString("deviceUdId");
                            // fastjson's getIntValue yields 0 when "Flag" is absent, so such a
                            // retry queries with flag 0.
                            int flag = jsonObj.getIntValue("Flag");
                            AiLifeDeviceApi.getHomeHilinkDevices(flag, DataBaseApi.getCurrentHomeId(),
                                    new DeviceQueryCallback(targetObj, deviceUdId, productId, flag), 3, false);
                        }
                    }
                    break;
                case MSG_GET_SN:
                    AppLogger.info(true, TAG, "sWaitHiCarListenerTag = ", sWaitHiCarListenerTag);
                    // A 1 means the serial arrived before this message, so the flag is consumed
                    // and nothing is reported.
                    if (sWaitHiCarListenerTag == 1) {
                        sWaitHiCarListenerTag = 0;
                    } else {
                        Bundle bundle = msg.getData();
                        String productId = bundle.getString("hiCarProductId");
                        // Without a product id, the timeout is not reported and the flag is left
                        // unchanged.
                        if (TextUtils.isEmpty(productId)) {
                            AppLogger.warn(true, TAG, "productId is empty");
                            return;
                        }
                        AppLogger.info(true, TAG, "delay 1.5s get sn timeout, BI report");
                        targetObj.reportDeviceSnBi(productId, "", "TIMEOUT");
                    }
                    break;
                default:
                    AppLogger.info(true, TAG, "other msg");
                    break;
            }
        }
    }
}
