/*
 * Builds and starts the plugin activities that show a device's page, choosing the launcher class
 * and extras from a plugin table row and a device entity. Each entry point builds an Intent
 * through BindIntentFactory, adds extras for the device kind, picks an Activity or the app
 * context, and posts the start to a UI thread or background task, where startPluginOnUiThread or
 * launchPluginActivity performs it. The singleton keeps state shared across launches: the clicked
 * view used for source bounds, a route-click flag, the camera debounce time, the last permission
 * dialog and a per-product failure counter. Missing storage or overlay permission can stop a
 * launch and show a dialog instead.
 */
package cafebabe;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONAware;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.constants.UriConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.base.R;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.host.dto.LoginInfoDto;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;
import com.qihoo360.replugin.RePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;

/**
 * 启动对应的插件设备
 */
public class PluginLauncher {
    private static final String TAG = "hc0";

    /**
     * Monitor used only while creating the singleton, so two threads racing in getInstance build a
     * single PluginLauncher.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * object.
     */
    public static volatile PluginLauncher instance;

    /**
     * Product id whose launch failures mStartPluginFailCount is counting; a failure for a
     * different product resets the count to 3.
     */
    public String mLastProductId;

    /**
     * Failures left before launchPluginActivity may uninstall the plugin: 3 means the third
     * consecutive failure for one product reaches 0.
     */
    public int mStartPluginFailCount = 3;

    /**
     * View the user tapped, copied from ActivityCleaner.clickedView before each launch; its
     * on-screen rectangle becomes the Intent's source bounds, and it is set back to null once the
     * start has run.
     */
    public View mXianwanView;

    /**
     * Set around the call to launchPluginActivity in startHqCameraPlugin; a second call that finds
     * it true returns without launching.
     */
    public boolean mIsStartPluginOperation = false;

    /**
     * Time in milliseconds of the last startHqCameraPlugin call, used to drop calls that come
     * within 1000 ms of the previous one.
     */
    public long mLastTimeClick = 0L;

    /**
     * The "isClick" extra is sent as the negation of this flag; every launch resets it to false,
     * so it affects one launch only.
     */
    public boolean mIsRouteClick = false;

    /**
     * Last permission dialog created here; while it is visible, neither permission path builds
     * another one on top of it.
     */
    public BaseDialogFragment mPermissionDialog;

