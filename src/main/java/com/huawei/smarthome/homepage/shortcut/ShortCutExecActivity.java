/*
 * Runs a device or printer shortcut launch: onCreate checks region and network, copies the launch
 * intent's extras (exec_id, exec_type, exec_from, intent_type) into fields, then either hands the
 * shared files to the current home's printers or resolves the shortcut's device. For device
 * launches, execDeviceCommand loads the device entity and its callback calls jumpToDevicePage,
 * which closes other device pages once and sends the click to the router page, the jumpToMbbMain
 * page or the shared click handler. Event bus listeners registered in onCreate can call
 * jumpToDevicePage again after cloud login or a profile download, and onDestroy unregisters them.
 * Most paths end in delayed finishes, and finish() itself holds the real close back until the main
 * screen exists when isHmsAvailable is false.
 */
package com.huawei.smarthome.homepage.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.AccessoryConnectTask;
import cafebabe.AccountChecker;
import cafebabe.AccountLoginHelper;
import cafebabe.ActivityLauncher;
import cafebabe.SafeActivityStarter;
import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.BackgroundResumeManager;
import cafebabe.BluetoothDeviceManager;
import cafebabe.CloudAccountManager;
import cafebabe.CloudDataInitializer;
import cafebabe.CloudLocalCleaner;
import cafebabe.ConnectionState;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceHelper;
import cafebabe.DeviceJumpHelper2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceNameHelper;
import cafebabe.DeviceOperations;
import cafebabe.EventBus;
import cafebabe.GrsUrlManager;
import cafebabe.HmsLoginManager;
import cafebabe.HmsSignInManager;
import cafebabe.HomeDataInitializer;
import cafebabe.HomeRepository;
import cafebabe.JsonUtil3;
import cafebabe.LiteAccountManager;
import cafebabe.AppLogger;
import cafebabe.MinusScreenFinishTask;
import cafebabe.NotLoginFinishTask;
import cafebabe.ObjectHolder;
import cafebabe.OpenCircleCallback;
import cafebabe.PluginDeviceCallback;
import cafebabe.PluginDeviceTask;
import cafebabe.PluginEventSender;
import cafebabe.PopShortCutActivityTask;
import cafebabe.PrinterResumeListener;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityGuardUtils;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.ShortCutClickHandler;
import cafebabe.ShortCutScanCallback;
import cafebabe.ShortCutSettingHelper;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThirdAuthHelper;
import cafebabe.TrustCircleHelper;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceH5SingleInstanceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.smarthome.R;
import com.huawei.smarthome.adapter.PrinterInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;
import com.huawei.smarthome.login.LauncherActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 执行设备快捷方式、打印机快捷方式及外部跳转，打开对应的设备页面。
 */
public class ShortCutExecActivity extends Activity {
    public static final String CLASS_NAME = ShortCutExecActivity.class.getName();
    public static final String TAG = ShortCutExecActivity.class.getSimpleName();

    /**
     * Simple class names of device pages that jumpToDevicePage closes before opening the
     * shortcut's device; they are matched against getSimpleName(), so a renamed page class stops
     * matching.
     */
    public static final String[] ACTIVITY_NAMES = {
        "DeviceH5AromaLightActivity",
        "DeviceH5ReadingLampActivity",
        "DeviceH5SansiActivity",
        "EyewearMainActivity",
        "FijiMainActivity",
        "DeviceSmartSpeakerActivity",
        "HiLinkMainActivity",
        "MessageCenterListActivity",
    };
    /**
     * Set to this in onCreate and used to start the printer introduction and printer selection
     * pages.
     */
    public Context context;
    /**
     * Extras of the launch intent, filled by prepareExecDeviceData and isBlueToothDeviceType;
     * isDeviceExist returns false while it is still null.
     */
    public Bundle intentBundle = null;
    /**
     * Wrapper over getIntent(), rebuilt by isShortCutIconClick, isNetDiagnosisIntent and
     * prepareExecDeviceData; setTheme calls isShortCutIconClick, so it is also set by that path.
     */
    public SafeIntent safeIntent = null;
    /**
     * The exec_id extra after getExecId removes any router_child_type text; it can be empty, as
     * for printer launches, and is forwarded to the main screen by both goTo methods.
     */
    public String deviceId;
    /**
     * Holds exec_type only after prepareExecDeviceData accepted it as one of its four supported
     * values; otherwise it stays null.
     */
    public String execType;
    /**
     * Guards the single EventBus registration in onCreate and the matching unregister in
     * onDestroy.
     */
    public boolean eventBusRegistered = false;

    /**
     * Set by finish() when it defers the real close; onResume then closes the activity through
     * super.finish().
     */
    public boolean finishPending = false;

    public LauncherDataEntity launcherData;

    /**
     * true:所以已打开的设备页面已经被关闭
     */
    public volatile boolean existingPagesClosed = false;

    /**
     * Comma separated file URIs from the fileUri extra of a printerLauncher launch.
     */
    public String fileUri;

    /**
     * This flag and the plugin fields below are filled only for plugin_type launches and are
     * forwarded by jumpToRouterPage to the plugin_market page.
     */
    public boolean isPluginMode = false;
    public boolean isRouterChild = false;
    public String pluginName = "";
    public String pluginPackageName = "";
    public String pluginUrl = "";
    public String pluginDeviceId = "";
    /**
     * Number of printers found in the current home; onCreate opens the introduction page for 0,
     * sends straight to the printer for 1, and opens a chooser for more.
     */
    public int printerCount;
    public List<PrinterInfoEntity> printerInfoList = new ArrayList<>(10);

    /**
     * Print job payload with isImage and the file list; it is serialized to JSON both for the
     * single printer event and for the chooser page.
     */
    public ObjectHolder printerData = new ObjectHolder();

    /**
     * Set by the execDeviceCommand callback; jumpToDevicePage does nothing while it is null.
     */
    public AiLifeDeviceEntity deviceEntity;
    /**
     * Loading dialog built lazily in onActivityResult; dismissDialog only acts when it and
     * dialogBuilder are both set.
     */
    public CustomDialog loadingDialog;
    public CustomDialog.Builder dialogBuilder;

    /**
     * Static entry that forwards to goToMainActivity on the given activity.
     */
    public static void startMainActivity(ShortCutExecActivity activity) {
        activity.goToMainActivity();
    }

