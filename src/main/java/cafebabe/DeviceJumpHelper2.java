/*
 * Picks and opens the control screen for a tapped smart-home device, or reports through a callback
 * why it could not. jumpToDeviceControlPage first tries a fixed chain of special products (oversea
 * speakers, the infrared remote, product "24FH", custom-page products, missing profiles, eyewear)
 * and stops at the first match. Any other device goes to checkConnectionType, which chooses a
 * plugin launch, the car or PC assistant, a BLE page, an offline callback, or processResidualLogic
 * for router devices and activities resolved by type. PluginUtil.initPlugin is reached only
 * through jumpToPluginDevice, which shares the mLastClickTime debounce of this singleton.
 * jumpToRouter is a separate entry that switches the global local or cloud mode and posts intent
 * events for router-type devices.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.homeservice.service.DeviceControlService;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * to decide jump to plugin or default activity when open device control
 *
 */
public class DeviceJumpHelper2
{
    private static final String TAG = "t30";

    /**
     * Debounce window in milliseconds for isFastClick: a plugin launch less than 1000 ms after the
     * last accepted one is dropped.
     */
    private static final long TIME_DISABLE = 1000;

    /**
     * Compared with the device id, not the product id, to recognise the infrared remote-control
     * entry.
     */
    private static final String DEVICE_ID_INFRARED = "device_id_infrared";

    /**
     * Both fields point to the same object when the class loads; instance is not final, so
     * assigning it later would leave INSTANCE on the old object.
     */
    public static DeviceJumpHelper2 instance = new DeviceJumpHelper2();
    public static final DeviceJumpHelper2 INSTANCE = instance;

    /**
     * Time of the last accepted plugin launch in epoch milliseconds, shared by every caller of the
     * singleton; it starts at 0, so the first launch is never treated as a fast click.
     */
    public long mLastClickTime;