    /**
     * 获取实例
     *
     * @return PluginLauncher
     */
    public static PluginLauncher getInstance() {
        // Double-checked locking: the first test avoids taking LOCK once the instance exists, the
        // second stops a thread that waited on LOCK from creating another.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PluginLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * 启动插件设备页面
     *
     * @param tableEntry 版本表
     * @param entity 设备信息
     * @param isAllowUpdate isAllowUpdate
     * @param pushPluginEntity pushPluginEntity
     */
    public void startPluginActivity(PluginInfoTable tableEntry, AiLifeDeviceEntity entity, boolean isAllowUpdate,
        PushPluginEntity pushPluginEntity) {
        // Both are needed to pick the launcher class and fill extras, so the launch is abandoned
        // with only a log.
        if (tableEntry == null || entity == null) {
            Log.warn(true, TAG, "table == null or entity == null");
            return;
        }
        String launcherClassName = tableEntry.getLauncherClassName();
        String launcherParams = tableEntry.getLauncherParams();

        // Offline devices open the plugin's offline class and parameters, except accessories and
        // home-vision devices, which keep the normal launcher even when offline.
        if ("offline".equalsIgnoreCase(entity.getStatus()) && !ProductUtils.isAccessory(entity.getProdId())
            && !ProductUtils.isHomeVisionDevice(entity.getProdId())) {
            launcherClassName = tableEntry.getOfflineClassName();
            launcherParams = tableEntry.getOfflineParams();
        }

        // A null Intent means the factory could not build one for this plugin name and class, and
        // nothing is started.
        final Intent intent = BindIntentFactory.createIntent(tableEntry.getPluginName(), launcherClassName);

        if (intent == null) {
            Log.warn(true, TAG, "plugin intent is null");
            return;
        }
        // NEW_TASK lets the Intent also be started from a non-Activity context; CLEAR_TOP reuses a
        // plugin page already in the stack instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final boolean fromSystemUi = ConnectionState.getInstance().fromSystemUi;
        intent.putExtra("fromSystemUi", fromSystemUi);
        intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
        final boolean fromMinus = ConnectionState.getInstance().fromMinusScreen;
        intent.putExtra("fromMinus", fromMinus);
        // Turns the table's launcher parameter string and the device entity into the base extras
        // bundle; fillParamsAndStart adds more keys to this same bundle.
        final Bundle skipMap = LaunchParamsBuilder.build(launcherParams, entity, isAllowUpdate);
        // For products on the registration list the start waits for HiCarBleRegister;
        // HiCarInitCallback receives every piece needed to finish the launch when registration
        // reports back.
        if (ProductUtils.isHiCarRegisterDevice(tableEntry.getProductId())) {
            HiCarBleRegister.getInstance().register(tableEntry.getProductId(), new HiCarInitCallback(this, tableEntry,
                entity, skipMap, pushPluginEntity, intent));
        } else {
            Log.info(true, TAG, "startPluginActivity is not HicarBleRegister device");
            fillParamsAndStart(tableEntry, entity, pushPluginEntity, intent, skipMap);
        }
    }

    /**
     * Second half of startPluginActivity: completes the extras and chooses where to start from.
     * Returns silently if the entity, Intent or bundle is missing.
     */
    public void fillParamsAndStart(PluginInfoTable tableEntry, AiLifeDeviceEntity entity,
        PushPluginEntity pushPluginEntity, Intent intent, Bundle skipMap) {
        if (entity == null || intent == null || skipMap == null) {
            return;
        }
        // Added before putExtras so that the flag is copied into the Intent with the rest of the
        // bundle.
        skipMap.putBoolean("hasDeviceNewVersion", hasNewVersion(entity));
        intent.putExtras(skipMap);
        // The builders below each check the product kind and return early when it does not match,
        // so at most the relevant ones add keys; they run in this order, so a later builder
        // overwrites a key an earlier one set, such as "countryCode".
        putLauncherExtras(intent, entity);
        buildHeadsetParameters(intent, entity);
        buildSmartSpeakerParameters(intent, entity);
        buildHomeVisionParameters(tableEntry, intent, entity);
        buildHsHwLockParameters(tableEntry, intent, entity);

        // Captured now because ActivityCleaner.clickedView may change before the posted start
        // runs; canStartPlugin needs this view to be non-null.
        mXianwanView = ActivityCleaner.clickedView;
        Activity activity = LiveActivityStack.getInstance()
            .getActivityInstance("com.huawei.smarthome.activity.MainActivity");
        // A launch from the security-skill push starts from whatever Activity is currently on top
        // instead of the main screen.
        if (pushPluginEntity != null && pushPluginEntity.isFromSecuritySkill()
            && AppContextHelper.sTopActivity != null) {
            activity = AppContextHelper.sTopActivity.get();
        }

        // With no Activity, or for a push launch, the start goes through BackgroundTaskExecutor
        // using the application context, and NEW_TASK is needed because that context is not an
        // Activity.
        if (activity == null || (pushPluginEntity != null && pushPluginEntity.isFromPush())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BackgroundTaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    startPluginOnUiThread(PluginLauncher.this, entity, intent, AppContextHelper.getAppContext());
                }
            });
        } else {
            // This branch also runs when pushPluginEntity is null. activity is then the
            // MainActivity lookup, which is known to be non-null here.
            final Activity targetActivity = activity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPluginOnUiThread(PluginLauncher.this, entity, intent, targetActivity);
                }
            });
        }
    }

    /**
     * Runs the actual start for startPluginActivity and launchDeviceManage. Logs and returns when
     * any argument is null; an ActivityNotFoundException is caught and logged rather than
     * propagated.
     */
    public static void startPluginOnUiThread(PluginLauncher pluginLauncher, AiLifeDeviceEntity entity,
        Intent intent, Context activity) {
        if (entity == null || intent == null || activity == null) {
            Log.warn(true, TAG, "start plugin params error");
            return;
        }
        String productId = entity.getProdId();
        // Accessories, home-vision devices and smart speakers in pad landscape mode get
        // StatusBarHelper initialised on the launching context before the plugin opens.
        boolean isSpecialDevice = ProductUtils.isAccessory(productId) || ProductUtils.isHomeVisionDevice(productId)
            || ProductUtils.isSmartSpeaker(productId);
        if (DeviceLayoutUtils.isPadLandscape(activity) && isSpecialDevice) {
            StatusBarHelper statusBarHelper = new StatusBarHelper();
            statusBarHelper.init(activity);
        }
        try {
            boolean isStart = pluginLauncher.launchPluginIntent(activity, intent, entity.getDeviceInfo());
            Log.info(true, TAG, " startPluginActivityOnUiThread | Plugin startup isStart:", isStart);
            // Checked after the start and before mXianwanView is cleared, because canStartPlugin
            // needs that view: when the animated path applies, the default transition is replaced
            // with no_anim, otherwise ActivityCleaner is reset.
            if (!pluginLauncher.canStartPlugin(activity, entity.getProdId())) {
                ActivityCleaner.reset();
            } else {
                AppContextHelper.mainActivity.overridePendingTransition(
                    com.huawei.smarthome.homecommon.R.anim.no_anim, com.huawei.smarthome.homecommon.R.anim.no_anim);
            }
            // Cleared so that a later launch without a fresh tap does not reuse this view's
            // bounds.
            pluginLauncher.mXianwanView = null;
            // A failed start kills the plugin processes so the next attempt starts them anew.
            if (!isStart) {
                Log.error(true, TAG, "Kill plugin processes, let replugin reset.");
                ProcessKiller.killPluginProcesses();
            }
        } catch (ActivityNotFoundException activityNotFoundException) {
            Log.error(true, TAG, "not found activity");
        }
    }

    /**
     * Opens the plugin with launch_action "launch_device_manage". Unlike startPluginActivity it
     * has no offline class, no device-kind builders and no registration step.
     */
    public final void launchDeviceManage(PluginInfoTable tableEntry, AiLifeDeviceEntity entity) {
        String className = tableEntry.getLauncherClassName();
        Intent intent = BindIntentFactory.createIntent(tableEntry.getPluginName(), className);
        if (intent == null) {
            Log.warn(true, TAG, "plugin intent is null");
            return;
        }
        intent.putExtra("launch_action", "launch_device_manage");

        // The system-UI flag is sent under both "from_system_ui" and "fromSystemUi", so a plugin
        // that reads either key gets it.
        boolean fromSystemUi = ConnectionState.getInstance().fromSystemUi;
        intent.putExtra("from_system_ui", fromSystemUi);
        intent.putExtra("fromSystemUi", fromSystemUi);
        intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
        boolean fromMinus = ConnectionState.getInstance().fromMinusScreen;
        intent.putExtra("fromMinus", fromMinus);
        final Activity activity;
        // When the app is connected to this outdoor CPE device, the plugin also receives the CPE
        // domain, the token and session from OutdoorCpeSession, and is_need_login set to true; the
        // other extras are the same in both branches.
        if (OutdoorCpeControlManager.isConnectThisDevice(entity.getDeviceId())) {
            intent.putExtra("productId", entity.getProdId());
            // Room names of the current home are copied into an ArrayList because
            // putStringArrayListExtra needs that type.
            ArrayList<String> deviceRoom = new ArrayList<>(Arrays.asList(RoomUtil.getCurrentHomeRoomNames()));
            intent.putStringArrayListExtra("roomList", deviceRoom);
            intent.putExtra("locale", LanguageUtil.getLocale());
            // The whole device entity goes to the plugin as a fastjson string under
            // "transfer_device_info_flag".
            intent.putExtra("transfer_device_info_flag", JSON.toJSONString(entity));
            intent.putExtra("domain", DataBaseApi.getOutdoorCpeDomain());
            intent.putExtra("token", OutdoorCpeSession.token);
            intent.putExtra("session", OutdoorCpeSession.session);
            intent.putExtra("is_need_login", true);
        } else {
            intent.putExtra("productId", entity.getProdId());
            ArrayList<String> deviceRoom = new ArrayList<>(Arrays.asList(RoomUtil.getCurrentHomeRoomNames()));
            intent.putStringArrayListExtra("roomList", deviceRoom);
            intent.putExtra("locale", LanguageUtil.getLocale());
            intent.putExtra("transfer_device_info_flag", JSON.toJSONString(entity));
        }
        putLauncherExtras(intent, entity);
        mXianwanView = ActivityCleaner.clickedView;
        activity = LiveActivityStack.getInstance()
            .getActivityInstance("com.huawei.smarthome.activity.MainActivity");
        // Only CLEAR_TOP is added when starting from the main Activity; the app-context path below
        // also adds NEW_TASK, which a non-Activity context requires.
        if (activity != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPluginOnUiThread(PluginLauncher.this, entity, intent, activity);
                }
            });
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BackgroundTaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    startPluginOnUiThread(PluginLauncher.this, entity, intent, AppContextHelper.getAppContext());
                }
            });
        }
    }

    /**
     * Copies extendParam and extendData from the device's jumpFrom JSON into the Intent. When
     * jumpFrom does not parse, or a field is null, that extra is left out.
     */
    public final void putLauncherExtras(Intent intent, AiLifeDeviceEntity entity) {
        LauncherDataEntity launcherDataEntity = JsonUtil.parseObject(entity.getJumpFrom(),
            LauncherDataEntity.class);
        if (launcherDataEntity != null && launcherDataEntity.getExtendParam() != null) {
            intent.putExtra("extendParam", launcherDataEntity.getExtendParam());
        }

        if (launcherDataEntity != null && launcherDataEntity.getExtendData() != null) {
            intent.putExtra("extendData", launcherDataEntity.getExtendData());
        }
    }

    /**
     * Decides whether a launch uses the tapped view as source bounds and no_anim transitions. All
     * must hold: non-null context and product id, outline support, product is an accessory,
     * router/MBB device, smart speaker or home vision, a captured mXianwanView, a live main
     * Activity, ActivityCleaner support, and no external launch.
     */
    public final boolean canStartPlugin(Context activity, String productId) {
        if (activity == null || TextUtils.isEmpty(productId)) {
            Log.warn(true, TAG, "context is null or productId is empty");
            return false;
        }
        if (!BlurOutlineHelper.isOutlineSupported()) {
            return false;
        }

        boolean isRouterDevice = ProductUtils.isRouterMbbDevice(productId);
        boolean isAccessory = ProductUtils.isAccessory(productId) || isRouterDevice
            || ProductUtils.isSmartSpeaker(productId) || ProductUtils.isHomeVisionDevice(productId);
        if (!isAccessory) {
            Log.warn(true, TAG, "is not earphone");
            return false;
        }
        // For example, a headset opened from a tap on the main screen passes; the same headset
        // opened from an external launch, or after mXianwanView was cleared, returns false.
        return this.mXianwanView != null && AppContextHelper.mainActivity != null
            && ActivityCleaner.isSupported(activity) && !ConnectionState.getInstance().isExternalLaunch();
    }

    /**
     * buildHsHwLockParameters
     *
     * @param tableEntry tableEntry
     * @param intent intent
     * @param entity entity
     */
    protected void buildHsHwLockParameters(PluginInfoTable tableEntry, Intent intent, AiLifeDeviceEntity entity) {
        // Adds the lock plugin's extras, only for device type "A0B" and only when the device info
        // is present.
        if (tableEntry == null) {
            return;
        }
        if (entity.getDeviceType().equals("A0B")) {
            DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
            if (deviceInfoEntity == null) {
                Log.warn(true, TAG, "buildHwLockParameters entity is null, return");
                return;
            }
            intent.putExtra("countryCode", CustCommUtil.getCountryCode());
            intent.putExtra("lang", LanguageUtil.getLanguage());
            AppBuildHelper.init();
            // Always sent as false; AppBuildHelper.init() is called just before it, but no value
            // from it is read here.
            intent.putExtra("isBetaVersion", false);
            intent.putExtra("smarthomeCloudUrl", IotHostManager.getInstance().getCloudUrl() + "/");
            intent.putExtra("smarthomeCdnUrl", IotHostManager.getInstance().getCloudUrlH5());
            // Landscape is reported as 1 only when the device is a pad and is in landscape; magic
            // window is likewise sent as 1 or 0.
            boolean landscape = DeviceLayoutUtils.isPadDevice()
                && DeviceLayoutUtils.isPadLandscape(AppContextHelper.getAppContext());
            intent.putExtra("landscapeStatus", landscape ? 1 : 0);
            int windowStatus = DeviceLayoutUtils.isMagicWindowEnabled() ? 1 : 0;
            intent.putExtra("magicWindowStatus", windowStatus);
            intent.putExtra("deviceInfo", JsonUtil3.toJson(entity));
            ArrayList<String> deviceRoom = new ArrayList<>(Arrays.asList(RoomUtil.getCurrentHomeRoomNames()));
            intent.putStringArrayListExtra("roomList", deviceRoom);
        }
    }

    /**
     * buildHomeVisionParameters
     *
     * @param tableEntry 版本表
     * @param intent intent
     * @param entity entity
     */
    protected void buildHomeVisionParameters(PluginInfoTable tableEntry, Intent intent, AiLifeDeviceEntity entity) {
        // Adds the home-vision plugin's extras; any other product, or a missing table row, returns
        // before any extra is written.
        if (!ProductUtils.isHomeVisionDevice(entity.getProdId()) || tableEntry == null) {
            Log.warn(true, TAG, "buildHeadsetParameters not home vision or table invalid, return");
            return;
        }
        if (entity.getDeviceInfo() == null) {
            Log.warn(true, TAG, "buildHeadsetParameters entity is null, return");
            return;
        }
        intent.putExtra("countryCode", CustCommUtil.getCountryCode());
        intent.putExtra("lang", LanguageUtil.getLanguage());
        AppBuildHelper.init();
        intent.putExtra("isBetaVersion", false);
        intent.putExtra("smarthomeCloudUrl", IotHostManager.getInstance().getCloudUrl() + "/");
        intent.putExtra("smarthomeCdnUrl", IotHostManager.getInstance().getCloudUrlH5());
        boolean landscape = DeviceLayoutUtils.isPadDevice()
            && DeviceLayoutUtils.isPadLandscape(AppContextHelper.getAppContext());
        intent.putExtra("landscapeStatus", landscape ? 1 : 0);
        int windowStatus = DeviceLayoutUtils.isMagicWindowEnabled() ? 1 : 0;
        intent.putExtra("magicWindowStatus", windowStatus);
        // The plugin version from the table row decides the format: at or above 1101000301 homeId
        // and deviceInfo are sent plain, below it both pass through EncodeUtil.encode.
        int versionCode = tableEntry.getVersionCode();
        String homeId = entity.getHomeId();
        // 新版本插件直接传明文参数，旧版本插件需要编码
        if (versionCode >= 1101000301) {
            // The login info from the database is turned into a JSON object and then into its JSON
            // text; when that yields no value, the branch falls back to ListOps.ofNullable("").
            ListOps<String> loginInfo = ListOps.ofNullable(
                JsonUtil3.toJsonObject(LoginInfoDto.fromTable(DataBaseApi.getHmsLoginInfo())))
                .map(JSONAware::toJSONString);
            intent.putExtra("loginInfo", (loginInfo.value == null ? ListOps.ofNullable("") : loginInfo).value);
            intent.putExtra("homeId", homeId);
            intent.putExtra("deviceInfo", JsonUtil3.toJson(entity));
        } else {
            // In the older format only homeId and deviceInfo are encoded; loginInfo stays plain
            // JSON.
            intent.putExtra("loginInfo", JsonUtil3.toJson(LoginInfoDto.fromTable(DataBaseApi.getHmsLoginInfo())));
            intent.putExtra("homeId", EncodeUtil.encode(homeId));
            intent.putExtra("deviceInfo", EncodeUtil.encode(JsonUtil3.toJson(entity)));
        }
        // Passes the stored "threeinoneUserExperienceStatus" value through to the plugin
        // unchanged.
        intent.putExtra("userExperienceStatus", DataBaseApi.getInternalStorage("threeinoneUserExperienceStatus"));
    }

    /**
     * buildHeadsetParameters
     *
     * @param intent intent
     * @param entity entity
     */
    public void buildHeadsetParameters(Intent intent, AiLifeDeviceEntity entity) {
        // Adds headset extras only for accessories with device info present; otherwise it returns
        // after logging and writes nothing.
        if (intent == null || entity == null || !ProductUtils.isAccessory(entity.getProdId())) {
            Log.warn(true, TAG, "buildHeadsetParameters not headset, return");
            return;
        }
        DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
        if (deviceInfoEntity == null) {
            Log.warn(true, TAG, "buildHeadsetParameters entity is null, return");
            return;
        }
        String productId = entity.getProdId();
        intent.putExtra("productId", productId);
        // The sub-product id is looked up from the product and device ids and sent only when it is
        // non-empty.
        String subProdId = DeviceUriCommUtils.getSubProductId(entity.getProdId(), entity.getDeviceId());
        if (!TextUtils.isEmpty(subProdId)) {
            intent.putExtra("subProdId", subProdId);
        }
        String mac = deviceInfoEntity.getMac();
        intent.putExtra("language", LanguageUtil.getLanguage());
        intent.putExtra("countryCode", CustCommUtil.getCountryCode());
        intent.putExtra("mac", mac);
        intent.putExtra("deviceName", entity.getDeviceName());
        intent.putExtra("deviceId", entity.getDeviceId());
        // When the product supports sub-product ids but the device has none yet, "registered" is
        // false and the method returns early with "otherDevice" attached, skipping the region
        // checks below.
        if (ProductUtils.isSupportSubProductId(productId) && TextUtils.isEmpty(deviceInfoEntity.getSubProductId())) {
            intent.putExtra("registered", false);
            Log.info(true, TAG, "device ", SharedHelpers.concat(productId, deviceInfoEntity.getSubProductId()), "->",
                LogMasker.maskSensitive(mac), " Registered: ", false, ", isNeedUpdateSubId ",
                true);
            intent.putExtra("otherDevice", entity);
            return;
        }
        boolean isRegister;
        // Domestic and China regions count as registered when AccessoryBluetoothManager knows the
        // MAC.
        boolean isRegionCN = CustCommUtil.isDomesticRegion() || CustCommUtil.isChinaRegion();
        if (isRegionCN) {
            isRegister = AccessoryBluetoothManager.isBluetoothRegistered(mac);
            Log.info(true, TAG, "device ", SharedHelpers.concat(productId, deviceInfoEntity.getSubProductId()), "->",
                LogMasker.maskSensitive(mac), " Registered: ", isRegister, ", isNeedUpdateSubId ", false);
            intent.putExtra("registered", isRegister);
        } else {
            if (CustCommUtil.isGlobalRegion()) {
                // Global region counts as registered only when serial number, firmware version and
                // hardware version are all non-empty; for example a device with an empty firmware
                // version gets "registered" false.
                isRegister = !TextUtils.isEmpty(deviceInfoEntity.getSn())
                    && !TextUtils.isEmpty(deviceInfoEntity.getFirmwareVersion())
                    && !TextUtils.isEmpty(deviceInfoEntity.getHardwareVersion());
                Log.info(true, TAG, "device ", SharedHelpers.concat(productId, deviceInfoEntity.getSubProductId()),
                    "->", LogMasker.maskSensitive(mac), " Registered: ", isRegister, ", isNeedUpdateSubId ", false);
                intent.putExtra("registered", isRegister);
            } else {
                // Outside these regions no "registered" extra is written, but "otherDevice" is
                // still attached below.
                Log.warn(true, TAG, "wrong region");
            }
        }
        intent.putExtra("otherDevice", entity);
    }

    /**
     * buildSmartSpeakerParameters
     *
     * @param intent intent
     * @param entity entity
     */
    protected void buildSmartSpeakerParameters(Intent intent, AiLifeDeviceEntity entity) {
        // Adds the speaker plugin's extras, only for smart-speaker products; launch_action becomes
        // "speaker_function".
        if (!ProductUtils.isSmartSpeaker(entity.getProdId())) {
            Log.warn(true, TAG, "buildSmartSpeakerParameters not smart speaker, return");
            return;
        }
        intent.putExtra("launch_action", "speaker_function");
        intent.putExtra("deviceEntityString", JSON.toJSONString(entity));
        intent.putExtra("Host_url_root_path", IotHostManager.getInstance().getCloudUrlRootPath());
        intent.putExtra("Host_url", IotHostManager.getInstance().getCloudUrl());
        intent.putExtra("Speaker_url", SpeakerCloudHttp.getUrlSessionPre());
        AppBuildHelper.init();
        intent.putExtra("isBetaVersion", false);
        boolean isStereoDevice = SpeakerStereoManager.getInstance().isStereoDevice(entity.getDevId());
        intent.putExtra("isStereoDevice", isStereoDevice);
        // Tells the speaker plugin whether a newer version of the installed "smartSpeakerPlugin"
        // exists, taken from PluginUtil.
        intent.putExtra("versionData",
            PluginUtil.isExistNewVersion(PluginUtil.getMatchedPluginInfo("smartSpeakerPlugin")));
        MainHelpEntity deviceListTable = DeviceUtils.getDeviceListTable(entity.getProdId());
        // "hasSubDeviceList" is sent only when the device list table has an entry for the product;
        // it is true when that entry lists at least one sub product id.
        if (deviceListTable != null) {
            List<String> subDevices = deviceListTable.getProdIdList();
            intent.putExtra("hasSubDeviceList", subDevices != null && !subDevices.isEmpty());
        }
        DeviceProfileConfig deviceProfileConfig =
            DeviceProfileManager.getDeviceProfile(entity.getProdId());
        // Defaults to an empty string when the product has no device profile, so the extra is
        // always present.
        String saleInfoVersion = "";
        if (deviceProfileConfig != null) {
            saleInfoVersion = deviceProfileConfig.getSaleInfoVersion();
        }
        intent.putExtra("saleInfoVersion", saleInfoVersion);
        intent.putExtra("language", LanguageUtil.getLanguage());
        intent.putExtra("kuGouLinkStatus", DataBaseApi.getInternalStorage("kuGouLinkStatus"));

        boolean isConnectExpend = false;
        ConnectionState connectionState = ConnectionState.getInstance();
        String deviceId = entity.getDeviceId();
        // Reads whether this device was marked as launched from FA in faLaunchMap; only the exact
        // value "true" counts.
        if (connectionState.faLaunchMap != null && !TextUtils.isEmpty(deviceId)) {
            String temp = connectionState.faLaunchMap.get(deviceId);
            isConnectExpend = TextUtils.equals(temp, "true");
        }
        intent.putExtra("isFromFa", isConnectExpend);

        ConnectionState connectionStateNext = ConnectionState.getInstance();
        String deviceIdUpdate = entity.getDeviceId();
        // The mark is overwritten with "false" right after reading, so it applies to this launch
        // only; the next launch of the same device reads false unless it is set again.
        if (connectionStateNext.faLaunchMap != null
            && !TextUtils.isEmpty(deviceIdUpdate)) {
            connectionStateNext.faLaunchMap.put(deviceIdUpdate, "false");
        }

        // Music info is attached only to a launch that read the FA mark as "true".
        if (isConnectExpend) {
            intent.putExtra("musicInfoFromFa", ConnectionState.faMusicInfo);
        }
    }

    /**
     * launchPluginIntent
     *
     * @param act act
     * @param intent intent
     * @param deviceInfo deviceInfo
     * @return isStart
     */
    public final boolean launchPluginIntent(Context act, Intent intent, DeviceInfoEntity deviceInfo) {
        // Starts the Intent through BindIntentFactory and returns whether the start succeeded. A
        // null device info returns false at once.
        Log.info(true, TAG, "DelegetReplugin startActivity!");
        boolean isStart = false;
        if (deviceInfo == null) {
            return isStart;
        }

        // On the animated path the tapped view's global visible rectangle becomes the source
        // bounds, and "isClick" is the negation of mIsRouteClick.
        if (canStartPlugin(act, deviceInfo.getProductId())) {
            Rect bound = new Rect();
            this.mXianwanView.getGlobalVisibleRect(bound);
            Log.info(true, TAG, "rect:", bound.toString());
            intent.setSourceBounds(bound);

            intent.putExtra("isClick", !this.mIsRouteClick);
        }
        // Reset whether or not the animated path was taken, so a route click marks just one
        // launch.
        this.mIsRouteClick = false;

        // Storage permission is required only for device type "008": such a device without the
        // permission gets a request on the main Activity and the method returns false, and the
        // caller then kills the plugin processes. Any other type starts regardless.
        if (AppPermissionManager.getInstance().hasStoragePermission()) {
            isStart = BindIntentFactory.startPlugin(act, intent);
        } else if (TextUtils.equals(deviceInfo.getDeviceType(), "008")) {
            Log.info(true, TAG, "no storage permission");
            Activity activity = AppContextHelper.mainActivity;
            if (activity != null) {
                requestStoragePermission(activity);
            }
        } else {
            isStart = BindIntentFactory.startPlugin(act, intent);
        }
        return isStart;
    }

    /**
     * True only when the device maps to an upgrade item that reports both a new version and
     * online; a null entity or no upgrade item gives false.
     */
    public final boolean hasNewVersion(AiLifeDeviceEntity entity) {
        if (entity == null) {
            return false;
        }
        DeviceUpgradeItem deviceUpgradeItem = DeviceUpgradeHelper.toUpgradeItem(entity);
        if (deviceUpgradeItem == null) {
            return false;
        }
        Log.warn(true, TAG, " device, upgradeItem = ", LogMasker.maskSensitive(deviceUpgradeItem.toString()));
        if (deviceUpgradeItem.isHasNewVersion() && deviceUpgradeItem.isOnline()) {
            Log.warn(true, TAG, " hasDeviceNewVersion = true");
            return true;
        }
        return false;
    }

    /**
     * Opens the system overlay-permission settings page for this app's package. Below Android M
     * nothing happens, because that settings action only exists from M on.
     */
    public static void requestOverlayPermission(PluginLauncher pluginLauncher, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            SafeActivityStarter.instance.startActivityDirect(activity, intent);
        }
    }

    /**
     * 启动插件
     *
     * @param tableEntry 版本表
     * @param entity 设备信息
     */
    public void openDevicePlugin(PluginInfoTable tableEntry, AiLifeDeviceEntity entity) {
        // Sends the device either to router configuration or to the device-manage page; a null
        // table row or entity returns after logging.
        if (tableEntry == null || entity == null) {
            Log.warn(true, TAG, "table == null or entity == null");
            return;
        }
        // An offline device goes straight to the device-manage page, skipping the scan and AP
        // checks.
        if ("offline".equals(entity.getStatus())) {
            launchDeviceManage(tableEntry, entity);
            return;
        }
        String deviceId = entity.getDeviceId();
        // Devices found by scan or in AP mode go to the router configuration login instead of a
        // plugin.
        if (ApScanSupport.isScanDevice(deviceId) || ApScanSupport.isApDevice(deviceId)) {
            DeviceJumpHelper2.instance.moveToRouterConfigureLogin(entity);
        } else {
            launchDeviceManage(tableEntry, entity);
        }
    }

    /**
     * Opens a camera plugin. A launch that is not from a push has no push entity: an empty one
     * stands in, so the plugin gets no message id and the default page.
     */
    public void startCameraPluginActivity(PluginInfoTable tableEntry, AiLifeDeviceEntity entity,
        boolean isAllowUpdate, PushPluginEntity pushPluginEntity) {
        startHqCameraPlugin(tableEntry, entity, isAllowUpdate,
            pushPluginEntity != null ? pushPluginEntity : new PushPluginEntity());
    }

    /**
     * 启动HqCamera插件设备页面
     *
     * @param tableEntry 版本表
     * @param entity 设备信息
     * @param isAllowUpdate isAllowUpdate
     * @param pushPluginEntity pushPluginEntity
     */
    public void startHqCameraPlugin(PluginInfoTable tableEntry, AiLifeDeviceEntity entity, boolean isAllowUpdate,
        PushPluginEntity pushPluginEntity) {
        // Opens a camera plugin page after resolving the camera uuid and filling its extras, then
        // hands off to launchPluginActivity.
        if (entity == null) {
            Log.warn(true, TAG, " startHQCameraActivity entity is null or isFrequentOperation() is true");
            return;
        }

        // mLastTimeClick is updated before the interval test, so every call, rejected or not,
        // restarts the 1000 ms window: with calls 600 ms apart, each one after the first is
        // dropped.
        long currentTime = System.currentTimeMillis();
        long tempTime = currentTime - mLastTimeClick;
        mLastTimeClick = currentTime;
        if (tempTime < 1000L) {
            Log.warn(true, TAG, " click too often:interval = ", tempTime);
            Log.warn(true, TAG, " startHQCameraActivity entity is null or isFrequentOperation() is true");
            return;
        }

        if (tableEntry == null || pushPluginEntity == null) {
            Log.warn(true, TAG, " startHQCameraActivity table or pluginEntity is null");
            return;
        }

        // The uuid comes first from the deviceInfo service's "deviceID" property, used only when
        // it is a String.
        Object deviceInfoUuid = PluginUtil.getDeviceServiceProperty(entity, "deviceInfo", "deviceID");
        DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }

        String deviceUuid = null;
        if (deviceInfoUuid instanceof String) {
            deviceUuid = (String) deviceInfoUuid;
            Log.info(true, TAG, " device uuid = ", LogMasker.maskSensitive(deviceUuid));
        }

        // Without that property the serial number is used, lower-cased, but only for product
        // "113J" with a serial not starting "55040419"; for example a serial "ABC123" gives uuid
        // "abc123".
        if (TextUtils.isEmpty(deviceUuid)) {
            String deviceSn = deviceInfo.getSn();
            if (TextUtils.isEmpty(deviceSn)) {
                Log.warn(true, TAG, "deviceSn is empty");
            } else if (TextUtils.equals(deviceInfo.getProductId(), "113J")
                && !deviceSn.startsWith("55040419")) {
                deviceUuid = deviceSn.toLowerCase(Locale.ENGLISH);
            }
        }
        // With no uuid the user sees a toast and the plugin is not opened.
        if (TextUtils.isEmpty(deviceUuid)) {
            Log.warn(true, TAG, " device uuid is null");
            ToastUtil.showToast(AppContextHelper.getAppContext(),
                R.string.homecommon_sdk_IDS_device_haiQue_deviceId_null);
            return;
        }
        // stringBundle gives a Bundle that already holds "uuid"; the other camera extras are added
        // to it.
        Bundle skipMap = SharedHelpers.stringBundle("uuid", deviceUuid);
        skipMap.putString("mac", deviceInfo.getMac());
        skipMap.putString("sdkVersion", deviceInfo.getSoftwareVersion());
        skipMap.putBoolean("hasDeviceNewVersion", hasNewVersion(entity));
        skipMap.putString("deviceId", entity.getDeviceId());
        skipMap.putString("deviceName", entity.getDeviceName());
        skipMap.putString("deviceRoomName", entity.getRoomName());
        skipMap.putStringArray("roomList", RoomUtil.getCurrentHomeRoomNames());
        // "hasNewVersion" carries the caller's isAllowUpdate flag, while "hasDeviceNewVersion"
        // comes from the device's upgrade item.
        skipMap.putBoolean("hasNewVersion", isAllowUpdate);
        String role = entity.getRole();
        Log.warn(true, TAG, " role = ", role);
        // An empty role is sent as "owner".
        skipMap.putString("role", TextUtils.isEmpty(role) ? "owner" : role);
        skipMap.putSerializable("locale", LanguageUtil.getLocale());

        String productId = tableEntry.getProductId();
        if (!TextUtils.isEmpty(productId)) {
            // Product "113J" receives the stored openId; products on the Dophigo camera list
            // receive a "deviceStatus" query string instead; any other product gets neither.
            if (TextUtils.equals(productId, "113J")) {
                String OpenId = OpenIdConfig.openId;
                skipMap.putString("openId", OpenId);
            } else if (PluginApi.getInstance().getDophigoCameraProductList().contains(productId)) {
                StringBuilder stringBuilder = buildCloudStatusQuery();
                String status = entity.getStatus();
                // Only "online" and "offline" are appended; any other status leaves the query
                // ending in "status=".
                if (TextUtils.equals(status, "online")) {
                    stringBuilder.append("online");
                } else if (TextUtils.equals(status, "offline")) {
                    stringBuilder.append("offline");
                } else {
                    Log.info(true, TAG, "other status");
                }
                skipMap.putString("deviceStatus", stringBuilder.toString());
                Log.info(true, TAG, "setVendorParameters stringBuilder : ", stringBuilder.toString());
            } else {
                Log.info(true, TAG, "No need to set other parameters");
            }
        }
        // A push entity without a message id or sub page still works: "invoke_intent" then falls
        // back to the literal "defalut", which the plugin receives as written.
        skipMap.putString("msgId", pushPluginEntity.getMsgId());
        // The access id is sent to the plugin and later used by launchPluginActivity as the key
        // under which the plugin's package name is recorded.
        String accessId = PluginUtil.getAccessId(entity.getDeviceId());
        skipMap.putString("accessId", accessId);
        String startPluginSubPage = pushPluginEntity.getStartPluginSubPage();
        if (!TextUtils.isEmpty(startPluginSubPage)) {
            skipMap.putString("invoke_intent", startPluginSubPage);
        } else {
            skipMap.putString("invoke_intent", "defalut");
            Log.warn(true, TAG, "startPluginSubPage is empty,start default page");
        }

        Intent intent = BindIntentFactory.createIntent(tableEntry.getPluginName(), tableEntry.getLauncherClassName());
        if (intent == null) {
            return;
        }
        intent.putExtras(skipMap);
        intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
        putLauncherExtras(intent, entity);
        final Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
        // The launch needs a current Activity to post to and the plugins map to record into; with
        // either missing it stops here.
        if (activity == null || AppContextHelper.getInstance().getPlugins() == null) {
            Log.warn(true, TAG, " startHQCameraActivity:Startup plugin failed");
            return;
        }

        if (this.mIsStartPluginOperation) {
            return;
        }
        this.mIsStartPluginOperation = true;

        launchPluginActivity(tableEntry, activity, accessId, intent, entity);
        this.mIsStartPluginOperation = false;
    }

    /**
     * Builds the start of the "deviceStatus" query from the cloud host: "cloud=vendor&" or
     * "cloud=debug&" for the two named hosts, nothing for any other, always followed by "status=";
     * startHqCameraPlugin appends the status, giving for example "cloud=vendor&status=online" or,
     * on any other host, "status=offline".
     */
    public StringBuilder buildCloudStatusQuery() {
        // 14 is only the initial capacity; the builder grows if the text is longer.
        StringBuilder stringBuilder = new StringBuilder(14);
        if (TextUtils.equals(IotHostManager.getInstance().getCloudHostServer(),
            UriConstants.getWuhanAppCloudHostName())) {
            stringBuilder.append("cloud=").append("vendor").append("&");
        } else if (TextUtils.equals(IotHostManager.getInstance().getCloudHostServer(),
            UriConstants.getIftttAppCloudHostName())) {
            stringBuilder.append("cloud=").append("debug").append("&");
        } else {
            Log.info(true, TAG, "splicingCloudType Commercial");
        }
        stringBuilder.append("status=");
        return stringBuilder;
    }

    /**
     * Records the access id against the plugin package, then on the Activity's UI thread checks
     * permissions, starts the plugin, and handles failures. The caller's Intent must already hold
     * every extra.
     */
    public final void launchPluginActivity(
        final PluginInfoTable tableEntry, final Activity activity, final String accessId, final Intent intent,
        final AiLifeDeviceEntity entity) {
        if (AppContextHelper.getInstance().getPlugins() != null) {
            // The map entry is written before the permission checks, so it exists even when the
            // start below is stopped by a missing permission.
            AppContextHelper.getInstance().getPlugins().put(accessId, tableEntry.getPackageName());
        }
        this.mXianwanView = ActivityCleaner.clickedView;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
                String productId = deviceInfoEntity.getProductId();

                boolean isCompletedPermissions;
                // Products on the Haique-similar list need storage and overlay permission; any
                // other product needs only the storage check, which applies just to device type
                // "008".
                if (PluginApi.getInstance().getHaiqueSimilarDevices().contains(productId)) {
                    isCompletedPermissions = isProcessCompletedPermissions(tableEntry, activity, accessId, intent,
                        entity);
                    Log.info(true, TAG, "isProcessCompletedPermissions = ", isCompletedPermissions);
                } else {
                    isCompletedPermissions = isCompletedStoragePermission(deviceInfoEntity);
                    Log.info(true, TAG, "isCompletedStoragePermission = ", isCompletedPermissions);
                }
                // When a permission is missing a request or dialog has already been shown, so the
                // launch ends here without starting.
                if (!isCompletedPermissions) {
                    return;
                }

                if (canStartPlugin(activity, deviceInfoEntity.getProductId())) {
                    Rect bound = new Rect();
                    PluginLauncher.this.mXianwanView.getGlobalVisibleRect(bound);
                    Log.info(true, TAG, "rect:", bound.toString());
                    intent.setSourceBounds(bound);

                    intent.putExtra("isClick", !PluginLauncher.this.mIsRouteClick);
                }
                PluginLauncher.this.mIsRouteClick = false;

                boolean isStart = BindIntentFactory.startPlugin(activity, intent);

                // Same check as in startPluginOnUiThread, done before mXianwanView is cleared
                // because canStartPlugin reads that view.
                if (!canStartPlugin(activity, productId)) {
                    ActivityCleaner.reset();
                } else {
                    AppContextHelper.mainActivity.overridePendingTransition(
                        com.huawei.smarthome.homecommon.R.anim.no_anim,
                        com.huawei.smarthome.homecommon.R.anim.no_anim);
                }
                PluginLauncher.this.mXianwanView = null;

                PluginEventReporter.getInstance().reportLoadResult(isStart);
                // Version RePlugin reports as loaded for this plugin; it is compared with the
                // table's version when deciding whether to uninstall.
                int version = RePlugin.getPluginVersion(tableEntry.getPluginName());
                Log.info(true, TAG, " runOnUiThread | Plugin startup isStart:", isStart,
                    " RePluginVersion = ", version);
                if (!isStart) {
                    Log.error(true, TAG, "Kill plugin processes, let replugin reset.");
                    ProcessKiller.killPluginProcesses();
                    // The countdown is per product: a failure for a new product resets it to 3
                    // before decrementing, so the first failure leaves 2 and the third consecutive
                    // failure for the same product leaves 0.
                    if (!TextUtils.equals(mLastProductId, productId)) {
                        Log.info(true, TAG, "!TextUtils.equals(mLastProductId, productId)");
                        mLastProductId = productId;
                        mStartPluginFailCount = 3;
                    }
                    --mStartPluginFailCount;
                    // A per-product preference key; a read of -1 means it was never written, and 0
                    // means an uninstall was already done for this product.
                    String appPlugin = "delete_abnormal_plugin" + productId;
                    Context context = AppContextHelper.getAppContext();
                    int deletePluginFlag = PreferenceUtil.getInt(context, appPlugin, -1);
                    Log.info(true, TAG, "mStartPluginFailCount = ", mStartPluginFailCount, " deletePluginFlag = ",
                        deletePluginFlag);
                    // Uninstall happens only when the failures have reached 0, the loaded version
                    // differs from the table's, and the flag is not 0; writing 0 afterwards stops
                    // it from repeating for that product, and the countdown restarts at 3.
                    if (tableEntry.getVersionCode() != version && deletePluginFlag != 0
                        && mStartPluginFailCount <= 0) {
                        new PluginInfoTableManager().deleteInstalledInfoIncludeSharedPlugin(
                            tableEntry.getProductId());
                        PluginUtil.unInstalled(tableEntry.getProductId());
                        PreferenceUtil.putInt(AppContextHelper.getAppContext(), appPlugin, 0);
                        Log.info(true, TAG, "clear data, uninstall plugin");
                        mStartPluginFailCount = 3;
                    }
                }
            }
        });
    }

    /**
     * Returns false only for device type "008" without storage permission, after asking for it on
     * the main Activity when one exists; any other type returns true.
     */
    private boolean isCompletedStoragePermission(final DeviceInfoEntity deviceInfoEntity) {
        boolean isCompletedPermissions = true;
        String type = deviceInfoEntity.getDeviceType();
        if (TextUtils.equals(type, "008")) {
            //检查是否有存储权限
            if (!AppPermissionManager.getInstance().hasStoragePermission()) {
                Log.info(true, TAG, "no storage permission");
                Activity topActivity = AppContextHelper.mainActivity;
                if (topActivity != null) {
                    requestStoragePermission(topActivity);
                }
                isCompletedPermissions = false;
            }
        }
        return isCompletedPermissions;
    }

    /**
     * Returns true only when device info exists, storage permission is granted, and overlay
     * drawing is allowed by the system, not needed below Android M, or already accepted for this
     * device through the "plugin_manage_overlay" preference. Every other path returns false and
     * the caller does not start.
     */
    private boolean isProcessCompletedPermissions(final PluginInfoTable tableEntry, final Activity activity,
        final String accessId, final Intent intent, final AiLifeDeviceEntity entity) {
        if (entity.getDeviceInfo() != null) {
            //检查是否有存储权限
            if (!AppPermissionManager.getInstance().hasStoragePermission()) {
                requestStoragePermission(activity);
                return false;
            }
            int sdkVersion = Build.VERSION.SDK_INT;
            boolean isAllOverlayPermission =
                PreferenceUtil.getBoolean(activity, "plugin_manage_overlay" + entity.getDeviceId(), false);
            //检查浮窗权限
            if (sdkVersion >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(AppContextHelper.getAppContext())
                && !isAllOverlayPermission) {
                // Without a main Activity no dialog can be shown, so the main Activity is opened
                // and this launch stops.
                final Activity topActivity = AppContextHelper.mainActivity;
                if (topActivity == null) {
                    Log.warn(true, TAG, "no MainActivity ,start MainActivity");
                    LiveActivityStack.getInstance().jumpActivity(AppContextHelper.getAppContext(),
                        "com.huawei.smarthome.activity.MainActivity", null);
                } else if (
                    mPermissionDialog == null || !mPermissionDialog.isVisible()) {
                    LayoutInflater inflater = LayoutInflater.from(topActivity);
                    if (inflater == null) {
                        Log.warn(true, TAG, " inflater is null");
                        return false;
                    }
                    View contentView = inflater.inflate(R.layout.permission_goto_setting,
                        null);
                    HwTextView dialogTitle = contentView.findViewById(R.id.title);
                    dialogTitle.setText(AppContextHelper.getStringById(
                        R.string.app_permission_system_alert_window_reason_title));
                    HwTextView dialogMessage = contentView.findViewById(R.id.message);
                    dialogMessage.setVisibility(View.GONE);
                    PromptDialogParams params = new PromptDialogParams();
                    params.contentView = contentView;
                    params.setLeftButtonText(AppContextHelper.getStringById(R.string.app_go_to_seting));
                    params.okText = AppContextHelper.getStringById(R.string.app_not_set_temporarily);
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    params.cancelable = false;
                    // Left opens the overlay settings; right launches without asking again.
                    PermissionClickListener cancelListener = new PermissionClickListener(PluginLauncher.this,
                        false, topActivity);
                    // The confirm listener is given the entity, table row, access id and Intent,
                    // everything needed to carry on with the launch from the dialog.
                    OverlayConfirmListener confirmListener = new OverlayConfirmListener(PluginLauncher.this, entity,
                        tableEntry, topActivity, accessId, intent);
                    params.cancelListener = cancelListener::onButtonClick;
                    params.confirmListener = confirmListener;
                    // The dialog helper works with a FragmentActivity; on any other Activity
                    // nothing is shown, though false is still returned.
                    if (topActivity instanceof FragmentActivity) {
                        mPermissionDialog = DialogHelper2.createDialog(params);
                        DialogHelper2.showDialog((FragmentActivity) topActivity, mPermissionDialog);
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 权限动态申请
     *
     * @param activity activity
     */
    public final void requestStoragePermission(Activity activity) {
        // Under the permission-reason policy the system dialog is requested directly with request
        // code 0; otherwise an in-app dialog with allow and refuse buttons is shown on the main
        // Activity.
        if (AppContextHelper.hasPermissionReasonPolicy()) {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            String dialogTitle = AppContextHelper.getStringById(R.string.app_permission_storage_reason_title);
            String leftButtonName = AppContextHelper.getStringById(R.string.app_allow);
            String rightButtonName = AppContextHelper.getStringById(R.string.app_refuse);
            Activity topActivity = AppContextHelper.mainActivity;
            // Needs a main Activity to host the dialog and a non-empty title; otherwise it returns
            // without asking.
            if (topActivity == null || TextUtils.isEmpty(dialogTitle)) {
                Log.warn(true, TAG, " activity is null or dialogTitle is empty");
                return;
            }
            if (topActivity != null && !TextUtils.isEmpty(dialogTitle) &&
                (mPermissionDialog == null || !mPermissionDialog.isVisible())) {
                LayoutInflater inflater = LayoutInflater.from(topActivity);
                if (inflater == null) {
                    Log.warn(true, TAG, " inflater is null");
                    return;
                }
                View contentView = inflater.inflate(R.layout.permission_goto_setting, null);
                // 对话框标题
                HwTextView dialogTitleTv = contentView.findViewById(R.id.title);
                dialogTitleTv.setText(dialogTitle);
                HwTextView dialogMessageTv = contentView.findViewById(R.id.message);
                dialogMessageTv.setVisibility(View.GONE);
                PromptDialogParams params = new PromptDialogParams();
                params.contentView = contentView;
                params.setLeftButtonText(leftButtonName);
                // showPositive is set on this storage dialog; the overlay dialog above does not
                // set it.
                params.showPositive = true;
                params.okText = rightButtonName;
                params.cancelable = false;
                // The true passed here is what the overlay dialog passes as false to
                // PermissionClickListener, choosing the listener's storage behaviour.
                PermissionClickListener cancelListener = new PermissionClickListener(PluginLauncher.this, true,
                    topActivity);
                params.cancelListener = cancelListener::onButtonClick;
                if (topActivity instanceof FragmentActivity) {
                    mPermissionDialog = DialogHelper2.createDialog(params);
                    DialogHelper2.showDialog((FragmentActivity) topActivity, mPermissionDialog);
                }
            }
        }
    }

    /**
     * The car-screen step of a HiCar BLE (DingDingPai car mount) plugin start: code 0 when HiCar is
     * running, so the car screen is there, else -1; HiCarInitCallback hands it to the plugin as
     * "hiCarStatus".
     */
    public void processDingDingPaiCarScreen(PluginInfoTable tableEntry, AiLifeDeviceEntity entity,
        BaseResultCallback callback) {
        // A null callback means nobody can receive the result, so the check is skipped.
        if (callback == null) {
            return;
        }
        boolean isConnected = HiCarDeviceManager.getInstance().isHiCarConnected();
        Log.info(true, TAG, "processDingDingPaiCarScreen hiCar connected: ", isConnected);
        if (isConnected) {
            callback.onResult(0, "hiCar connected", entity);
        } else {
            callback.onResult(-1, "hiCar not connected", entity);
        }
    }

    /**
     * Gives other code the same log tag this class writes with.
     */
    public static String getLogTag() {
        return TAG;
    }
}