    /**
     * Reads the last user id from internal storage, then that user's stored access token; only
     * when both are non-empty is AccountChecker initialised, otherwise the missing value is logged
     * and nothing else happens.
     */
    public static void initSecuritySdk(ShortCutExecActivity activity) {
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            AppLogger.warn(true, TAG, "initSecuritySdk--userId is empty");
        } else {
            String accessToken = HmsLoginInfoTableManager.getAccessToken(userId);
            if (TextUtils.isEmpty(accessToken)) {
                AppLogger.warn(true, TAG, "initSecuritySdk--token is empty");
            } else {
                AccountChecker.initSecuritySdk(userId, accessToken);
                AppLogger.info(true, TAG, "initSecuritySdk--done");
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        if (LanguageUtil.isSetAppLanguage()) {
            String currentLanguage = LanguageUtil.appLanguage;
            if (TextUtils.isEmpty(currentLanguage)) {
                currentLanguage = LanguageUtil.getSystemLanguage();
            }

            super.attachBaseContext(
                LanguageUtil.attachLanguage(context, currentLanguage));
        } else {
            super.attachBaseContext(LanguageUtil.attachDefaultLanguage(context));
        }
    }

    @Override
    public void setTheme(int resid) {
        LiveActivityStack.getInstance().pushActivity(this);

        if (isShortCutIconClick()) {
            ConnectionState.getInstance().setNeedRefresh(false);
            ConnectionState.getInstance().fromMinusScreen = false;
            ConnectionState.getInstance().fromLauncher = false;
            AppContextHelper.isShortcutLaunch = true;
        }

        if (isDirectClose()) {
            super.setTheme(resid);
        } else {
            super.setTheme(R.style.AppTheme_Dialog);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initLauncherBackground();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.info(false, TAG, "onActivityResult requestCode =", requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (AccountLoginHelper.isHuaweiIdLoggedIn()) {
            AppLogger.info(false, TAG, "isHuaweiIdLogined true");
            AccountLoginHelper.refreshLogin();
            if (loadingDialog == null) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.style = CustomDialog.Style.LOADING;
                builder.setMessage(R.string.sport_health_deeplink_loding_account);
                dialogBuilder = builder;
                loadingDialog = builder.create();
            }
            if (loadingDialog != null && dialogBuilder != null) {
                loadingDialog.show();
                if (!loadingDialog.isShowing()) {
                    try {
                        loadingDialog.show();
                    } catch (IllegalArgumentException exception) {
                        AppLogger.error(true, TAG, "showDialog IllegalArgumentException exception.");
                    }
                }
            }
        } else {
            delayFinish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppLogger.info(true, TAG, "activity onCreate");
        DeviceLayoutUtils.setupWindow(this);
        initLauncherBackground();
        // Published through AppContextHelper so other parts of the app can reach the running
        // shortcut activity.
        AppContextHelper.shortcutActivity = this;
        String regionCode = CustCommUtil.getCloudRegion();
        // The cloud region code is tested as a substring of the fixed text, so for example ZH is
        // accepted; any rejected region gets a toast and the activity closes at once.
        boolean isSupportShorcuts = "ZH|FOREIGNCLOUD".contains(regionCode);
        if (!isSupportShorcuts) {
            ToastUtil.showToast(this, R.string.shortcut_no_support_region);
            finish();
            return;
        }

        // Before API 23 there is no active network capability query, so the network counts as
        // validated and only isNetworkAvailable decides.
        boolean isNetValidate = true;
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager conn = AppContextHelper.getConnectivityManager();
            if (conn != null) {
                NetworkCapabilities networkCapabilities = conn.getNetworkCapabilities(conn.getActiveNetwork());
                if (networkCapabilities != null) {
                    isNetValidate = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                } else {
                    AppLogger.warn(true, TAG, "networkCapabilities is null");
                }
            } else {
                AppLogger.warn(true, TAG, "connectivity is null");
            }
        }
        AppLogger.info(true, TAG, "isNetValidate =", isNetValidate);
        if (!NetworkUtil.isNetworkAvailable(this) || !isNetValidate) {
            // Without a usable network the launch only continues for a network diagnosis intent or
            // a Bluetooth device, since those can work offline; isBlueToothDeviceType also fills
            // intentBundle and deviceId on the way.
            if (!isNetDiagnosisIntent() && !isBlueToothDeviceType()) {
                ToastUtil.showToast(this, R.string.network_unusual);
                finish();
                return;
            }
        }

        // A false result here either means the intent was rejected or the user is not logged in;
        // only the not-logged-in case with an intent is handled below, and everything else reaches
        // the isPrepared check further down.
        boolean isPrepared = prepareExecDeviceData();
        if (!isPrepared && !AccountLoginHelper.isAiLifeLogin() && safeIntent != null) {
            String from = safeIntent.getStringExtra("exec_from");
            AppLogger.info(true, TAG, "AiLife is not login, initializeData from = ", from);
            // Example: exec_from other yields true and goes to delayGoToMainActivity; hi_play,
            // deepLink, exec_from_shortcut or an empty value yields false and shows the
            // not-logged-in toast instead.
            boolean isNeedToLogin = (!"hi_play".equals(from) && !"deepLink".equals(from)
                && !"exec_from_shortcut".equals(from) && !TextUtils.isEmpty(from));
            if (isNeedToLogin) {
                delayGoToMainActivity();
            } else {
                ToastUtil.showToast(this, R.string.smarthome_not_logged_in);
                if (!AppContextHelper.isColdStart) {
                    goToMainActivity();
                } else {
                    // On a cold start the toast gets 2000 ms before NotLoginFinishTask runs;
                    // otherwise the main screen opens at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new NotLoginFinishTask(this), 2000L);
                }
            }
            // Cleared on this exit as well as on the main path, so later configuration changes no
            // longer switch to the splash layout.
            AppContextHelper.isColdStart = false;
            return;
        }

        if (TextUtils.equals(execType, "printerLauncher")) {
            // Each comma separated URI becomes one FileInfo, and isImage comes from the first URI
            // only. Example: two URIs whose first contains image give two entries with isImage
            // true.
            fileUri = safeIntent.getStringExtra("fileUri");
            String[] uriList = fileUri.split(",");
            boolean isImage = uriList[0].contains("image");
            List<ObjectHolder.FileInfo> fileList = new ArrayList<>();
            for (int i = 0; i < uriList.length; i++) {
                ObjectHolder.FileInfo fileInfo = new ObjectHolder.FileInfo();
                fileInfo.uri = uriList[i];
                fileList.add(fileInfo);
            }
            printerData.isImage = isImage;
            printerData.fileList = fileList;
            // the printers of the current home
            String userId = DataBaseApi.getInternalStorage("last_id");
            // Only devices whose type equals the printer type id in the current home of the last
            // user are collected; each printer carries its room name and the status of the
            // converted entity, or empty text when conversion fails.
            for (DeviceInfoTable device : DataBaseApi.getDeviceInfo(userId, DataBaseApi.getCurrentHomeId())) {
                if (TextUtils.equals(device.getDeviceType(), Constants.DEVICE_PRINTER_TYPE_ID)) {
                    PrinterInfoEntity printer = new PrinterInfoEntity();
                    printer.setUserId(userId);
                    printer.setHomeId(device.getHomeId());
                    printer.setDeviceId(device.getDeviceId());
                    printer.setDeviceName(device.getDeviceName());
                    printer.setProductId(device.getProductId());
                    printer.setRoomName(DeviceEntityConverter.getRoomName(device));
                    // the entity's own "online"/"offline" (the row's status holds the card's words)
                    AiLifeDeviceEntity entity = DeviceEntityConverter.convert(device);
                    printer.setStatus(entity == null ? "" : entity.getStatus());
                    printerInfoList.add(printer);
                }
            }
            printerCount = printerInfoList.size();
            AppLogger.info(true, TAG, "already set printer data ");
            isPrepared = true;
        }
        // Reached when the intent was rejected while logged in; printer launches were already
        // marked prepared above.
        if (!isPrepared) {
            finish();
            return;
        }

        AppContextHelper.isColdStart = false;

        if (TextUtils.equals(execType, "printerLauncher")) {
            // Registers a resume listener bound to this activity under an empty key.
            BackgroundResumeManager.INSTANCE.register("", new PrinterResumeListener(this));

            // Zero printers opens the introduction page, one sends a printPage event with the JSON
            // payload to that printer through the current top activity, and two or more opens
            // PrinterSelectActivity with the list and the JSON payload.
            if (printerCount == 0) {
                Intent printerIntent = new Intent();
                printerIntent.setClassName(context.getPackageName(),
                    "com.huawei.smarthome.activity.IntroduceToVmallActivity");
                context.startActivity(printerIntent);
            } else if (printerCount == 1) {
                AppLogger.info(true, TAG, "currentNumber = ", printerCount);
                for (PrinterInfoEntity printerInfoEntity : printerInfoList) {
                    // 获取单个打印机id
                    String printerId = printerInfoEntity.getDeviceId();
                    PluginEventSender.sendEvent(LiveActivityStack.getInstance().getCurrentActivity(), printerId,
                        "printPage", JsonUtil.toJsonString(printerData));
                }
            } else {
                Intent printerIntent = new Intent();
                printerIntent.putExtra("printerInfoList", (Serializable) printerInfoList);
                printerIntent.putExtra("printerDataInfo", JsonUtil.toJsonString(printerData));
                printerIntent.setClassName(context.getPackageName(),
                    "com.huawei.smarthome.activity.PrinterSelectActivity");
                context.startActivity(printerIntent);
            }
            return;
        }

        // isDeviceExist also assigns deviceId from the intent; when no stored device row matches,
        // the reaction depends on exec_from.
        if (!isDeviceExist()) {
            if (safeIntent != null) {
                String from = safeIntent.getStringExtra("exec_from");
                // hi_play launches restart at LauncherActivity in a new task with the stack above
                // it cleared; deepLink launches go to the main screen, with the not-exist toast
                // only when the launcher entity's extend data is pushToDeviceDetail; any other
                // source shows the update hint and closes.
                if ("hi_play".equals(from)) {
                    Intent launcherIntent = new Intent(this, LauncherActivity.class);
                    launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launcherIntent);
                    finish();
                } else if ("deepLink".equals(from)) {
                    Serializable serializable = safeIntent.getSerializableExtra("intent_type");
                    LauncherDataEntity launcherEntity;
                    if (serializable instanceof LauncherDataEntity) {
                        launcherEntity = (LauncherDataEntity) serializable;
                    } else {
                        launcherEntity = null;
                    }
                    if (launcherEntity != null && launcherEntity.getExtendData() != null
                        && launcherEntity.getExtendData().equals("pushToDeviceDetail")) {
                        ToastUtil.showToast(this, R.string.smarthome_smarthome_devices_device_not_exist);
                    }
                    goToMainActivity();
                } else {
                    ToastUtil.showToastById(R.string.shortcut_no_device_or_app_need_update);
                    finish();
                }
            }
            return;
        }

        if (!eventBusRegistered) {
            // Registered only on the device path, after every earlier exit, so printer and
            // rejected launches never receive these events.
            eventBusRegistered = true;
            EventBus.register(eventBusCall, 2, "shortcut_action_to_HomeRouterFragmentViewByH5",
                "action_to_hilink_main_activity_from_short_cut", "hms_get_sign_in_result_suc",
                "hw_account_state_changed_from_shortcut", "hms_get_sign_in_result_fail", "ACTION_DOWNLOAD_DEVICE_PROFILE",
                "hw_account_state_changed", "iot_cloud_login_success", "third_auth_expiry");
        }
        // Plugin launches copy name, packageName and url from the intent and reuse deviceId, all
        // of which jumpToRouterPage forwards later.
        isRouterChild = TextUtils.equals("router_child_type", execType);
        if (TextUtils.equals("plugin_type", execType)) {
            if (safeIntent != null) {
                isPluginMode = true;
                pluginName = safeIntent.getStringExtra("name");
                pluginPackageName = safeIntent.getStringExtra("packageName");
                pluginUrl = safeIntent.getStringExtra("url");
                pluginDeviceId = deviceId;
            }
        }
        DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfo != null) {
            String prodId = deviceInfo.getProductId();
            // A product that needs a device plugin which is not installed goes to the main screen
            // through delayGoToMainActivity instead of opening here.
            if (DeviceHelper.hasDevicePlugin(prodId) && PluginUtil.getInstalledPluginInfo(prodId) == null) {
                delayGoToMainActivity();
            } else {
                // For product 131F with no main screen running, a protected device is routed to
                // the main screen and the launch stops here.
                if (AppContextHelper.mainActivity == null && TextUtils.equals("131F", prodId)) {
                    boolean isProtectedDevice = SecurityGuardUtils.isProtected(
                        GetDeviceInfoUtils.convertDeviceInfoTable2HilinkDeviceEntity(deviceInfo));
                    if (isProtectedDevice) {
                        AppLogger.info(true, TAG, "This Device HasProtected");
                        delayGoToMainActivity();
                        return;
                    }
                    AppLogger.info(true, TAG, "plugin device install click");
                }

                // Every other product sets up its connection and then loads the entity, whose
                // callback opens the page; 131F is handled by a background task at high priority
                // with a callback that holds the device row.
                if (!TextUtils.equals("131F", prodId)) {
                    initDeviceConnection(deviceInfo);
                    execDeviceCommand(deviceId);
                } else {
                    PluginDeviceTask pluginTask = new PluginDeviceTask(this);
                    PluginDeviceCallback pluginCallback = new PluginDeviceCallback(this, deviceInfo);
                    Priority priority = Priority.HIGH;
                    BackgroundTaskExecutor.INSTANCE.submit(pluginTask, pluginCallback, priority, "");
                }
                // Static hooks let DeviceSettingActivity and BluetoothDeviceManager call back into
                // this activity through helper objects.
                DeviceSettingActivity.shortcutHelper = new ShortCutSettingHelper(this);
                BluetoothDeviceManager.scanResultCallback = new ShortCutScanCallback(this);
            }
        } else {
            AppLogger.warn(true, TAG, "device not found");
            ToastUtil.showToastById(R.string.smarthome_smarthome_devices_device_not_exist);
            finish();
        }
    }

