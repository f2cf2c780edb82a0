/*
 * Drives router and Home&&Mbb device setup from the UI. It turns the stored current-device JSON
 * into an AddDeviceInfo, posts that info to a caller's Handler, pushes Home&&Mbb status to
 * HomeMbbDeviceControlManager and starts guide flows. Every guide call goes through one
 * HiLinkGuideManager, created lazily under mGuideLock and then reused. isFastClick keeps one
 * shared timestamp, so a tap on any throttled entry point counts against the others.
 * deviceStatusToString turns status keys into card text.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.service.DeviceControlService;

public class MbbDeviceConfigHelper {
    /**
     * Guards only the creation of sInstance. sInstance is volatile, so a thread that skips the
     * lock still sees a fully built object.
     */
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile MbbDeviceConfigHelper sInstance;
    /**
     * Epoch milliseconds of the last click isFastClick saw. It starts at zero, so the first call
     * is never fast.
     */
    public long mLastClickTime;
    /**
     * Created from whichever activity the first guide call passes, then kept for later calls, even
     * those made with another activity.
     */
    public HiLinkGuideManager mHiLinkGuideHelper;
    public final Object mGuideLock = new Object();

    public static MbbDeviceConfigHelper getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new MbbDeviceConfigHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null in three cases: no stored info exists, no product id can be found, or the
     * product is unsupported.
     */
    public final AddDeviceInfo getDeviceInfo() {
        String curHilinkInfo = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (TextUtils.isEmpty(curHilinkInfo)) {
            AppLogger.warn(true, "vi2", "deviceInfo is empty");
            return null;
        }
        String serialNumber = "";
        String friendlyName = "";
        String productId = "";
        // If parsing yields null, serial number, name and product id stay empty. Only the stored
        // router product id below can then still produce a result.
        DeviceInfoResponseEntityModel responseEntityModel = JsonUtil3.parseObject(curHilinkInfo, DeviceInfoResponseEntityModel.class);
        if (responseEntityModel != null) {
            serialNumber = responseEntityModel.getSerialNumber();
            friendlyName = responseEntityModel.getFriendlyName();
            if (responseEntityModel.getSmartDeviceInfo() != null) {
                productId = responseEntityModel.getSmartDeviceInfo().getProductId();
            }
        }
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "vi2", "createDeviceInfo productId is null!");
            // Falls back to the stored router product id. If that is also empty, there is nothing
            // to add.
            productId = DataBaseApi.getInternalStorage("key_router_prodid");
            if (TextUtils.isEmpty(productId)) {
                AppLogger.warn(true, "vi2", "router productId is null");
                return null;
            }
        }
        if (HomeDataBaseApi.isUnsupportedDevice(productId)) {
            AppLogger.warn(true, "vi2", "createDeviceInfo is unsupported device ", productId);
            return null;
        }
        return AddDeviceInfoFactory.getInstance().createAddDeviceInfo(serialNumber, productId, friendlyName);
    }

    // A click less than one second after the previous one counts as too fast.
    public final boolean isFastClick() {
        long lastTime = this.mLastClickTime;
        long currentTime = System.currentTimeMillis();
        // When the clock is set back below the stored time, this returns false without updating
        // it. Later clicks are then compared against the stored time until the clock passes it.
        if (currentTime < lastTime) {
            AppLogger.warn(true, "vi2", "isFastClick: lastTime is abnormal");
            return false;
        }
        long interval = currentTime - lastTime;
        // The time is stored even for a fast click. Example: clicks at 5000, 5600 and 6200 ms give
        // intervals of 600 and 600, both fast, so steady tapping keeps being rejected.
        this.mLastClickTime = currentTime;
        // An interval of 0, meaning two clicks in the same millisecond, counts as not fast.
        return interval > 0 && interval < 1000;
    }

    /**
     * Posts the current device info to handler. With checkHomeMbbType set, it sends what 8 only
     * for a repeater or for type ids 001 and 061, the ids the guide calls pass. Without it, it
     * sends what 93 unless connect type is 2 while location is off or not permitted. A null info
     * is only logged.
     */
    public void doHiLinkDeviceBusiness(Handler handler, String tag, boolean checkHomeMbbType) {
        if (handler == null) {
            AppLogger.warn(true, tag, "handler is null");
            return;
        }
        AddDeviceInfo info = getDeviceInfo();
        if (info == null) {
            AppLogger.warn(true, tag, "showUnconfiguredRouterDialog info is null");
        } else if (checkHomeMbbType) {
            String deviceTypeId = info.getDeviceTypeId();
            if (DeviceUtils.isHuaweiRepeter(deviceTypeId, info.getFactoryId()) || TextUtils.equals(deviceTypeId, "001") || TextUtils.equals(deviceTypeId, "061")) {
                handler.sendMessage(handler.obtainMessage(8, info));
            } else {
                AppLogger.info(true, tag, "showUnconfiguredRouterDialog is not home mbb device");
            }
        } else {
            boolean isLocationAvailable = DeviceInfoUtil2.isLocationEnabled(AppContextHelper.getAppContext(), null) && AppPermissionManager.getInstance().hasLocationPermission();
            if (DataBaseApi.getConnectType() == 2 && !isLocationAvailable) {
                AppLogger.warn(true, "vi2", "location switch is off or no location permission");
            } else {
                handler.sendMessage(handler.obtainMessage(93, info));
            }
        }
    }

    /**
     * Unlike the other guide entry points, this one has no null-activity or fast-click check. The
     * activity matters only if the helper is not yet created.
     */
    public void loginOutdoorCpe(AiLifeDeviceEntity aiLifeDeviceEntity, Activity activity) {
        AppLogger.info(true, "vi2", "loginConfiguredOutdoorCpe");
        synchronized (this.mGuideLock) {
            if (this.mHiLinkGuideHelper == null) {
                this.mHiLinkGuideHelper = HiLinkGuideManager.create(activity);
            }
            this.mHiLinkGuideHelper.moveToAddRouterByProduct(aiLifeDeviceEntity);
        }
    }

    public void loginConfiguredRouter(Activity activity, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (activity == null) {
            AppLogger.warn(true, "vi2", "loginConfiguredRouter activity is null");
        } else if (isFastClick()) {
            AppLogger.warn(true, "vi2", "loginConfiguredRouter click too fast");
        } else {
            // Both HomeMbbDeviceControlManager settings are made only after the click passes the
            // throttle, and before the guide runs.
            HomeMbbDeviceControlManager.setMoveToHilinkMainActivityAfterHomeMbbLogin(true);
            HomeMbbDeviceControlManager.setNetworkTypeToHilink();
            AppLogger.info(true, "vi2", "loginConfiguredRouter: start login");
            synchronized (this.mGuideLock) {
                if (this.mHiLinkGuideHelper == null) {
                    this.mHiLinkGuideHelper = HiLinkGuideManager.create(activity);
                }
                this.mHiLinkGuideHelper.moveToAddRouterByProduct(aiLifeDeviceEntity);
            }
        }
    }

    /**
     * Asks HomeMbbDeviceControlManager to set Home&&Mbb device info. This happens only for a home,
     * MBB or repeater device, while isHiLinkWifiConnected is true, in the unconfig_router scene.
     */
    public void trySetHomeMbbDeviceInfo(String scene, AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo == null) {
            AppLogger.warn(true, "vi2", "Home&&Mbb deviceInfo is null");
            return;
        }
        boolean isHomeOrMbbOrRepeaterDevice = DeviceUtils.isHomeOrMbbOrRepeaterDevice(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId());
        AppLogger.info(true, "vi2", "tryToSetHomeMbbCardInfoByRegion connect: ", Integer.valueOf(DataBaseApi.getConnectType()), ", isHomeMbb: ", Boolean.valueOf(isHomeOrMbbOrRepeaterDevice));
        if (isHomeOrMbbOrRepeaterDevice && HomeMbbDeviceControlManager.isHiLinkWifiConnected() && TextUtils.equals(scene, "unconfig_router")) {
            AppLogger.info(true, "vi2", "tryToSetHomeMbbDeviceInfo getDeviceInfoFromRouter");
            int connectType = DataBaseApi.getConnectType();
            String status = "";
            if (connectType == 4 || RouterApi.getRouterConnectType() == 4) {
                status = HomeMbbDeviceControlManager.getStatusAfterHomeMbbConfigured();
            }
            // This is true when either connect type is 2, and it then overrides any status set
            // above. Example: connectType 4 with router connect type 2 first takes the configured
            // status, then ends as un_configured. With neither 2 nor 4, status stays empty and
            // nothing is sent.
            if (!(connectType != 2 && RouterApi.getRouterConnectType() != 2)) {
                status = "un_configured";
            }
            String ssid = addDeviceInfo.getSsid();
            AppLogger.info(true, "vi2", "getDeviceInfoFromRouter connectType: ", Integer.valueOf(connectType), ", status: ", status, ", ssid: ", SecurityHelper.maskSensitive(ssid));
            if (!TextUtils.isEmpty(status)) {
                HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(status, ssid, new MbbSetCallback(this), false);
                return;
            }
            return;
        }
        AppLogger.warn(true, "vi2", "tryToSetHomeMbbDeviceInfo not setHomeMbbDeviceInfo");
    }

    /**
     * Skips a null activity and fast clicks. It then resets the log prefix, device type and
     * environment state and stores isShowCard, then starts the guide for type 061 with no source.
     */
    public void startMbbDeviceConfigure(Activity activity, boolean isShowCard) {
        if (activity == null) {
            AppLogger.warn(true, "vi2", "startMbbDeviceConfigure activity is null");
            return;
        }
        if (isFastClick()) {
            AppLogger.warn(true, "vi2", "startMbbDeviceConfigure click too fast");
            return;
        }
        DeviceControlService.clearLogPrefix();
        DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
        DeviceEnvironmentHelper.resetState();
        HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(isShowCard);
        synchronized (this.mGuideLock) {
            if (this.mHiLinkGuideHelper == null) {
                this.mHiLinkGuideHelper = HiLinkGuideManager.create(activity);
            }
            this.mHiLinkGuideHelper.startHiLinkGuide("061", null, false);
        }
    }

    /**
     * Uses the same throttle as the other entry points, then starts the guide for type 001 and
     * passes from along.
     */
    public void configConnectRouter(Activity activity, String from) {
        if (activity == null) {
            AppLogger.warn(true, "vi2", "configConnectRouter activity is null");
            return;
        }
        if (isFastClick()) {
            AppLogger.warn(true, "vi2", "configConnectRouter click too fast");
            return;
        }
        AppLogger.info(true, "vi2", "configConnectRouter: start hiLink guide");
        synchronized (this.mGuideLock) {
            if (this.mHiLinkGuideHelper == null) {
                this.mHiLinkGuideHelper = HiLinkGuideManager.create(activity);
            }
            this.mHiLinkGuideHelper.startHiLinkGuide("001", from, false);
        }
    }

    /**
     * The text a Home&&Mbb card shows for a router status key; unknown keys are shown as they are.
     */
    public String deviceStatusToString(String status, Context context) {
        // A null status comes back as null, and a null context returns the raw key.
        if (status == null || context == null) {
            return status;
        }
        switch (status) {
            case "online":
            case "online_oversea":
                return context.getString(com.huawei.smarthome.R.string.home_mbb_online_status);
            case "offline":
                return context.getString(com.huawei.smarthome.R.string.home_mbb_offline_status);
            case "un_configured":
                return context.getString(com.huawei.smarthome.R.string.home_mbb_not_configured_status);
            case "un_bind":
                return context.getString(com.huawei.smarthome.R.string.home_mbb_not_bound_status);
            default:
                return status;
        }
    }
}
