/*
 * Launch home screen for the overseas region. onCreate paints a cropped wallpaper, styles the
 * window and status bar, then builds helpers that share one DeviceContext and one
 * PluginDialogHolder. It passes the AddDeviceHandler's process handler into the auto-scan service
 * and the presenter, registers the presenter's two listeners on EventBus, starts several managers
 * and queues background work. It may then show a name-change dialog and an agreement dialog.
 * Intents carrying a "type" extra are read as QR codes, from the launch intent on a background
 * thread and from onNewIntent, and routed to a device-add screen. onDestroy undoes the
 * registrations and bindings and clears the static activity reference.
 */
package com.huawei.smarthome.commoversea.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCallbackManager;
import cafebabe.ActivityLauncher;
import cafebabe.LiveActivityStack;
import cafebabe.AccessoryBluetoothManager;
import cafebabe.AddDeviceHandler;
import cafebabe.AppContext2;
import cafebabe.AppDownloadListener;
import cafebabe.AutoScanService;
import cafebabe.BitmapUtils2;
import cafebabe.BluetoothDeviceManager;
import cafebabe.ConfigHolder;
import cafebabe.DarkModeUtils2;
import cafebabe.DelayedStartTask;
import cafebabe.DeviceAddNavigator;
import cafebabe.DeviceContext;
import cafebabe.DeviceInfoUtils;
import cafebabe.DeviceListRefresher;
import cafebabe.DeviceNameHelper;
import cafebabe.DeviceSyncManager;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.FaqFeedbackManager;
import cafebabe.GrsInitCallback;
import cafebabe.GrsUrlManager;
import cafebabe.InitDeviceManagerTask;
import cafebabe.LocalStateManager;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.MainPresenter;
import cafebabe.GdprAgreeWorker;
import cafebabe.NameChangeClickListener;
import cafebabe.AppPermissionManager;
import cafebabe.PluginDialogHolder;
import cafebabe.ServiceLifecycleManager;
import cafebabe.StringUtils2;
import cafebabe.ThemeManager;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.WindowUtils;
import cafebabe.AgreeClickListener;
import cafebabe.CancelClickListener;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.IncrementAgreementDialogView;
import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import cafebabe.AppLogger;
import cafebabe.AppPluginManager;

/**
 * 启动首页
 *
 */
public class OverseaMainActivity extends BaseActivity {
    public static final String TAG = OverseaMainActivity.class.getSimpleName();

    /**
     * 主页面更新升级个人中心字样图标
     */
    public ImageView upgradeTipsView;

    /**
     * Created first in onCreate and passed to PluginDialogHolder, MainPresenter and
     * AddDeviceHandler, so all three work on the same DeviceContext.
     */
    public DeviceContext serviceController;

    /**
     * 权限检测
     */
    public PluginDialogHolder permissionChecker;

    /**
     * 自动扫描工具类
     */
    public AutoScanService autoScanManager;

    /**
     * Supplies uiHandler through its mHandleProcess field; it is built after messageRouter, so the
     * handler is copied into the presenter afterwards rather than passed to its constructor.
     */
    public AddDeviceHandler pageController;

    /**
     * handler事件处理类
     */
    public MainPresenter messageRouter;

    /**
     * 消息处理接口
     */
    public AddDeviceHandler.ProcessHandler uiHandler;

    /**
     * 重名时提示框
     */
    public CommCustomDialog nameChangeDialog;

    /**
     * Registered for "app_download_success" near the end of onCreate and unregistered in
     * onDestroy.
     */
    public EventBus.EventListener2 downloadListener;

    /**
     * Receives the center-cropped wallpaper drawable each time updateBackground runs.
     */
    public RelativeLayout backgroundLayout;

    /**
     * Overlay that is shown with the wallpaper background color in dark mode and set to GONE
     * otherwise.
     */
    public FrameLayout darkLayout;