    /**
     * Dismisses the loading dialog and, if it still reports showing, dismisses it once more,
     * logging an IllegalArgumentException from that second call.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && dialogBuilder != null) {
            loadingDialog.dismiss();
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException exception) {
                    AppLogger.error(true, TAG, "dismissDialog IllegalArgumentException exception.");
                }
            }
        }
    }

    /**
     * Opens the shortcut's device page from deviceEntity and decides how long this activity stays
     * alive afterwards.
     */
    public final void jumpToDevicePage() {
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "jumpToDevicePage deviceEntity is null");
            return;
        }

        String deviceType = "";
        // The router check uses the device type from the entity's device info, or empty text when
        // that info is missing.
        boolean isRouter = ProductUtils.isRouterMbbDeviceByType(deviceEntity.getDeviceInfo() != null
            ? deviceEntity.getDeviceInfo().getDeviceType() : "");
        AppLogger.info(true, TAG, "jumpToDevicePage -- isRouter =", isRouter);

        // A router or its child with no connection type (-1) cannot be opened, so only the
        // conditional finish after 5000 ms is scheduled.
        if (isRouter && NetworkUtil.getConnectedType() == -1) { // 附属路由/路由，并且无网络
            AppLogger.warn(true, TAG, "jumpToDevicePage isRouter and no network");
            finishWithCondition(5000);
            return;
        }

        boolean isHasDevicePlugin = DeviceHelper.hasDevicePlugin(deviceEntity.getProdId());
        // 打开设备详情前，关闭所有设备界面
        if (!existingPagesClosed) {
            // Walks every live activity: settings pages always close, device pages close when they
            // show a different device id, and pages listed in ACTIVITY_NAMES always close, so the
            // shortcut's own device page can stay on top.
            List<Activity> activityList = LiveActivityStack.getActivityList();
            for (Activity activity : activityList) {
                if (activity == null) {
                    AppLogger.warn(true, TAG, "finishExistDevicePage activity is null");
                    continue;
                }
                AppLogger.info(true, TAG, "Activity name=", activity.getClass().getSimpleName());
                if (activity instanceof DeviceSettingActivity) {
                    finishDevicePage(activity);
                }

                // deviceId与快捷方式设备不相同的设备页面关闭
                if (activity instanceof BaseDeviceActivity) {
                    String oldDeviceId = ((BaseDeviceActivity) activity).getCurrentDeviceId();
                    if (!TextUtils.equals(deviceEntity.getDeviceId(), oldDeviceId)) {
                        finishDevicePage(activity);
                    }
                }

                for (String activityName : ACTIVITY_NAMES) {
                    boolean isEqualsActivityName = TextUtils.equals(activityName, activity.getClass().getSimpleName());
                    if (isEqualsActivityName) {
                        finishDevicePage(activity);
                    }
                }
            }
            // Set before the dispatch below so a later call, for example from an event, never
            // closes pages or clicks a second time.
            existingPagesClosed = true;

            // Router child and plugin launches skip the click handler: device type 001 opens the
            // router page and 061 opens the jumpToMbbMain page, both of which schedule their own
            // close through exitAfterJump.
            if (deviceEntity != null && (isRouterChild || isPluginMode)) {
                if (deviceEntity.getDeviceInfo() != null) {
                    deviceType = deviceEntity.getDeviceInfo().getDeviceType();
                }
                if (safeIntent == null) {
                    AppLogger.warn(true, TAG, "safeIntent is null");
                    return;
                }
                String transferInfo = safeIntent.getStringExtra("transfer_device_info_flag");
                if (TextUtils.equals("001", deviceType)) {
                    jumpToRouterPage(transferInfo);
                } else if (TextUtils.equals("061", deviceType)) {
                    jumpToMbbMain(transferInfo);
                } else {
                    AppLogger.warn(true, TAG, "deviceType no match");
                }
                return;
            }

            AppLogger.info(true, TAG, "startDevicePage onShortCutIconClick true");
            // Plugin devices push this activity onto the stack again; PopShortCutActivityTask
            // later runs for these devices.
            if (isHasDevicePlugin) {
                AppLogger.info(true, TAG, "plugin onShortCutIconClick, push Activity");
                LiveActivityStack.getInstance().pushActivity(this);
            }

            String from = safeIntent.getStringExtra("exec_from");
            ShortCutClickHandler clickHandler = ShortCutClickHandler.INSTANCE;
            "hi_play".equals(from);
            DeviceJumpHelper2 jumpHelper = DeviceJumpHelper2.INSTANCE;

            // The click receives the jump source: a launcher entity is serialized to JSON with
            // flagJumpFrom set to jumpFromMinus or empty, otherwise the plain text jumpFromMinus
            // or empty is stored.
            Serializable serializable = safeIntent.getSerializableExtra("intent_type");
            if (serializable instanceof LauncherDataEntity) {
                launcherData = (LauncherDataEntity) serializable;
                boolean jumpFromMinus = safeIntent.getBooleanExtra("jumpFromMinus", false);
                if (jumpFromMinus) {
                    launcherData.setFlagJumpFrom("jumpFromMinus");
                } else {
                    launcherData.setFlagJumpFrom("");
                }
                deviceEntity.setJumpFrom(JsonUtil.toJsonString(launcherData));
            } else {
                boolean jumpFromMinus = safeIntent.getBooleanExtra("jumpFromMinus", false);
                if (jumpFromMinus) {
                    deviceEntity.setJumpFrom("jumpFromMinus");
                } else {
                    deviceEntity.setJumpFrom("");
                }
            }

            // A device in alert control state goes to the main screen, then a
            // show_policy_deivce_dialog event carries the device id so the main screen can show
            // the policy dialog; the click itself is not sent.
            boolean isAlertState = SecurityHelper.isControlAlert(deviceEntity);
            if (isAlertState) {
                goToMainActivity();
                String policyDeviceId = deviceId;
                AppLogger.info(true, TAG, "controlStatusIsAlert control value is alert");
                Bundle bundle = new Bundle();
                bundle.putString("key_policy_hilinkdeviceentity_id", policyDeviceId);
                EventBus.publish(new EventBus.Event2("show_policy_deivce_dialog", bundle));
                finish();
            } else {
                ShortCutClickHandler handler = ShortCutClickHandler.INSTANCE;
                AppLogger.info(true, "yt3", " MSG_ON_SHORT_CRAD_CLICK");
                // When a trust circle must be opened first, it is opened from the main activity
                // and OpenCircleCallback passes the click on afterwards; otherwise the click is
                // sent straight to the handler.
                if (SecurityGuardUtils.needOpenCircle(deviceEntity)) {
                    TrustCircleHelper.openTrustCircle(AppContextHelper.mainActivity,
                        new OpenCircleCallback(handler, deviceEntity));
                } else {
                    AppLogger.info(true, "yt3", " onShortCutIconClick no need open circle");
                    handler.onShortCutIconClick(deviceEntity);
                }
            }
        }

        // Close timing: routers and devices lacking a current profile finish after 5000 ms, which
        // leaves time for the ACTION_DOWNLOAD_DEVICE_PROFILE event to reach execWhenProfileDown.
        if (isRouter) {
            finishWithCondition(5000);
        } else {
            boolean isHasProfile = DeviceProfileManager.hasDeviceProfile(deviceEntity.getProdId());
            AppLogger.info(true, TAG, "has profile =", isHasProfile);
            if (!isHasProfile || DeviceHelper.needUpdateProfile(deviceEntity.getProdId())) {
                finishWithCondition(5000);
            } else {
                // Plugin devices that are not accessories, or any plugin device while no main
                // screen runs, pop this activity after 5000 ms; all others use exitAfterJump.
                if (isHasDevicePlugin
                    && (!ProductUtils.isAccessory(deviceEntity.getProdId()) || AppContextHelper.mainActivity == null)) {
                    AppLogger.info(true, TAG, "plugin onShortCutIconClick over, pop Activity");
                    new Handler(Looper.getMainLooper()).postDelayed(new PopShortCutActivityTask(this), 5000);
                } else {
                    exitAfterJump();
                }
            }
        }
    }

    /**
     * Landscape hi_play launches on a pad use the conditional finish after 5000 ms; every other
     * launch uses delayFinish.
     */
    public final void exitAfterJump() {
        if (isNeedOrientation()) {
            finishWithCondition(5000);
        } else {
            delayFinish();
        }
    }

    public final void initLauncherBackground() {
        // Shows a splash layout only during a cold start outside multi-window. Pads are checked
        // before fold screens, so a pad picks the magic or regular pad layout; a fold screen picks
        // the expanded or phone layout; then the mini pad, and finally the phone layout.
        if (!AppContextHelper.isColdStart) {
            return;
        }
        if (DeviceLayoutUtils.isInMultiWindow(this)) {
            return;
        }
        if (DeviceLayoutUtils.isPad()) {
            if (DeviceLayoutUtils.isMagicPad()) {
                setContentView(R.layout.splash_welcome_launcher_magic_bg_pad);
            } else {
                setContentView(R.layout.splash_welcome_launcher_bg_pad);
            }
        } else if (DeviceLayoutUtils.isFoldScreenDevice()) {
            if (DeviceLayoutUtils.isFoldExpanded(this)) {
                setContentView(R.layout.splash_welcome_launcher_bg_tahiti);
            } else {
                setContentView(R.layout.splash_welcome_launcher_bg_phone);
            }
        } else if (DeviceLayoutUtils.isMiniPad(this)) {
            setContentView(R.layout.splash_welcome_launcher_bg_mini_pad);
        } else {
            setContentView(R.layout.splash_welcome_launcher_bg_phone);
        }
    }

    /**
     * Returns true when the stored device's product has Bluetooth device info or uses the BLE
     * register network config type. It also fills intentBundle and deviceId, so onCreate can
     * continue without a network.
     */
    private boolean isBlueToothDeviceType() {
        if (safeIntent != null) {
            intentBundle = safeIntent.getExtras();
            if (intentBundle == null) {
                AppLogger.warn(true, TAG, "isBlueToothDevice mIntentBundle is null");
                return false;
            }

            String id = getExecId(safeIntent);
            if (TextUtils.isEmpty(id)) {
                AppLogger.warn(true, TAG, "invalid device id");
                return false;
            }
            deviceId = id;
            DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(id);
            if (deviceInfo == null) {
                AppLogger.warn(true, TAG, "device not found:", SecurityHelper.maskDeviceId(id));
                return false;
            }

            MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(deviceInfo.getProductId());
            if (mainHelpEntity == null) {
                AppLogger.warn(true, TAG, "isBlueToothDevice mainHelpEntity is null");
                return false;
            }

            if (mainHelpEntity.getBtDevInfo() != null || ProductUtils.isBleRegisterNetConfigType(mainHelpEntity)) {
                AppLogger.info(true, TAG, "isBlueToothDevice true");
                return true;
            }
        } else {
            AppLogger.warn(true, TAG, "isBlueToothDevice intent is null");
        }

        return false;
    }

    /**
     * Rebuilds safeIntent and returns true only when intent_type is a launcher entity whose extend
     * param is networkDiagnosis.
     */
    private boolean isNetDiagnosisIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        safeIntent = new SafeIntent(intent);
        Serializable serializable = safeIntent.getSerializableExtra("intent_type");
        boolean result = false;
        if (serializable instanceof LauncherDataEntity) {
            String extendParam = ((LauncherDataEntity) serializable).getExtendParam();
            AppLogger.info(true, TAG, "extendParam = ", extendParam);
            if (TextUtils.equals(extendParam, "networkDiagnosis")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * True only when the extras exist, the exec id is non-empty and a stored device row matches
     * it; it also stores the id in deviceId.
     */
    private boolean isDeviceExist() {
        if (intentBundle == null) {
            return false;
        }
        String id = getExecId(safeIntent);
        if (TextUtils.isEmpty(id)) {
            AppLogger.warn(true, TAG, "invalid device id");
            return false;
        }
        deviceId = id;
        if (DataBaseApiBase.getSingleDevice(id) != null) {
            return true;
        }
        AppLogger.warn(true, TAG, "device not found:", SecurityHelper.maskDeviceId(id));
        return false;
    }

    /**
     * 快捷方式运行时是点击行为
     *
     * @return boolean
     */
    public final boolean isShortCutIconClick() {
        // True only when exec_from is exec_from_shortcut; it also refreshes safeIntent, which
        // setTheme and isDirectClose rely on.
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        safeIntent = new SafeIntent(intent);
        String from = safeIntent.getStringExtra("exec_from");
        if (!TextUtils.isEmpty(from) && TextUtils.equals(from, "exec_from_shortcut")) {
            return true;
        }
        return false;
    }

    /**
     * Validates the intent and, for a logged-in user, starts the cloud, sign-in and home data
     * setup; it returns true only on that logged-in path.
     */
    private boolean prepareExecDeviceData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        safeIntent = new SafeIntent(intent);
        intentBundle = safeIntent.getExtras();
        if (intentBundle == null) {
            ToastUtil.showToast(this, R.string.smarthome_exec_fail);
            return false;
        }
        String id = getExecId(safeIntent);

        // 验证id是否有效，如果无效，则忽略本次行为
        if (!TextUtils.isEmpty(id) && id.length() > 64) {
            AppLogger.warn(true, TAG, "prepareExecDeviceData get invalid id");
            return false;
        } else {
            deviceId = id;
        }

        String type = safeIntent.getStringExtra("exec_type");

        // 验证type是否有效，如果无效，则忽略本次行为
        boolean isTypeSupported = ShortCutCreateManager.ShortcutType.DEVICE_TYPE.mName.equals(type)
            || "router_child_type".equals(type) || "plugin_type".equals(type)
            || TextUtils.equals(type, "printerLauncher");
        if (!isTypeSupported) {
            AppLogger.warn(true, TAG, "prepareExecDeviceData get invalid exec_type");
            return false;
        } else {
            execType = type;
        }

        GrsUrlManager.initGrsSdk(this);
        if (AccountLoginHelper.isAiLifeLogin()) {
            CloudDataInitializer.getInstance().init();
            AccountLoginHelper.startSignIn(this, false);
            HomeDataInitializer.getInstance().init();
            ConnectionState.getInstance().reset();
            ConnectionState.getInstance().fromShortcut = true;

            CloudLocalCleaner cleaner = CloudAccountManager.INSTANCE.getCleaner();
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            // Drops the new device marker from the card of the device being opened, within the
            // current home.
            clearNewFlag(cleaner, currentHomeId, deviceId);

            if (isNeedOrientation()) {
                // Forces sensor landscape for hi_play pad launches; the platform can throw
                // IllegalStateException here for a translucent dialog themed activity, which is
                // only logged and leaves the orientation unchanged.
                try {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } catch (IllegalStateException exception) {
                    AppLogger.error(true, TAG, "Only fullscreen activities can request orientation");
                }
            }

            boolean jumpFromMinus = safeIntent.getBooleanExtra("jumpFromMinus", false);
            // A minus screen launch overrides what setTheme set for a shortcut click: it marks the
            // minus screen source and turns the shortcut launch flag off.
            if (jumpFromMinus) {
                ConnectionState.getInstance().fromMinusScreen = true;
                ConnectionState.getInstance().setNeedRefresh(false);
                ConnectionState.getInstance().fromLauncher = false;
                AppContextHelper.isShortcutLaunch = false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 清除设备卡片的新设备标识
     */
    private void clearNewFlag(CloudLocalCleaner cleaner, String homeId, String id) {
        if (TextUtils.isEmpty(id)) {
            AppLogger.warn(true, "cafebabe.b84", "clearNewFlag deviceId isEmpty");
            return;
        }
        AppLogger.warn(true, "cafebabe.b84", "clear new identity deviceId = ", SecurityHelper.maskDeviceId(id));
        Map<String, DeviceCardSeq> seqMap = cleaner.deviceSeqLocalMap;
        if (seqMap == null) {
            AppLogger.warn(true, "cafebabe.b84", "clearNewFlag mDeviceSeqLocalMap is null");
            return;
        }
        DeviceCardSeq seq;
        if (seqMap.containsKey(id) && (seq = cleaner.deviceSeqLocalMap.get(id)) != null && seq.getNewdev() == 1) {
            seq.setNewdev(0);
            cleaner.saveDeviceSeq(homeId, cleaner.deviceSeqLocalMap);
            return;
        }
        for (DeviceCardSeq cardSeq : cleaner.deviceSeqLocalMap.values()) {
            if (cleaner.updateDeviceFlag(id, cardSeq, "clear_new")) {
                cleaner.saveDeviceSeq(homeId, cleaner.deviceSeqLocalMap);
                return;
            }
        }
    }

    /**
     * True only for a hi_play launch while no main screen exists, on a pad that is not a magic
     * pad.
     */
    public final boolean isNeedOrientation() {
        if (safeIntent == null) {
            return false;
        }

        String from = safeIntent.getStringExtra("exec_from");
        boolean isHiPlayScreen = "hi_play".equals(from) && AppContextHelper.mainActivity == null;
        boolean isNeedOrientation = false;
        if (isHiPlayScreen) {
            boolean isPad = DeviceLayoutUtils.isPad();
            boolean isSuperPad = DeviceLayoutUtils.isMagicPad();
            boolean isRealPad = isPad && !isSuperPad;
            AppLogger.info(true, TAG, "isRealPad", isRealPad);
            isNeedOrientation = isRealPad;
        }
        AppLogger.info(true, TAG, "isNeedOrientation", isNeedOrientation);
        return isNeedOrientation;
    }

    /**
     * True when the data is already loaded, the launch came from the minus screen or launcher, it
     * is a shortcut icon click, or the type is printerLauncher; these launches keep the requested
     * theme and close after a delay.
     */
    public final boolean isDirectClose() {
        if (ConnectionState.getInstance().dataLoaded) {
            return true;
        }

        if (!ConnectionState.getInstance().fromMinusScreen && !ConnectionState.getInstance().fromLauncher) {
            if (isShortCutIconClick()) {
                return true;
            }
            String type = safeIntent.getStringExtra("exec_type");
            if (TextUtils.equals(type, "printerLauncher")) {
                AppLogger.info(true, TAG, "theme = ", type);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Parses the stored entity of the shortcut's device and logs whether it is eyewear or of a
     * matching device type and whether it uses the native UI type.
     */
    public final boolean isLiteVersionUpgrade() {
        DeviceInfoTable deviceTable = DataBaseApiBase.getSingleDevice(getExecId(safeIntent));
        if (deviceTable == null) {
            return false;
        }
        String deviceInfo = deviceTable.getDeviceInfo();
        AiLifeDeviceEntity entity = null;
        if (!TextUtils.isEmpty(deviceInfo)) {
            entity = JsonUtil3.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        }
        if (entity != null && entity.getDeviceInfo() != null) {
            String deviceType = entity.getDeviceType();
            boolean isSupport = ProductUtils.isEyeWear(entity.getProdId()) || TextUtils.equals(deviceType, "011");
            boolean isNativeDevice = TextUtils.equals(GetDeviceInfoUtils.getActivityType(entity),
                GetDeviceInfoUtils.UI_TYPE_NATIVE);
            AppLogger.info(true, TAG, "isLiteVersionUpgrade, isSupport = ", isSupport, " isNativeDevice = ",
                isNativeDevice);
            return false;
        }
        AppLogger.warn(true, TAG, "isLiteVersionUpgrade, parameter is null");
        return false;
    }

    /**
     * Opens the main screen in a new task with single top and clear top, passing deviceId under
     * the policy key and forwarding any launcher entity, then closes this activity; without
     * safeIntent nothing happens.
     */
    public final void goToMainActivity() {
        AppLogger.info(true, TAG, "shortcut goto MainActivity");

        if (safeIntent == null) {
            return;
        }

        Intent mainIntent = SharedHelpers.createIntentWithFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mainIntent.putExtra("key_policy_hilinkdeviceentity_id", deviceId);
        mainIntent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        Serializable serializable = safeIntent.getSerializableExtra("intent_type");
        if (serializable instanceof LauncherDataEntity) {
            mainIntent.putExtra("intent_type", serializable);
        }
        startActivity(mainIntent);
        finish();
    }

    /**
     * Like goToMainActivity, but first picks the home the main screen should open and passes the
     * id as delay_device_click_id so the main screen can click the device itself.
     */
    public final void delayGoToMainActivity() {
        AppLogger.info(true, TAG, "delay shortcut goto MainActivity");
        if (safeIntent == null) {
            return;
        }

        // 获取设备信息，并设置首页服务卡需要跳转的家庭id
        if (!TextUtils.isEmpty(deviceId)) {
            final DeviceInfoTable deviceTable = DataBaseApiBase.getSingleDevice(deviceId);
            if (deviceTable != null) {
                AiLifeDeviceEntity deviceEntity = DeviceEntityConverter.convert(deviceTable);
                if (deviceEntity != null) {
                    HomeRepository home = HomeRepository.getInstance();

                    String homeId;
                    // Public devices open in the current home if the user owns it, else in the
                    // earliest owned home. Other devices use their own home; an empty one falls
                    // back to the earliest owned home, a member home is swapped for its merged
                    // owner home when one exists, and a home that is neither owned nor a
                    // membership falls back to the earliest owned home.
                    boolean result = DeviceCapabilityChecker.isPublicDevice(deviceEntity);
                    // 判断设备是否为公有设备
                    if (result) {
                        // 判断当前家庭是否是自有
                        homeId = DataBaseApi.getCurrentHomeId();
                        if (TextUtils.isEmpty(homeId) || !HomeDataBaseApi.isOwnerHome(homeId)) {
                            // 从我有权限的家庭里获取最早创建的
                            homeId = HomeDataBaseApi.getEarliestOwnerHomeId();
                        }
                    } else {
                        homeId = deviceEntity.getHomeId();
                        // 如果 homeId 为空，直接从我拥有权限的家庭中获取
                        if (TextUtils.isEmpty(homeId)) {
                            homeId = HomeDataBaseApi.getEarliestOwnerHomeId();
                        } else {
                            HomeInfoTable homeTable = HomeDataBaseApi.getHomeInfoWithCurrentUserId(homeId);
                            if (!HomeDataBaseApi.isOwnerHome(homeTable)) {
                                if (HomeDataBaseApi.isMemberHome(homeTable)) {
                                    String ownerHomeIdSameDevHash = HomeDataBaseApi.getMergedHomeId(homeTable);
                                    if (!TextUtils.isEmpty(ownerHomeIdSameDevHash)) {
                                        homeId = ownerHomeIdSameDevHash;
                                    }
                                } else {
                                    // 从我有权限的家庭里获取最早创建的
                                    homeId = HomeDataBaseApi.getEarliestOwnerHomeId();
                                }
                            }
                        }
                    }
                    home.setTargetHomeId(homeId);
                }
            }
        }

        Intent mainIntent = SharedHelpers.createIntentWithFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mainIntent.putExtra("delay_device_click_id", deviceId);
        mainIntent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        Serializable serializable = safeIntent.getSerializableExtra("intent_type");
        if (serializable instanceof LauncherDataEntity) {
            mainIntent.putExtra("intent_type", serializable);
        }
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissDialog();
        if (eventBusRegistered) {
            eventBusRegistered = false;
            AppLogger.info(true, TAG, "execFinish");
            EventBus.unregister(eventBusCall);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.info(true, TAG, "ShortCutExecActivity onStop");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishPending) {
            AppLogger.info(true, TAG, "finish activity");
            super.finish();
        }
    }

    /**
     * Dispatches the registered bus events by name: router and jumpToMbbMain requests, third-party
     * auth expiry, sign-in success or a retry on failure, and cloud login success or profile
     * download, which open the device page.
     */
    public EventBus.EventListener2 eventBusCall = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                AppLogger.error(true, TAG, "mEventBusCall onEvent event is null");
                return;
            }

            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.warn(true, TAG, "mEventBusCall action is empty");
                return;
            }

            AppLogger.info(true, TAG, "action =", action);
            switch (action) {
                case "shortcut_action_to_HomeRouterFragmentViewByH5":
                case "action_to_hilink_main_activity_from_short_cut":
                    execJumpToRouterOrMBBPage(action, event.intent);
                    break;
                case "third_auth_expiry":
                    execWhenThirdAuthExpiry(event.data);
                    break;
                case "hms_get_sign_in_result_suc":
                    HmsSignInManager.getInstance().onSignInSuccess();
                    break;
                case "hms_get_sign_in_result_fail":
                    // A failed sign-in result starts sign-in again with this activity.
                    AccountLoginHelper.startSignIn(ShortCutExecActivity.this, false);
                    break;
                case "iot_cloud_login_success":
                    // After cloud login the loading dialog from onActivityResult closes and the
                    // page opens; jumpToDevicePage does nothing if the entity has not loaded yet.
                    dismissDialog();
                    jumpToDevicePage();
                    break;
                case "ACTION_DOWNLOAD_DEVICE_PROFILE":
                    execWhenProfileDown(event.bundle);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 三方账号授权失效处理
     *
     * @param objectData 参数
     */
    private void execWhenThirdAuthExpiry(Object objectData) {
        // The event data is a product id; the expiry dialog is only shown when a third-party token
        // is stored for that product and a current activity exists to host it.
        if (objectData instanceof String) {
            String productID = (String) objectData;
            String account = MineDataBaseApi.getThirdAccessToken(productID);
            if (!TextUtils.isEmpty(account)) {
                Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
                if (activity != null) {
                    ThirdAuthHelper.showAuthExpiryDialog(activity, productID);
                }
            }
        }
    }

    /**
     * 当前设备的profile下载完成后跳转设备页面
     *
     * @param bundle 参数
     */
    private void execWhenProfileDown(Bundle bundle) {
        // Opens the device page only when the downloaded profile's product id equals the product
        // id of the shortcut's device; other downloads are ignored.
        DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(getExecId(safeIntent));
        if (deviceInfo != null) {
            String productId = deviceInfo.getProductId();
            if (bundle == null) {
                AppLogger.warn(true, TAG, "execWhenProfileDown bundleExtra is null");
                return;
            }
            String downId = bundle.getString("KEY_DOWNLOAD_DEVICE_PROFILE");
            AppLogger.info(true, TAG, "execWhenProfileDown prodId =", productId, "  downId =", downId);

            if (TextUtils.equals(productId, downId)) {
                jumpToDevicePage();
            }
        }
    }

    /**
     * 跳转路由或MBB页面
     *
     * @param action 标识
     * @param intent 参数
     */
    private void execJumpToRouterOrMBBPage(String action, Intent intent) {
        // Both actions need non-empty transfer info from the event's intent; the router action
        // opens the router page and the hilink action opens the jumpToMbbMain page.
        if (TextUtils.equals(action, "shortcut_action_to_HomeRouterFragmentViewByH5")) {
            if (intent != null) {
                String transferInfo = intent.getStringExtra("transfer_device_info_flag");
                if (!TextUtils.isEmpty(transferInfo)) {
                    jumpToRouterPage(transferInfo);
                }
            }
        }

        if (TextUtils.equals(action, "action_to_hilink_main_activity_from_short_cut")) {
            if (intent != null) {
                String transferInfo = intent.getStringExtra("transfer_device_info_flag");
                if (!TextUtils.isEmpty(transferInfo)) {
                    jumpToMbbMain(transferInfo);
                }
            }
        }
    }

    @Override
    public void finish() {
        try {
            if (AccountLoginHelper.getLoginActivity() instanceof ShortCutExecActivity) {
                AppLogger.info(true, TAG, "finish() releaseActivity");
                if (AccountLoginHelper.isHmsAvailable(AppContextHelper.getAppContext())) {
                    HmsLoginManager.getInstance().releaseActivity();
                } else {
                    LiteAccountManager.getInstance().currentActivity = null;
                }
            }

            AppLogger.info(true, TAG, "short cut activity finish");
            LiveActivityStack.getInstance().popActivity(this);
        } catch (BadParcelableException e) {
            AppLogger.error(true, TAG, "bad bundle defended");
        }

        if (!AccountLoginHelper.isHmsAvailable(AppContextHelper.getAppContext())) {
            String targetActivityClass = CustCommUtil.isGlobalRegion()
                ? "com.huawei.smarthome.commoversea.ui.OverseaMainActivity"
                : "com.huawei.smarthome.activity.MainActivity";
            Activity activity = LiveActivityStack.getInstance().getActivity(targetActivityClass);
            if (activity == null) {
                finishPending = true;
                return;
            }
        }

        AppLogger.info(true, TAG, "finish at once");
        super.finish();
    }

    /**
     * Loads the device entity asynchronously. Result codes 10002, 10004 and 10007 are ignored; 0
     * with an entity stores it and opens the page; 0 without an entity finishes; any other code
     * shows the not-exist toast and finishes.
     */
    public final void execDeviceCommand(String deviceId) {
        AppLogger.info(true, TAG, "execDeviceCommend deviceId = ", CommonLibUtil.processString(deviceId));
        DeviceOperations.getDeviceEntity(deviceId, new BaseResultCallback() {
            @Override
            public void onResult(int result, String msg, Object obj) {
                AiLifeDeviceEntity device = obj instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) obj : null;
                if (result != 10002 && result != 10004 && result != 10007) {
                    if (result != 0) {
                        ToastUtil.showToastById(R.string.smarthome_smarthome_devices_device_not_exist);
                        finish();
                        return;
                    }
                    if (device != null) {
                        deviceEntity = (AiLifeDeviceEntity) obj;
                        jumpToDevicePage();
                        return;
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Static entry that forwards to initDeviceConnection on the given activity.
     */
    public static void initConnection(ShortCutExecActivity activity, DeviceInfoTable deviceInfo) {
        activity.initDeviceConnection(deviceInfo);
    }

    /**
     * Eyewear products initialise their SDK and device names; accessories register the Bluetooth
     * receiver and connect on a background task; other products need no setup here.
     */
    public final void initDeviceConnection(final DeviceInfoTable deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        if (ProductUtils.isEyeWear(deviceInfo.getProductId())) {
            CompGoerApi.getInstance().init(AppContextHelper.getAppContext());
            DeviceNameHelper.initEyeWear();
        } else if (ProductUtils.isAccessory(deviceInfo.getProductId())) {
            AccessoryBluetoothManager.registerBluetoothReceiver();
            BackgroundTaskExecutor.execute(new AccessoryConnectTask(this, deviceInfo));
        }
    }

    /**
     * Updates the shortcut's name and icon only on API 25 and above, where the shortcut API is
     * available.
     */
    public static void updateShortcuts(ShortCutExecActivity activity, Context context, String name, String icon,
        String id) {
        AppLogger.info(true, TAG, "updateShortcuts");
        if (Build.VERSION.SDK_INT >= 25) {
            ShortCutCreateManager.updateShortCut(context, id, name, icon);
        }
    }

    /**
     * Returns exec_id, removing every occurrence of router_child_type from it for router child
     * launches and setting isRouterChild as a side effect. Example: abcrouter_child_type becomes
     * abc; a missing extra stays null, and a null safeIntent returns empty text.
     */
    public final String getExecId(SafeIntent safeIntent) {
        if (safeIntent == null) {
            return "";
        }

        String id = safeIntent.getStringExtra("exec_id");

        String type = safeIntent.getStringExtra("exec_type");
        boolean isRouteChild = "router_child_type".equals(type);
        if (isRouteChild) {
            isRouterChild = true;
            if (id != null && id.contains("router_child_type")) {
                id = id.replace("router_child_type", "");
            }
        }
        return id;
    }

    /**
     * Plugin mode opens plugin_market with the plugin fields and any transfer info. Otherwise the
     * transfer info is required, router_main opens with the router child flag, and the flag is
     * reset. Both paths then schedule the close through exitAfterJump.
     */
    public final void jumpToRouterPage(String transferInfo) {
        if (isPluginMode) {
            Intent intent = ActivityLauncher.createIntent("plugin_market");
            if (!TextUtils.isEmpty(transferInfo)) {
                intent.putExtra("transfer_device_info_flag", transferInfo);
            }
            intent.putExtra("name", pluginName);
            intent.putExtra("packageName", pluginPackageName);
            intent.putExtra("url", pluginUrl);
            intent.putExtra("deviceId", pluginDeviceId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SafeActivityStarter.INSTANCE.startActivity(this, intent);
        } else {
            if (TextUtils.isEmpty(transferInfo)) {
                AppLogger.warn(true, TAG, "failed to obtain the device information");
                return;
            }
            Intent intent = ActivityLauncher.createIntent("router_main");
            intent.putExtra("transfer_device_info_flag", transferInfo);
            intent.putExtra("router_child_type", isRouterChild);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SafeActivityStarter.INSTANCE.startActivity(this, intent);
            isRouterChild = false;
        }
        exitAfterJump();
    }

    /**
     * Opens mbb_main with the transfer info, adds the router child flag for router_child_type
     * launches, and schedules the close through exitAfterJump.
     */
    public final void jumpToMbbMain(String transferInfo) {
        Intent intent = ActivityLauncher.createIntent("mbb_main");
        intent.putExtra("transfer_device_info_flag", transferInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        SafeActivityStarter.INSTANCE.startActivity(this, intent);
        if (TextUtils.equals(execType, "router_child_type")) {
            intent.putExtra("router_child_type", isRouterChild);
        }
        SafeActivityStarter.INSTANCE.startActivity(this, intent);
        exitAfterJump();
    }

    /**
     * Direct close launches finish after 5000 ms so the opened page can appear first; others
     * finish at once.
     */
    public final void delayFinish() {
        isLiteVersionUpgrade();
        if (isDirectClose()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 5 * 1000L);
        } else {
            finish();
        }
    }

    /**
     * After the delay, finishActivityWithCondition either finishes or, for minus screen launches,
     * waits the same delay again. Example: a delay of 5000 from the minus screen runs
     * MinusScreenFinishTask about 10 s after the call.
     */
    public final void finishWithCondition(int delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finishActivityWithCondition(ShortCutExecActivity.this, delay);
            }
        };
        handler.postDelayed(runnable, delay);
    }

    public static void finishActivityWithCondition(ShortCutExecActivity activity, int delay) {
        AppLogger.info(true, TAG, "finishActivityWithCondition delayTime = ", delay);
        activity.isLiteVersionUpgrade();
        if (activity.safeIntent.getBooleanExtra("jumpFromMinus", false)) {
            new Handler(Looper.getMainLooper()).postDelayed(new MinusScreenFinishTask(activity), delay);
        } else {
            activity.finish();
        }
    }

    /**
     * 关闭设备页面
     *
     * @param activity 页面
     */
    public final void finishDevicePage(Activity activity) {
        // Single-instance H5 device pages use the stack's dedicated single-instance finish; every
        // other page uses the normal one.
        if (activity instanceof DeviceH5SingleInstanceActivity) {
            LiveActivityStack.getInstance().finishSingleInstanceActivity(activity);
        } else {
            LiveActivityStack.getInstance().finishActivity(activity);
        }
    }
}