    /**
     * jump to default-ui or plugin-activity
     *
     * @param dataInfo entity
     * @param from fromType
     * @param callback callback
     */
    public void jumpToDeviceControlPage(AiLifeDeviceEntity dataInfo, int from, BaseResultCallback callback) {
        // A missing entity, device info or callback ends the call with only a log entry, and the
        // callback is not invoked.
        if (dataInfo == null || dataInfo.getDeviceInfo() == null || callback == null) {
            AppLogger.warn(true, TAG, "jumpToDeviceControlPage, parameter is null");
            return;
        }
        AppLogger.info(true, TAG, "jumpToDeviceControlPage deviceId = ", CommonLibUtil.processString(dataInfo.getDeviceId()),
            ", productId = ", dataInfo.getProdId(), ", status = ", dataInfo.getStatus());
        Context context = AppContext2.getAppContext();

        if (context == null) {
            AppLogger.warn(true, TAG, "context is null!");
            return;
        }
        boolean isDead = false;
        String productId;

        // The display name is resolved before any branch, so every page opened below receives the
        // resolved name in its extras.
        dataInfo.setDeviceName(DeviceNameHelper.resolveDeviceName(dataInfo.getProdId(), dataInfo.getDeviceName()));

        GlobalStringHolder.cachedValue = "true";

        DeviceInfoEntity deviceInfo = dataInfo.getDeviceInfo();
        String deviceId = dataInfo.getDeviceId();
        // The special branches compare the product id taken from the device info, while the common
        // path further down switches to dataInfo.getProdId().
        productId = deviceInfo.getProductId();

        // Order matters: the first matching branch sets isDead and the method returns after it.
        // For example, an eyewear product with no local profile is caught by isNeedDownloadProfile
        // before the eyewear branch.
        if (ProdIdConstants.PHOENIX_OVERSEA_PRODUCT_LIST.contains(productId)) {
            gotoPhoenixSpeakerActivity(dataInfo, productId, deviceId);
            isDead = true;
        } else if (TextUtils.equals(deviceId, DEVICE_ID_INFRARED)) {
            AppLogger.info(true, TAG, "processInfraredDevice");
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                // The launch intent is null when the remote-control app is not installed; the
                // device then either asks the caller for offline help (code 1) or shows a toast.
                Intent intent = manager.getLaunchIntentForPackage("com.huawei.android.remotecontroller");
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("fromSystemUi", ConnectionState.getInstance().fromSystemUi);
                    intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
                    intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
                    context.startActivity(intent);
                    // After the remote-control app is started, the activities tracked by
                    // ActivityCleaner are cleared.
                    ActivityCleaner.clearActivities();
                } else {
                    if (AppInstallChecker.getInstance().isOfflineHelpEnabled()) {
                        callback.onResult(1, "go offlineHelp", "");
                    } else {
                        ToastUtil.showToast(context, context.getText(R.string.homecommon_sdk_offline_help_toast));
                    }
                }
            }
            // isDead is set even when no PackageManager is available, so an infrared entry never
            // reaches the common device path.
            isDead = true;
        } else if (TextUtils.equals(productId, "24FH")) {
            AppLogger.info(true, TAG, "startAccessoryActivity headset");
            if (dataInfo.getDeviceInfo() == null) {
                AppLogger.warn(true, TAG, "startAccessoryActivity deviceInfo or deviceInfo.getDeviceInfo() is null");
            } else {
                DeviceInfoEntity deviceInfoEntity = dataInfo.getDeviceInfo();
                Intent intent = new Intent();
                if (deviceInfoEntity != null) {
                    HashMap<String, String> businessMap =
                        (HashMap<String, String>) DeviceHelper.getServiceDataMap(dataInfo, "business");
                    // The "type" value in the "business" service data selects the NFC page. For
                    // example, {"type":"2"} opens the card detail page, while "0" or a missing key
                    // opens the smart play page.
                    boolean isCardType = businessMap.containsKey("type") && !businessMap.get("type").equals("0");

                    if (isCardType) {
                        intent.setClassName(AppContext2.getAppContext(), "com.huawei.smarthome.nfc.activity.NfcCardDetailActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("cloudEntity", dataInfo);
                        SafeActivityStarter.INSTANCE.startActivityDirect(AppContext2.getAppContext(), intent);
                    } else {
                        intent.setClassName(AppContext2.getAppContext(), "com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("cloudEntity", dataInfo);
                        SafeActivityStarter.INSTANCE.startActivityDirect(AppContext2.getAppContext(), intent);
                    }
                }
            }
            isDead = true;
        } else if (DeviceNameHelper.isCustomPageProduct(productId) && !DeviceNameHelper.isCustomPageExcluded(productId)) {
            CustomPageJumper.jumpToCustomPage(dataInfo, context);
            isDead = true;
        } else if(isNeedDownloadProfile(dataInfo)) {
            isDead = true;
        } else if (ProductUtils.isEyeWear(productId)) {
            AppLogger.info(true, TAG, "startAccessoryActivity headset");

            if (dataInfo.getDeviceInfo() == null) {
                AppLogger.warn(true, TAG, "startAccessoryActivity deviceInfo or deviceInfo.getDeviceInfo() is null");
            } else {
                DeviceInfoEntity deviceInfoEntity = dataInfo.getDeviceInfo();
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), EyewearMainActivity.class.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("productId", dataInfo.getProdId());
                String mac = deviceInfoEntity.getMac();
                // The "mac" extra falls back to the serial number when the device has no MAC
                // address.
                intent.putExtra("mac", TextUtils.isEmpty(mac) ? deviceInfoEntity.getSn() : mac);
                intent.putExtra("isrouter", false);
                intent.putExtra("deviceName", dataInfo.getDeviceName());
                intent.putExtra("otherDevice", dataInfo);
                intent.putExtra("fromSystemUi", ConnectionState.getInstance().fromSystemUi);
                intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
                intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
                // Oversea and lite builds ask the Bluetooth manager whether the raw MAC is
                // registered. Other builds count the device as registered only when serial number,
                // firmware version and hardware version are all non-empty.
                if (CustCommUtil.isOverseaVersion() || CustCommUtil.isLiteVersion()) {
                    boolean isRegistered = AccessoryBluetoothManager.isBluetoothRegistered(mac);
                    AppLogger.info(true, TAG, "startAllSceneDevicePage current device is Registered: ", isRegistered,
                        ", headsetInfo: ", CommonLibUtil.processString(mac), ", prodId ", dataInfo.getProdId());
                    intent.putExtra("registered", isRegistered);
                } else if (!TextUtils.isEmpty(deviceInfoEntity.getSn()) && !TextUtils.isEmpty(deviceInfoEntity.getFirmwareVersion()) &&
                    !TextUtils.isEmpty(deviceInfoEntity.getHardwareVersion())) {
                    intent.putExtra("registered", true);
                } else {
                    intent.putExtra("registered", false);
                }
                // Reporting happens after the start call, so it also runs if the eyewear page
                // could not be opened.
                ActivityCleaner.startActivity(context, intent);
                BiReporter.reportDeviceInfo(deviceInfoEntity);
                BiReporter.reportDeviceControlStyle(dataInfo.getProdId(), true);
            }
            isDead = true;
        }

        if (isDead) {
            return;
        }

        AppLogger.info(true, TAG, "processCommonDevice");

        // A null product id ends the call with no page and no callback. "24FH" is excluded because
        // that product is handled by its own branch above.
        if (dataInfo.getProdId() != null && !TextUtils.equals(dataInfo.getProdId(), "24FH")) {
            productId = dataInfo.getProdId();

            // IFTTT rules are synced for the device before its control page opens.
            DeviceUtils4.syncDeviceIftttRules(productId, dataInfo.getDeviceId());

            // Control type 2 is treated as a plugin device by checkForPlugInStatus and
            // isDeviceSupportOfflineMode. Type 1 lets processResidualLogic reuse an existing
            // activity.
            int connectionType = DevicePageResolver.getControlType(dataInfo);
            checkConnectionType(dataInfo, productId, connectionType, callback, from);
        }
    }

    /**
     * Returns true only when the jump must stop for a profile. "24FH" returns true without any
     * download. Other devices return true only when their profile is missing, and that case also
     * shows a toast, requests the download and dispatches the "profile_feild" event. Null entity,
     * device info or protocol type, service-capable devices that are not H5 or old devices, and
     * router types 025, 001, 061 or repeaters return false.
     */
    public boolean isNeedDownloadProfile(AiLifeDeviceEntity entity) {
        if (entity == null) {
            AppLogger.warn(true, TAG, "isNeedDownloadProfile entityInfo is null");
            return false;
        }
        DeviceInfoEntity deviceEntity = entity.getDeviceInfo();
        if (deviceEntity == null || deviceEntity.getProtType() == null) {
            return false;
        }
        String productId = deviceEntity.getProductId();
        // This check runs before the "24FH" test, so a "24FH" device that is service-capable and
        // not an H5 or old device returns false here.
        if (DeviceUtils4.isServiceSupported(entity) && !ProdIdConstants.isH5AndOldDevice(productId)) {
            return false;
        }
        String deviceType = deviceEntity.getDeviceType();
        if (TextUtils.equals(productId, "24FH")) {
            return true;
        }
        if (TextUtils.equals(deviceType, "025") || TextUtils.equals(deviceType, "001") ||
            TextUtils.equals(deviceType, "061") || DeviceUtils.isHuaweiRepeter(deviceType, deviceEntity.getManu())) {
            return false;
        }
        boolean isProfileExist = DeviceProfileManager.hasDeviceProfile(productId);
        AppLogger.info(true, TAG, "isNeedDownloadProfile isProfileExist = ", isProfileExist);
        if (!isProfileExist) {
            ToastUtil.showShortToast(R.string.devicescontrol_sdk_smarthome_devices_deviceprofile_not_exist);
            DeviceConfigManager.downloadDeviceConfigByProduct(productId);
            EventBus.dispatch(new EventBus.Event2("profile_feild"));
            return true;
        }
        return false;
    }

    /**
     * Returns true when any of four conditions holds: special device type, special product, no
     * offline mode, or allow-to-detail. These mirror the conditions in checkConnectionType under
     * which an offline device skips the offline callback and opens its page instead.
     */
    public boolean isShouldShowOfflineHelp(AiLifeDeviceEntity entity) {
        if (entity == null) {
            return false;
        }
        if (DeviceUtils4.isSpecialDeviceType(entity)) {
            return true;
        }
        if (DeviceUtils4.isSpecialProduct(entity)) {
            return true;
        }
        if (!isDeviceSupportOfflineMode(DevicePageResolver.getControlType(entity), entity.getProdId())) {
            return true;
        }
        if (DeviceUtils4.isAllowToDetail(entity.getProdId())) {
            return true;
        }
        return false;
    }

    private void checkConnectionType(AiLifeDeviceEntity dataInfo, String productId, int connectionType,
        BaseResultCallback callback, int from) {
        // Home vision devices always open their plugin, whatever their status, and the installed
        // plugin version is reported when the plugin is found.
        if (ProductUtils.isHomeVisionDevice(productId)) {
            jumpToPluginDevice(dataInfo);
            PluginInfoTable plugInInfo = PluginUtil.getInstalledPluginInfo(productId);
            if (plugInInfo != null) {
                TrackerReporter.reportPluginVersion("hdpartner", "hdpartner", plugInInfo.getVersion());
            }
        } else if (checkForPlugInStatus(dataInfo, productId, connectionType)) {
            String deviceType = dataInfo.getDeviceType();
            if (DeviceNameHelper.isCarDevice(deviceType)) {
                CarPageJumper.jumpToCarPage(dataInfo.getDeviceId(), false);
            } else if (DeviceNameHelper.isPcDevice(deviceType)) {
                PcAssistantJumper.jumpToPcAssistant(dataInfo.getDeviceId(), false);
            } else if (TextUtils.equals(dataInfo.getDeviceInfo().getProtType(), "4")) {
                processBleDevice(dataInfo);
            } else {
                String status = dataInfo.getStatus();
                // An empty status counts as offline, the same as "offline" in any letter case.
                if (TextUtils.isEmpty(status) || "offline".equalsIgnoreCase(status)) {
                    boolean isSpecialDeviceType = DeviceUtils4.isSpecialDeviceType(dataInfo);
                    boolean isRouterMbbDevice = ProductUtils.isRouterMbbDevice(dataInfo.getProdId());
                    // Callback code 2 is sent only when every exclusion fails and the device
                    // supports offline mode. For example, an offline router MBB device skips the
                    // callback and still opens its page.
                    if (!isSpecialDeviceType && !isRouterMbbDevice && !DeviceUtils4.isSpecialProduct(dataInfo)
                        && isDeviceSupportOfflineMode(connectionType, dataInfo.getProdId())
                        && !DeviceUtils4.isAllowToDetail(dataInfo.getProdId())) {
                        AppLogger.info(true, TAG, "go device offline");
                        callback.onResult(2, "go device offline!", "");
                        return;
                    }
                }
                AppLogger.info(true, TAG, "processResidualLogic() device is online, productId = ", dataInfo.getProdId());
                // from == 0 finishes the activities listed in ActivityCleaner.finishList first;
                // from == 1 is passed on as the shortcut flag.
                if (from == 0) {
                    ActivityCleaner.finishActivities(ActivityCleaner.finishList);
                }
                processResidualLogic(dataInfo, from, from == 1);
            }
        }
    }

    /**
     * jump to plugin when the plugin page can be shown
     *
     * @param entity device info
     * @param productId product id
     * @param connectType connection type of the device
     * @return true if the default page still needs to be processed
     */
    private boolean checkForPlugInStatus(AiLifeDeviceEntity entity, String productId, int connectType) {
        // With a plugin offline view, the plugin opens only when the status is "online". Without
        // one, it opens for control type 2 or for accessories. For example, type 2 with status
        // "offline" and no offline view still opens the plugin.
        if (PluginUtil.isEnterPluginOfflineView(entity.getProdId())
            ? TextUtils.equals(entity.getStatus(), "online")
            : connectType == 2 || ProductUtils.isAccessory(entity.getProdId())) {
            // Smart speakers open the plugin only for the "owner" role; other roles fall through
            // and return true, so the default page is used.
            if (!ProductUtils.isSmartSpeaker(entity) || TextUtils.equals(entity.getRole(), "owner")) {
                jumpToPluginDevice(entity);
                // The authorization check may post a "device_authorize_change" event, but its
                // result does not stop the plugin launch.
                isAuthorizationFailed(entity);
                PluginInfoTable plugInInfo = PluginUtil.getInstalledPluginInfo(productId);
                if (plugInInfo != null) {
                    TrackerReporter.reportPluginVersion("speaker", "speaker", plugInInfo.getVersion());
                }
                return false;
            }
            AppLogger.info(true, TAG, "go default ui");
        }
        return true;
    }

    //蓝牙产品进入设备控制页面
    private void processBleDevice(AiLifeDeviceEntity dataInfo) {
        AppLogger.info(true, TAG, "processBleDevice");
        Context context = AppContext2.getAppContext();
        Intent intent = new Intent();

        // A BLE device uses the horizontal layout when the device list has an entry whose device
        // id equals this product id and whose horizontal flag is 1.
        boolean isHorizontalBleDevice = false;
        String prodId = dataInfo.getProdId();
        if (!TextUtils.isEmpty(prodId)) {
            ArrayList<MainHelpEntity> deviceList = DataBaseApi.getDeviceList();
            if (deviceList != null && !deviceList.isEmpty()) {
                for (MainHelpEntity helpEntity : deviceList) {
                    if (helpEntity != null && TextUtils.equals(helpEntity.getDeviceId(), prodId)
                        && helpEntity.getHorizontal() == 1) {
                        isHorizontalBleDevice = true;
                        break;
                    }
                }
            }
        }
        if (isHorizontalBleDevice) {
            intent.setClassName(context, "com.huawei.app.devicecontrol.activity.devices.DeviceBleControlHorizontalMainActivity");
        } else {
            intent.setClassName(context, "com.huawei.app.devicecontrol.activity.devices.DeviceBleControlMainActivity");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The device is passed twice, as a fastjson string and as the entity object, under two
        // different extra keys.
        intent.putExtra("transfer_device_info_flag", JSON.toJSONString(dataInfo));
        intent.putExtra("otherDevice", dataInfo);
        intent.putExtra("fromSystemUi", ConnectionState.getInstance().fromSystemUi);
        intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
        intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
        ActivityCleaner.startActivity(context, intent);
    }

    private void processResidualLogic(AiLifeDeviceEntity dataInfo, int from, boolean isFromShortcut) {
        String deviceId = dataInfo.getDeviceId();

        // For the outdoor CPE device that is currently connected, nothing opens while the router
        // plugin is not ready, unless the jump came from a shortcut.
        if (OutdoorCpeControlManager.isConnectThisDevice(deviceId)) {
            if (!RouterPluginManager.getInstance().isPluginReady() && !isFromShortcut) {
                AppLogger.warn(true, TAG, "processRouterDevice plugin is not ready");
            } else {
                DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
                if (OutdoorCpeControlManager.isConnectThisDevice(deviceId)) {
                    DeviceInfoTable deviceInfoTable = OutdoorCpeControlManager.getDeviceInfo();
                    if (deviceInfoTable == null) {
                        AppLogger.warn(true, TAG, "deviceInfoTable is null");
                    } else if (TextUtils.equals(deviceInfoTable.getStatus(), "un_configured")) {
                        moveToRouterConfigureLogin(dataInfo);
                    } else {
                        jumpToPluginDevice(dataInfo);
                    }
                } else {
                    jumpToPluginDevice(dataInfo);
                }
            }
        } else {
            DeviceInfoEntity deviceInfo = dataInfo.getDeviceInfo();
            String deviceType = deviceInfo != null ? deviceInfo.getDeviceType() : null;
            // A missing device type becomes "000", which matches none of the router types below.
            if (deviceType == null) {
                deviceType = "000";
            }
            // Home routers (001), MBB devices (061) and repeaters go to processRouterDevice
            // instead of a resolved activity.
            if (TextUtils.equals(deviceType, "001") || TextUtils.equals(deviceType, "061")
                || DeviceUtils.isHuaweiRepeter(deviceType, dataInfo.getDeviceInfo().getManu())) {
                processRouterDevice(dataInfo, isFromShortcut, deviceId);
                return;
            }
            // The return value is not used, so the resolved page opens whether or not the
            // authorize event was posted.
            isAuthorizationFailed(dataInfo);
            Class<?> smartClass = DevicePageResolver.getActivityClass(deviceType,
                dataInfo);

            if (smartClass == null) {
                AppLogger.warn(true, TAG, "processResidualLogic() not fond Activity");
                return;
            }
            String activityName = smartClass.getName();
            Intent intent = new Intent();
            intent.setClassName(AppContext2.getAppContext(), activityName);
            intent.putExtra("device_id", dataInfo.getDeviceId());
            intent.putExtra("transfer_device_info_flag", JSON.toJSONString(dataInfo));
            intent.putExtra("transfer_HomeWallpaper_info_flag", AppContext2.getHomeWallpaperFlag());
            intent.putExtra("otherDevice", dataInfo);
            intent.putExtra("fromSystemUi", ConnectionState.getInstance().fromSystemUi);
            intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
            intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
            // from == 2 marks a jump made right after adding the device.
            if (from == 2) {
                intent.putExtra("from_device_add", true);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("device_from_short_cut_or_not", from == 1);
            // For control type 1 an existing activity is brought forward first, and a new one is
            // started only if that fails; all other types always start a new activity.
            if (DevicePageResolver.getControlType(dataInfo) != 1
                || !ActivityCleaner.tryStartExistingActivity(AppContext2.getAppContext(), intent)) {
                ActivityCleaner.startActivity(AppContext2.getAppContext(), intent);
            }
        }
    }

    private void processRouterDevice(AiLifeDeviceEntity dataInfo, boolean isFromShortcut, String deviceId) {
        AppLogger.info(true, TAG, "processRouterDevice isShortcut=", isFromShortcut);
        // Shortcut jumps skip the plugin-readiness check; other jumps stop with an "initializing"
        // toast.
        if (!isFromShortcut && !RouterPluginManager.getInstance().isPluginReady()) {
            AppLogger.warn(true, TAG, "processRouterDevice plugin is not ready");
            ToastUtil.showShortToast(R.string.IDS_device_initializing_application);
            return;
        }
        if (HomeMbbDeviceControlManager.isConnectThisDevice(dataInfo.getDeviceId())) {
            DeviceInfoTable deviceInfoTable;
            // Ids containing "local-card-" are read from the local device table by id; other ids
            // use the info held by the home MBB manager.
            if (deviceId.contains("local-card-")) {
                AppLogger.info(true, TAG, "Home&&Mbb:local card");
                deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
            } else {
                deviceInfoTable = HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
            }
            // When no device info is found, nothing opens and no message is shown.
            if (deviceInfoTable != null) {
                if ("un_configured".equals(deviceInfoTable.getStatus())) {
                    moveToRouterConfigureLogin(dataInfo);
                } else {
                    jumpToPluginDevice(dataInfo);
                }
            }
        } else {
            jumpToPluginDevice(dataInfo);
        }
    }

    /**
     * Opens the oversea speaker page from the current top activity. The device id is sent both as
     * "mac" and as "deviceId", and "registered" is always false.
     */
    private void gotoPhoenixSpeakerActivity(AiLifeDeviceEntity dataInfo, String productId, String deviceId) {
        try {
            Intent intent = new Intent();
            intent.putExtra("productId", productId);
            intent.putExtra("mac", deviceId);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("transfer_device_info_flag", JSON.toJSONString(dataInfo));
            intent.putExtra("isrouter", false);
            intent.putExtra("deviceName", dataInfo.getDeviceName());
            intent.putExtra("region", "oversea");
            intent.putExtra("otherDevice", dataInfo);
            intent.putExtra("registered", false);
            intent.putExtra("fromSystemUi", ConnectionState.getInstance().fromSystemUi);
            intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
            intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
            AppLogger.info(true, TAG, "gotoPhoenixSpeakerActivity FLAG_ACTIVITY_SINGLE_TOP");

            // Nothing opens while the activity stack is empty, because the top activity supplies
            // both the package name and the context for the start.
            if (ActivityStackManager.getActivityStackCopy().size() > 0) {
                Activity topActivity = ActivityStackManager.getInstance().getCurrentActivity();
                // Product "X003" uses the oversea speaker activity; the other listed products use
                // the general speaker activity.
                if (TextUtils.equals(productId, "X003")) {
                    intent.setClassName(topActivity.getPackageName(),
                        "com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.OverseaPhoenixSpeakerActivity");
                } else {
                    intent.setClassName(topActivity.getPackageName(),
                        "com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity");
                }
                // Only SINGLE_TOP is set, since the start is made from an Activity rather than the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityCleaner.startActivity(topActivity, intent);
            }
        } catch (ActivityNotFoundException exception) {
            AppLogger.error(true, TAG, "activity not found");
        }
    }

    /**
     * 未授权状态跳转授权页面
     *
     * @param entity 设备实体
     * @return true 授权失败
     */
    public final boolean isAuthorizationFailed(AiLifeDeviceEntity entity) {
        // Expects a non-null device info. Devices that do not need authorization return false at
        // once.
        if (!DeviceUtils.isDeviceNeedAuthorize(entity.getDeviceInfo().getProductId())) {
            AppLogger.warn(true, TAG, "isAuthorizationFailed() is not authorization device");
            return false;
        }
        AppLogger.info(true, TAG, "isAuthorizationFailed() is authorization device");
        List<ServiceEntity> deviceModels = entity.getServices();
        if (deviceModels == null || deviceModels.isEmpty()) {
            AppLogger.warn(true, TAG, "isAuthorizationFailed services is empty");
            return false;
        }
        // Only the first "hwaccount" service decides the result. Null data, or an activeState that
        // is missing or 0, returns false. Any other value, for example 1, posts
        // "device_authorize_change" with the entity and returns true.
        for (ServiceEntity model : deviceModels) {
            if (model != null && TextUtils.equals(model.getServiceId(), "hwaccount")) {
                JSONObject dataObject = JsonUtil3.parseObject(model.getData());
                if (dataObject != null) {
                    Integer activeState = dataObject.getInteger("activeState");
                    AppLogger.info(true, TAG, "isAuthorizationFailed() activeState = ", activeState);
                    if (activeState == null || activeState == 0) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("key_hilink_device_entity", entity);
                    SharedHelpers.postIntentEvent("device_authorize_change", intent);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public final void jumpToPluginDevice(AiLifeDeviceEntity dataInfo) {
        if (dataInfo == null) {
            return;
        }
        // A launch within TIME_DISABLE of the previous accepted one is dropped silently.
        if (isFastClick()) {
            return;
        }

        // HiCar-registered products need the HiCar app installed; otherwise a long toast is shown
        // and no plugin starts.
        if (ProductUtils.isHiCarRegisterDevice(dataInfo.getProdId())) {
            boolean isInstalled = HiCarDeviceManager.getInstance().isHiCarInstalled();
            if (!isInstalled) {
                ToastUtil.showLongToast(R.string.ddp_device_hi_car_not_support);
                return;
            }
        }

        PushPluginEntity pushPluginEntity = new PushPluginEntity();
        pushPluginEntity.setIsFromMainCard(true);
        pushPluginEntity.setIsFromSecuritySkill(false);

        // Default plugin info is initialised before initPlugin reads it for this product.
        LocalPluginUtil.initDefaultPluginInfo(dataInfo.getProdId());

        AppLogger.info(true, TAG, "jumpToDeviceControlPage is plugin device=", dataInfo.getProdId());
        PluginUtil.initPlugin(dataInfo, pushPluginEntity);
        BiReporter.reportDeviceInfo(dataInfo.getDeviceInfo());
        BiReporter.reportDeviceControlStyle(dataInfo.getProdId(), true);
    }

    //检查设备的OfflineHelp状态
    public final boolean isDeviceSupportOfflineMode(int connectionType, String prodId) {
        boolean isSupportOffline = true;

        if (connectionType == 2) {
            isSupportOffline = PluginUtil.isEnterPluginOfflineView(prodId);
        }
        AppLogger.info(true, "isDeviceSupportOfflineMode isSupportOffline = ", isSupportOffline);
        return isSupportOffline;
    }

    public final boolean isFastClick() {
        // Example: the last accepted click was at 10000 and now is 10400, so the difference is 400
        // and the click is rejected without updating the time. A click at 11200 gives 1200, so it
        // is accepted and recorded. A difference of zero or less, such as a clock set back, is
        // accepted.
        long time = System.currentTimeMillis() - mLastClickTime;
        if ((time > 0) && (time < TIME_DISABLE)) {
            AppLogger.warn(true, TAG, "is fast click for plugin");
            return true;
        }

        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 根据deviceId跳转到音箱插件
     *
     * @param deviceId 音箱deviceId
     */
    public void jumpToSpeakerPlugin(String deviceId) {
        AppLogger.info(true, TAG, "jumpToSpeakerPlugin");
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "jumpToSpeakerPlugin: deviceId is empty");
            return;
        }

        // The stored device record is converted to the entity type used by the jump; a null result
        // stops the call.
        AiLifeDeviceEntity speakerEntity =
            DeviceEntityConverter.toAiLifeDeviceEntity(DataBaseApiBase.getSingleDevice(deviceId));
        if (speakerEntity == null) {
            AppLogger.warn(true, TAG, "jumpToSpeakerPlugin: speakerEntity == null");
            return;
        }

        // The route-click flag is set on the plugin launcher before the jump starts.
        PluginLauncher.getInstance().mIsRouteClick = true;
        // from = 1 follows the shortcut path, so finishList is not cleared and router plugin
        // readiness is not required. The callback only logs the result code.
        jumpToDeviceControlPage(speakerEntity, 1, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String errorStr, @Nullable Object object) {
                AppLogger.info(true, TAG, "jumpToSpeakerPlugin: errCode = ", resultCode);
            }
        });
    }

    /**
     * jump to Router
     *
     * @param hilinkDeviceEntity device entity
     * @param extra query to app
     * @param callback BaseResultCallback
     */
    public void jumpToRouter(AiLifeDeviceEntity hilinkDeviceEntity, @Nullable Map<String, String> extra,
        @Nullable BaseResultCallback callback) {
        if (hilinkDeviceEntity == null) {
            AppLogger.warn(true, TAG, "jumpToRouter entity is null");
            return;
        }

        // The MQTT login flag is stored before the device type is checked, so it is written even
        // when the call fails with code -1.
        DataBaseApi.setInternalStorage("MqttLogin", "1");
        String deviceType = null;
        String manu = null;
        DeviceInfoEntity deviceInfo = hilinkDeviceEntity.getDeviceInfo();
        if (deviceInfo != null) {
            deviceType = deviceInfo.getDeviceType();
            manu = deviceInfo.getManu();
        }
        // An empty or missing type becomes "000", which fails the router test below and returns
        // code -1.
        deviceType = TextUtils.isEmpty(deviceType) ? "000" : deviceType;

        if (!TextUtils.equals(deviceType, "001") && !TextUtils.equals(deviceType, "061") &&
            !DeviceUtils.isHuaweiRepeter(deviceType, manu)) {
            if (callback != null) {
                callback.onResult(-1, "device is not processRouterDevice", null);
            }
            return;
        }

        DeviceControlService.setLogPrefix(hilinkDeviceEntity.getDeviceId());
        Device device = hilinkDeviceEntity.getDevice();
        if (device == null) {
            if (callback != null) {
                callback.onResult(-1, "device is null", null);
            }
            return;
        }
        // Capabilities are cleared and the friendly name is set from the entity before the device
        // is serialized to JSON for the environment helper.
        device.setDeviceCapability(null);
        device.setDeviceSecondCapability(null);
        DeviceInfoResponseEntityModel deviceInfoResponseEntityModel = device.getDeviceInfo();
        if (deviceInfoResponseEntityModel != null) {
            deviceInfoResponseEntityModel.setFriendlyName(hilinkDeviceEntity.getDeviceName());
        }
        DeviceEnvironmentHelper.getInstance().setHilinkDevice(JSON.toJSONString(device));
        DeviceManager.getInstance().setHilinkDeviceInfo(hilinkDeviceEntity);
        // Local devices switch to local mode and turn cloud mode off. Remote devices turn cloud
        // mode on and clear both local flags; the local branch does not touch
        // DeviceEnvironmentHelper.isLocalMode.
        if (device.getIsLocal()) {
            CloudConfigHolder.isCloudMode = false;
            CommonLibUtil.setIsLocalDevice(true);
        } else {
            CommonLibUtil.setIsLocalDevice(false);
            DeviceEnvironmentHelper.isLocalMode = false;
            CloudConfigHolder.isCloudMode = true;
        }
        String deviceEntity = createEntityString(hilinkDeviceEntity, extra);

        // Type "001" posts an event for the home router H5 page, a repeater starts the router app
        // launcher, and the remaining type "061" posts an event for the MBB main activity. Code 0
        // follows each branch, even though the event branches only post the request.
        if (TextUtils.equals(deviceType, "001")) {
            DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.HOME);
            AppLogger.info(true, TAG, "gotoHomeRouterFragmentViewByH5");
            Intent mIntent = new Intent();
            mIntent.putExtra("transfer_device_info_flag", deviceEntity);
            SharedHelpers.postIntentEvent("action_to_HomeRouterFragmentViewByH5", mIntent);
            if (callback != null) {
                callback.onResult(0, "", null);
            }
        } else if (DeviceUtils.isHuaweiRepeter(deviceType, manu)) { //HuaWeiRepeterDevice
            DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.HOME);
            AppLogger.info(true, TAG, "moveToH5MainActivity");
            Intent intent = new Intent();
            intent.setClassName("com.huawei.router", "com.huawei.router.launcher.LauncherActivity");
            intent.putExtra("launch_action", "extender_main");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppLogger.info(true, TAG, "moveToH5MainActivity getIp = ", CommonLibUtil.processString(RestfulServiceConfig.getIp()));
            // The room names of the current home are passed to the router app as a string list.
            ArrayList<String> roomList = new ArrayList<>(Arrays.asList(RoomUtil.getCurrentHomeRoomNames()));
            intent.putStringArrayListExtra("roomList", roomList);
            SafeActivityStarter.INSTANCE.startActivitySafely(AppContext2.getAppContext(), intent);
            if (callback != null) {
                callback.onResult(0, "", null);
            }
        } else {
            DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
            AppLogger.info(true, TAG, "gotoHiLinkMainActivity,isFromShortcut:", false);
            Intent intent = new Intent();
            intent.putExtra("transfer_device_info_flag", deviceEntity);
            SharedHelpers.postIntentEvent("action_to_hilink_main_activity", intent);
            if (callback != null) {
                callback.onResult(0, "", null);
            }
        }
    }

    /**
     * With no extra map, returns the entity JSON unchanged. Otherwise the map is stored as a
     * nested JSON string, not an object. For example, {"a":"b"} becomes "extra":"{\"a\":\"b\"}".
     * If parsing throws, entityObject is still the empty object, so "{}" is returned.
     */
    private String createEntityString(AiLifeDeviceEntity hilinkDeviceEntity, @Nullable Map<String, String> extra) {
        if (extra == null) {
            return JSON.toJSONString(hilinkDeviceEntity);
        }

        JSONObject entityObject = new JSONObject();
        try {
            entityObject = JSON.parseObject(JSON.toJSONString(hilinkDeviceEntity));
            if (entityObject != null) {
                entityObject.put("extra", JSON.toJSONString(extra));
            }
        } catch (JSONException | NumberFormatException exception) {
            AppLogger.error(true, TAG, "createEntityString parse object exception");
        }
        return JSON.toJSONString(entityObject);
    }

    public final void moveToRouterConfigureLogin(AiLifeDeviceEntity deviceEntity) {
        AppLogger.info(true, TAG, "moveToRouterConfigureLoginProcess");
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "HOME&&MBB msgOnItemClick deviceInfo is null");
            return;
        }

        // Only local devices post the configure or login event; for other devices the call does
        // nothing.
        if (deviceEntity.getIsLocalDevice()) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", deviceEntity);
            SharedHelpers.postIntentEvent("account_not_login_router_configure_or_login", intent);
        }
    }
}