    /**
     * Holds this activity once onCreate assigns it; the agreement dialog uses it to get its
     * LayoutInflater.
     */
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.oversea_activity_layout);
        // Both static slots point at this instance; onDestroy clears only overseaMainActivity, and
        // only while it still refers to this instance.
        AppContext2.mainActivity = this;
        AppContext2.overseaMainActivity = this;
        backgroundLayout = findViewById(R.id.oversea_main_background);
        darkLayout = findViewById(R.id.oversea_main_dark_layout);
        // Runs after backgroundLayout is looked up, because updateBackground sets that view's
        // background.
        updateBackground();
        this.upgradeTipsView = findViewById(R.id.home_upgrade_item_tips);
        ThemeManager.getInstance().initTheme();
        // The context field is only assigned further down, so this activity is passed to
        // setContext directly.
        ThemeManager.getInstance().setContext(this);
        Window window = getWindow();
        // All window styling, including the dark overlay, is skipped when there is no window.
        if (window != null) {
            ActivityCallbackManager manager = ActivityCallbackManager.getInstance();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The LayoutParamsEx class and its addHwFlags method are reached by reflection, so a
            // device without them only produces a log entry for each failure and creation goes on.
            try {
                Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
                Object layoutParamsEx = layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class)
                        .newInstance(attributes);
                layoutParamsExClass.getMethod("addHwFlags", int.class).invoke(layoutParamsEx, 65536);
            } catch (ClassNotFoundException e) {
                Logger2.error(true, "dd2", new Object[]{"ClassNotFoundException"});
            } catch (NoSuchMethodException e) {
                Logger2.error(true, "dd2", new Object[]{"NoSuchMethodException"});
            } catch (SecurityException e) {
                Logger2.error(true, "dd2", new Object[]{"SecurityException"});
            } catch (IllegalArgumentException e) {
                Logger2.error(true, "dd2", new Object[]{"IllegalArgumentException"});
            } catch (InstantiationException e) {
                Logger2.error(true, "dd2", new Object[]{"InstantiationException"});
            } catch (IllegalAccessException e) {
                Logger2.error(true, "dd2", new Object[]{"IllegalAccessException"});
            } catch (InvocationTargetException e) {
                Logger2.error(true, "dd2", new Object[]{"InvocationTargetException"});
            }
            try {
                // Window.addExtraFlags is also called by reflection; a missing or failing method
                // is logged and ignored.
                Window.class.getMethod("addExtraFlags", int.class).invoke(window, 1792);
            } catch (NoSuchMethodException e) {
                Logger2.error(false, "dd2", new Object[]{"addExtraFlags not found: NoSuchMethodException"});
            } catch (IllegalAccessException e) {
                Logger2.error(false, "dd2", new Object[]{"addExtraFlags not found: IllegalAccessException"});
            } catch (InvocationTargetException e) {
                Logger2.error(false, "dd2", new Object[]{"addExtraFlags not found: InvocationTargetException"});
            }
            // A light status bar is requested only outside dark mode, so the status bar content
            // stays readable against the background.
            manager.setLightStatusBar(this, !DarkModeUtils2.isDarkMode2());
            WindowUtils.applyImmersiveStyle(this);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setNavigationBarColor(ContextCompat.getColor(AppContext2.getContext(),
                R.color.common_emui_background_color));
            if (DarkModeUtils2.isDarkMode2()) {
                darkLayout.setBackgroundColor(AppContext2.getColor(R.color.wallpaper_background_color));
                darkLayout.setVisibility(View.VISIBLE);
            } else {
                darkLayout.setVisibility(View.GONE);
            }
        }
        // Assigned after the window setup; nothing above this line reads the field.
        this.context = this;
        // Construction order matters: permissionChecker needs serviceController, autoScanManager
        // needs permissionChecker, and messageRouter needs all three.
        serviceController = new DeviceContext(this);

        permissionChecker = new PluginDialogHolder(this, serviceController);
        this.autoScanManager = new AutoScanService(this, permissionChecker);

        this.messageRouter = new MainPresenter(this, serviceController, permissionChecker, autoScanManager);

        this.pageController = new AddDeviceHandler(this, serviceController, permissionChecker);
        this.uiHandler = pageController.mHandleProcess;
        // When AddDeviceHandler exposes no handler, a warning is logged and neither
        // autoScanManager nor messageRouter is given one.
        if (this.uiHandler == null) {
            Logger2.warn(true, "di2", new Object[]{"setHandler handler is null"});
        } else {
            this.autoScanManager.handler = this.uiHandler;
        }
        if (this.uiHandler != null) {
            this.messageRouter.handler = this.uiHandler;
        }

        // 注册消息
        EventBus.EventListener2 messageListener = messageRouter.firstListener;
        // The first listener is registered with 2 for nine actions and the second with 0 for
        // eleven; onDestroy unregisters both listeners.
        EventBus.register(messageListener, 2,
            "start_auto_scan_service",
            "action_to_hilink_main_activity",
            "action_to_HomeRouterFragmentViewByH5",
            "config_mps_over",
            "action_unbind_auto_san_device",
            "app_version",
            "plugin_info_changed_check",
            "plugin_info_device_download_changed",
            "download_plugin_object");

        EventBus.register(messageRouter.secondListener, 0, "connecttion_changed",
            "wan_Status", "wifi_changed", "wlan_loading_to_hilink_guide", "oversea_Device_Change",
            "account_not_login_router_configure_or_login", "create_home_mbb_card", "clear_home_mbb_info",
            "get_device_capability", "devicechange", "save_home_mbb_card");

        FaqFeedbackManager.getInstance().start();

        // Device-manager initialisation is queued on the background executor, so it may still be
        // running while the rest of onCreate continues.
        BackgroundTaskExecutor.execute(new InitDeviceManagerTask(this));

        // 绑定自动扫描服务
        if (autoScanManager != null) {
            // Binding happens here on every create; onResume binds again after the user comes back
            // from the permission settings with the permissions granted.
            autoScanManager.bindAutoScanService(true);
        }

        ConfigHolder.SingletonHolder.INSTANCE.init(getApplicationContext());

        CompGoerApi.getInstance().init(AppContext2.getContext());

        // init runs before refresh; the two calls keep that order.
        DeviceNameHelper.init();

        DeviceNameHelper.refresh();

        // Both managers started here are stopped in onDestroy.
        BluetoothDeviceManager.getInstance().start();

        ServiceLifecycleManager.getInstance().start();

        // 下面的任务放线程池处理，不阻塞主线程
        BackgroundTaskExecutor.execute(() -> {
            initWhiteList(this);
            AccessoryBluetoothManager.registerBluetoothReceiver();
            GdprAgreeWorker.handler.sendEmptyMessage(1002);
            refreshInterconnectData();
            DeviceSyncManager.getInstance().startSync("oversea common start");
            Intent intent = getIntent();
            handleIntent(intent);
        });

        // The dialog appears only when the stored flag is exactly "true"; it is built once, cannot
        // be cancelled, and is not shown again while it is already showing.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("need_notify_name_change"), "true")) {
            final String chooseFromLeftTop = getResources().getString(R.string.notify_name_change_message);
            final String sms = getResources().getString(R.string.notify_name_change_title);
            if (nameChangeDialog == null) {
                CommCustomDialog.Builder builder = new CommCustomDialog.Builder(this);
                builder.cancelable = false;
                builder.title = sms;
                builder.content = chooseFromLeftTop;
                builder.setOkButton(R.string.notify_name_change_button, new NameChangeClickListener(this));
                nameChangeDialog = builder.createCommDialog();
            }
            if (!nameChangeDialog.isShowing()) {
                nameChangeDialog.show();
            }
        }
        downloadListener = new AppDownloadListener(this);
        EventBus.register(downloadListener, 0, "app_download_success");
        // An empty or missing domain property gives true, and the callback receives that value
        // when the backup CDN URL request completes.
        boolean isNeedUpdateWhiteList = TextUtils.isEmpty(DomainConfig.getInstance()
                .getProperty("domain_ailife_smarthome_drcn"));
        Logger2.info(true, TAG, new Object[]{"initGrs() isNeedUpdateWhiteList = ",
                Boolean.valueOf(isNeedUpdateWhiteList)});
        GrsUrlManager.fetchBackupCdnUrlDefault(new GrsInitCallback(this, isNeedUpdateWhiteList));
        // DelayedStartTask is scheduled 2000 ms after this point rather than run during creation.
        BackgroundTaskExecutor.executeDelayed(new DelayedStartTask(this), 2000L);

        // The agreement check runs only in the global region and only when an
        // "is_agreement_outsea_area" value has been stored.
        if (CustCommUtil.isGlobalRegion()) {
            String isAgreementOutseaArea = DataBaseApi.getInternalStorage("is_agreement_outsea_area");
            if (!TextUtils.isEmpty(isAgreementOutseaArea)) {
                String privacyCode = DataBaseApi.getInternalStorage("privacy_oversea_code");
                String agreementCode = DataBaseApi.getInternalStorage("agreement_oversea_code");
                // A missing or non-numeric code leaves its version at 0.
                int privacyVersion = 0;
                if (!TextUtils.isEmpty(privacyCode)) {
                    try {
                        privacyVersion = Integer.parseInt(privacyCode);
                    } catch (NumberFormatException ex) {
                        Logger2.error(false, TAG, new Object[]{"ckeck privacy version NumberFormatException"});
                    }
                }
                int agreementVersion = 0;
                if (!TextUtils.isEmpty(agreementCode)) {
                    try {
                        agreementVersion = Integer.parseInt(agreementCode);
                    } catch (NumberFormatException ex) {
                        Logger2.error(false, TAG, new Object[]{"ckeck agreement version NumberFormatException"});
                    }
                }
                String title = null;
                int type = 2;
                // Example: privacy "1" with agreement "-1" skips the first three branches and
                // reaches the agreement title with type 1; privacy "0" with no agreement code
                // gives the privacy title with the default type 2. Both values in range returns
                // from onCreate, which only skips this dialog because it is the last step.
                if (privacyVersion >= 1 && agreementVersion >= 0) {
                    return;
                } else if (privacyVersion < 1 && agreementVersion < 0) {
                    title = AppContext2.getString(R.string.increment_all_title);
                    type = 3;
                } else if (privacyVersion < 1) {
                    title = AppContext2.getString(R.string.increment_privacy_title);
                } else if (agreementVersion < 0) {
                    title = AppContext2.getString(R.string.increment_agreement_title);
                    type = 1;
                }
                // The context field has been assigned by this point, so the inflater gets this
                // activity.
                LayoutInflater inflater = LayoutInflater.from(context);
                if (inflater != null) {
                    View dialogContent = inflater.inflate(R.layout.increment_agreement, null);
                    // The dialog is shown only when the inflated root is an
                    // IncrementAgreementDialogView, since setDialogType exists only on that view.
                    if (dialogContent instanceof IncrementAgreementDialogView) {
                        ((IncrementAgreementDialogView) dialogContent).setDialogType(type);
                        dialogContent.setFocusable(true);
                        dialogContent.setFocusableInTouchMode(true);
                        PromptDialogParams dialogParams = new PromptDialogParams(title, "");
                        dialogParams.contentView = dialogContent;
                        // cancelable is false; the agree and cancel listeners both hold this
                        // activity.
                        dialogParams.cancelable = false;
                        dialogParams.okText = AppContext2.getString(R.string.notice_overseas_agree);
                        dialogParams.setNegativeText(AppContext2.getString(R.string.notice_overseas_cancel));
                        AgreeClickListener agree = new AgreeClickListener(this);
                        CancelClickListener cancel = new CancelClickListener(this);
                        dialogParams.confirmListener = agree;
                        dialogParams.cancelListener = cancel;
                        DialogHelper2.showDialog(this, dialogParams);
                    }
                }
            }
        }
    }

    /**
     * Decodes the default wallpaper as ARGB_8888 (the landscape pad image on tablets),
     * center-crops it to the top activity's screen size and sets it as the background. It runs
     * from onCreate and again on every configuration change, so the crop follows the new size.
     */
    public final void updateBackground() {
        // Margins are reset to zero before the new background is applied.
        updateRootViewMargin(backgroundLayout, 0, 0);
        // The screen size is taken from whatever activity is on top of LiveActivityStack, which
        // may not be this one.
        Activity activity = LiveActivityStack.getInstance().getTopActivity();
        Resources resources = getResources();
        if (resources != null) {
            int weallApaperId = R.drawable.default_wallpaper_phone;
            boolean isPad = WindowUtils.isPad(AppContext2.getContext());
            if (isPad) {
                weallApaperId = R.drawable.default_wallpaper_pad_land;
            }
            Bitmap bitmap = null;
            Context appContext = AppContext2.getContext();
            if (appContext != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Resources appResources = appContext.getResources();
                if (appResources != null) {
                    InputStream stream = appResources.openRawResource(weallApaperId);
                    try {
                        bitmap = BitmapFactory.decodeStream(stream, null, options);
                    } catch (OutOfMemoryError e) {
                        Logger2.error(true, TAG, new Object[]{"Failed to decode home background image"});
                    } finally {
                        LocalStateManager.closeQuietly(stream);
                    }
                }
            }
            Bitmap bitmaCrop = BitmapUtils2.centerCropForScreen(bitmap, WindowUtils.getScreenSize(activity));
            // When cropping gives no bitmap, the existing background is kept.
            if (bitmaCrop != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmaCrop);
                backgroundLayout.setBackground(bitmapDrawable);
            }
        }
    }

    /**
     * Loads the default white list first and then refreshes the device configuration with false;
     * onCreate calls it on the background pool thread.
     */
    public static void initWhiteList(OverseaMainActivity activity) {
        Logger2.info(true, TAG, new Object[]{"initWhiteList()"});
        DeviceListRefresher.loadDefaultWhiteList();
        DeviceListRefresher.refreshDeviceConfig(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts "start_auto_scan_service", one of the actions firstListener is registered for,
        // whenever the app state says auto scan is needed.
        if (AppContext2.getAppState().autoScanNeeded) {
            StringUtils2.postAction("start_auto_scan_service");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DeviceInfoUtils.hasAppNewVersion(this)) {
            this.upgradeTipsView.setVisibility(View.VISIBLE);
        }
        if (permissionChecker != null) {
            // The "leakPermissionGoSetting" flag marks a return from the permission settings
            // screen. Permissions are checked again, scanning is bound if they are granted, and
            // the flag is then reset to "false" so this runs once per trip.
            if ("true".equals(DataBaseApi.getInternalStorage("leakPermissionGoSetting"))) {
                Logger2.info(true, TAG, new Object[]{"after back from permissionSetting Activity"});
                DataBaseApi.setInternalStorage("hasCheckPermissions", "true");
                boolean isPermission = AppPermissionManager.getInstance().checkPermissions(this,
                        AppPermissionManager.REQUIRED_PERMISSIONS);
                if (isPermission) {
                    Logger2.info(true, TAG, new Object[]{"bindAutoScanService"});
                    if (autoScanManager != null) {
                        autoScanManager.bindAutoScanService(true);
                    }
                }
                DataBaseApi.setInternalStorage("leakPermissionGoSetting", "false");
            }

            // Permissions are requested only until "hasCheckPermissions" becomes "true", which the
            // block above sets, so coming back from settings does not trigger a new request.
            if (!"true".equals(DataBaseApi.getInternalStorage("hasCheckPermissions"))) {
                Logger2.info(true, TAG, new Object[]{"first startApp---requestAndcheckPermission"});
                permissionChecker.requestAndCheckPermission();
            }
        }

        AppPluginManager.getInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, permissions are requested again whatever the result code is.
        if (requestCode == 100) {
            if (resultCode == 200) {
                permissionChecker.requestAndCheckPermission();
            } else {
                permissionChecker.requestAndCheckPermission();
            }
        }
        // Code 1234 opens AddDeviceScanActivity as single-top; every other code, including 100, is
        // logged as a warning with both codes.
        if (requestCode == 1234) {
            Logger2.info(true, TAG, new Object[]{"onActivityResult bluetooth enabled"});
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClassName(getPackageName(), AddDeviceScanActivity.class.getName());
            startActivity(intent);
        } else {
            Logger2.warn(true, TAG,
                    new Object[] {"onActivityResult requestCode ", requestCode, ", resultCode ", resultCode});
        }
    }

    @Override
    public void onDestroy() {
        if (permissionChecker != null) {
            permissionChecker.release();
        }
        if (uiHandler != null) {
            // Removing all callbacks and messages with a null token stops queued handler work from
            // reaching this activity after it is destroyed.
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (autoScanManager != null) {
            autoScanManager.unbindAutoScanService();
        }
        if (messageRouter != null) {
            // Both presenter listeners registered in onCreate are removed here; the download
            // listener follows.
            EventBus.unregister(messageRouter.firstListener);
            EventBus.unregister(messageRouter.secondListener);
        }

        EventBus.unregister(downloadListener);

        HomeMbbDeviceControlManager.clearHomeMbbDeviceInfo("");

        CompGoerApi compGoerApi = CompGoerApi.getInstance();
        AppContext2.getContext();
        compGoerApi.release();

        BluetoothDeviceManager.getInstance().stop();

        ServiceLifecycleManager.getInstance().stop();

        // The static reference is cleared only if it still points here, so a newer instance that
        // already replaced it keeps its own reference.
        if (this == AppContext2.overseaMainActivity) {
            AppContext2.overseaMainActivity = null;
        }
        // The superclass teardown runs last, after all helpers have been released.
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws the wallpaper so the center crop matches the new screen size or orientation.
        updateBackground();
    }

    /**
     * Only intents with a "type" extra are handled: the "qrcode" string is parsed into a map and
     * then into device info, and each empty or null result stops the flow. A
     * BadParcelableException raised while reading the extras is logged rather than thrown.
     */
    public final void handleIntent(Intent intent) {
        try {
            if (intent.hasExtra("type")) {
                String qrCode = intent.getStringExtra("qrcode");
                if (TextUtils.isEmpty(qrCode)) {
                    Logger2.warn(true, TAG, new Object[]{"handleIntent qrcode is null and return "});
                    return;
                }
                HashMap<String, String> result = DeviceAddNavigator.parseQrCode(qrCode);
                if (result.isEmpty()) {
                    Logger2.warn(true, TAG, new Object[]{"handleIntent result is null and return "});
                    return;
                }

                MainHelpEntity deviceInfo = DeviceAddNavigator.parseDeviceInfo(result);
                if (deviceInfo == null) {
                    Context context = AppContext2.getContext();
                    // A QR code that parses but gives no device info is reported to the user as an
                    // unsupported device.
                    ToastUtil.showShortToast(context, R.string.scan_device_not_supported);
                    return;
                }
                handleScanResult(result, deviceInfo);
            }
        } catch (BadParcelableException e) {
            Logger2.error(true, TAG, new Object[]{"get BadParcelableException exception"});
        }
    }

    /**
     * Routes a scanned device in a fixed order: direct-config devices first, then type ID "061",
     * then types "001", "009" and "050" or a repeater, and all remaining types go to the setting
     * guide. The first two device routes open router targets as a new task.
     */
    public final void handleScanResult(HashMap<String, String> result, MainHelpEntity deviceInfo) {
        AppContext2.getContext();
        boolean isWifiEnable = DeviceAddNavigator.isDirectConfigDevice(result);
        if (isWifiEnable) {
            DeviceAddNavigator.startDirectConfig(result, this);
            return;
        }
        if (TextUtils.equals(deviceInfo.getDeviceTypeId(), "061")) {
            Bundle bundle = StringUtils2.createBundle("from_hand_activity", "true");
            Intent intent = ActivityLauncher.createRouterIntent("qrcode_connect");
            intent.putExtras(bundle);
            ActivityLauncher.startNewTask(this, intent);
        } else if (TextUtils.equals(deviceInfo.getDeviceTypeId(), "001")
            || TextUtils.equals(deviceInfo.getDeviceTypeId(), "009")
            || TextUtils.equals(deviceInfo.getDeviceTypeId(), "050")
            || DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceTypeId(), deviceInfo.getManufacturerId())) {
            Bundle bundle = StringUtils2.createBundle("from_hand_activity", "true");
            bundle.putString("prodId", deviceInfo.getDeviceId());
            Intent intent = ActivityLauncher.createRouterIntent("router_connect_wifi");
            intent.putExtras(bundle);
            ActivityLauncher.startNewTask(this, intent);
        } else {
            // When getConnectedType returns -1, only a toast is shown and the setting guide is not
            // opened.
            if (NetworkUtil.getConnectedType() == -1) {
                ToastUtil.showToast(this,
                        this.getString(com.huawei.smarthome.deviceadd.ui.R.string.vmall_net_not_connect));
            } else {
                // The "n" entry is the PIN: a non-empty value of exactly 8 characters such as
                // "12345678" is kept, "1234" becomes null, and an absent value becomes "". The
                // result is passed as the "pinCode" extra.
                String deviceWlanPinCode = result.get("n");
                String deviceWlanPinSN = "";
                if (!TextUtils.isEmpty(deviceWlanPinCode)) {
                    Logger2.info(true, TAG, new Object[]{"QrCode scan pincode:",
                            LogMasker.maskSensitive(deviceWlanPinCode)});
                    if (deviceWlanPinCode.length() != 8) {
                        deviceWlanPinCode = null;
                    }
                } else {
                    deviceWlanPinCode = "";
                }

                String uniqueId = result.get("u");
                if (!TextUtils.isEmpty(uniqueId)) {
                    try {
                        // Keeps only the last character of the "u" entry, so "ABC9" gives "9";
                        // when that is empty, the "deviceLastSn" extra is left out.
                        deviceWlanPinSN = uniqueId.substring(uniqueId.length() - 1);
                    } catch (StringIndexOutOfBoundsException e) {
                        Logger2.warn(true, TAG, new Object[]{"uniqueId error"});
                    }
                }
                StartDeviceSettingGuideActivityIntent startDeviceSettingGuideActivityIntent =
                        new StartDeviceSettingGuideActivityIntent(this);
                startDeviceSettingGuideActivityIntent
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startDeviceSettingGuideActivityIntent.putDeviceExtras(deviceInfo);
                startDeviceSettingGuideActivityIntent.putExtra("pinCode", deviceWlanPinCode);
                if (!TextUtils.isEmpty(deviceWlanPinSN)) {
                    startDeviceSettingGuideActivityIntent.putExtra("deviceLastSn", deviceWlanPinSN);
                }
                startActivity(startDeviceSettingGuideActivityIntent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so this activity is never simply finished by back. Exit
        // steps run only when AppContext2 confirms the exit: the exiting state is set and logs are
        // flushed before the kill-all action is dispatched.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppContext2.isConfirmExit(this)) {
                AppContext2.getAppState().setAppExiting(true);
                AppLogger.flush();
                EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
                LiveActivityStack.getInstance().isAppRunning = false;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.info(true, TAG, new Object[]{"onNewIntent(): Enter the homepage"});
        // Intents delivered to the running activity go through the same QR-code handling as the
        // launch intent, but on the main thread.
        handleIntent(intent);
    }

    @Override
    public String getSupportRegion() {
        return "OVERSEA";
    }

    /**
     * Only writes a log line; onCreate calls it from the background pool task.
     */
    private void refreshInterconnectData() {
        Logger2.info(true, TAG, new Object[] {"refreshInterconnectData"});
    }
}
