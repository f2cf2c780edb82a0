/*
 * Hosts the app's main screen: a five-page pager with home at index 0, driven by a bottom
 * navigation bar, plus the dialogs, broadcast receivers, event-bus callbacks and device-profile
 * subscription that live as long as the screen. onCreate builds its helpers around one
 * DeviceDialogManager and HomeNoticeController, gives them all the handler owned by
 * MainHandleProcess, registers receivers and callbacks, and routes launch extras for push,
 * scan-code and deep-link jumps. onNewIntent repeats most of that routing for later intents, and
 * onDestroy undoes the registrations and dismisses every tracked dialog. Tab colors,
 * navigation-bar padding and blur, status-bar text and wallpaper are recomputed together on
 * configuration, theme and navigation-bar changes. Outside the global region most view setup is
 * skipped, so many view fields can stay null.
 */
package com.huawei.smarthome.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cafebabe.AccountChecker;
import cafebabe.AccountLoginHelper;
import cafebabe.ActivityCallbackManager;
import cafebabe.ActivityStackManager;
import cafebabe.LiveActivityStack;
import cafebabe.AddDeviceHelper;
import cafebabe.AiLifeDeviceStore;
import cafebabe.AnalyticsHelper;
import cafebabe.AppContextHelper;
import cafebabe.BiEventReporter;
import cafebabe.BleDeviceSettingJumper;
import cafebabe.BluetoothDeviceManager;
import cafebabe.BluetoothEnableHelper;
import cafebabe.BroadcastSender;
import cafebabe.BroadcastUtil;
import cafebabe.CardShadowHelper;
import cafebabe.CarPageJumper;
import cafebabe.CloudConfigHolder;
import cafebabe.CloudDataCleaner;
import cafebabe.ConfigHolder;
import cafebabe.ConnectionState;
import cafebabe.DeviceAddedCallback;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceDialogManager;
import cafebabe.DeviceGroupManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListRefresher;
import cafebabe.DeviceOfflineDialog;
import cafebabe.DeviceReporter;
import cafebabe.DeviceSyncManager;
import cafebabe.DeviceUtils2;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.DialogShowUtil;
import cafebabe.ErrorReporter2;
import cafebabe.EventBus;
import cafebabe.EventRegistrar;
import cafebabe.GdprManager;
import cafebabe.GrsUrlManager;
import cafebabe.GuideRefreshTask;
import cafebabe.GuideStateHolder;
import cafebabe.HealthDataSyncDispatcher;
import cafebabe.HomeAppUtils;
import cafebabe.HomeDeviceSession;
import cafebabe.HomeNoticeController;
import cafebabe.HomeTabController;
import cafebabe.InstallPluginPresenter;
import cafebabe.JsonUtils;
import cafebabe.LauncherDeepLinkHandler;
import cafebabe.ListOps;
import cafebabe.LocalStateManager;
import cafebabe.LogMasker;
import cafebabe.LogUploadManager;
import cafebabe.AppLogger;
import cafebabe.LoginDialogManager;
import cafebabe.MainBottomNavListener;
import cafebabe.MainEventHandler;
import cafebabe.MainGuide;
import cafebabe.MainHandleProcess;
import cafebabe.MainLayoutChangeListener;
import cafebabe.MainPageChangeListener;
import cafebabe.MainReceiverManager;
import cafebabe.MainStartupTask;
import cafebabe.MainTabsLayoutTask;
import cafebabe.MineHeadRefreshTask;
import cafebabe.MqttEventReceiver;
import cafebabe.NetworkStateHelper;
import cafebabe.NetworkUtils2;
import cafebabe.OnlineNoticeUtils;
import cafebabe.AppPermissionManager;
import cafebabe.PermissionRationaleDialog2;
import cafebabe.PermissionSettingListener;
import cafebabe.PluginInstaller;
import cafebabe.PrivacySignHelper;
import cafebabe.ProcessKiller;
import cafebabe.ProfileClientManager;
import cafebabe.ProfileDeviceManager;
import cafebabe.RuleStatusStore;
import cafebabe.ScanDialogState;
import cafebabe.ScenarioManager;
import cafebabe.ScenarioManagerImpl;
import cafebabe.ScreenUtils;
import cafebabe.ServiceContainer;
import cafebabe.SharedHelpers;
import cafebabe.ShortcutInitializer;
import cafebabe.SmartHomeConfig;
import cafebabe.SplashHandlerHolder;
import cafebabe.SplashPreloader;
import cafebabe.SportHealthCheckHelper;
import cafebabe.StatusBarHelper;
import cafebabe.SubDialogController;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThemeManager;
import cafebabe.ThirdAppLauncher;
import cafebabe.WearPairingManager;
import cafebabe.WifiAutoScanHelper;
import cafebabe.BlurOutlineHelper;
import cafebabe.DarkModeUtils2;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hianalytics.v2.HiAnalytics;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.hiscenario.message.dto.LogFilteringInfo;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.profile.client.profile.ProfileClient;
import com.huawei.profile.subscription.deviceinfo.CharacteristicSubscribeInfo;
import com.huawei.profile.subscription.deviceinfo.SubscribeInfo;
import com.huawei.profile.subscription.deviceinfo.SubscribeInfoInvalidException;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivityMultipleProcess;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivitySingleProcess;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.fragment.HomeLoginFragment;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.homepage.homepagelist.DeviceListView;
import com.huawei.smarthome.homepage.homepagelist.TabListView;
import com.huawei.smarthome.homepage.homepagelist.category.DeviceCategoryList;
import com.huawei.smarthome.homepage.widget.AppNavigationView;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.login.receiver.WifiStateReceiver;
import com.huawei.smarthome.mine.MineFragment;
import com.huawei.smarthome.service.VmallService;
import com.huawei.smarthome.view.MainLayer;
import com.huawei.smarthome.view.MyHomeViewPager;
import com.huawei.smarthome.view.SignInEnterView;
import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;

import huawei.android.widget.HwImmersiveMode;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Consumer;
import java.util.function.Function;
import cafebabe.AppPluginManager;

/**
 * 主页面
 *
 */
public class MainActivity extends BaseActivity
        implements DeviceOfflineDialog.OfflineGuideCallback, ActivityStackManager.HomeStateListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Mask for the low 16 bits of a request code, which hold the real request; the upper bits hold
     * a fragment index plus one. For 0x20009, 0x20009 & 0xFFFF gives 9, while (0x20009 >> 16) - 1
     * gives fragment index 1.
     */
    private static final int REQ_CODE_BY_FRAGMENT_INDEX_ACTUALBITS = 0xFFFF;

    /**
     * Internal-storage key that showWelcomeGuide sets to "true"; while it holds anything else,
     * onResume treats the launch as a first start and runs the splash message and the permission
     * check.
     */
    private static final String HASSHOWNWELCOMEGUIDE  = "hasShownWelcomeGuide";

    // error code
    private static final int RESPONSE_CODE_UPDATE_PLUGIN = 2019;

    /**
     * Child view my_content_view2 of mainLayer; updateWallpaper paints it with the wallpaper
     * background color in dark mode. Null until onCreate runs its non-global branch.
     */
    public View wallpaperView;

    /**
     * Root content view that carries the wallpaper background; isFullScreen compares its height
     * with the display, and onConfigurationChanged posts layout work on it. Assigned only outside
     * the global region.
     */
    public MainLayer mainLayer;

    /**
     * Container of the bottom navigation; updateNavigationLayout sets its bottom padding to the
     * navigation-bar height. Hidden in the lite version.
     */
    public LinearLayout bottomTabLayout;

    /**
     * Created only when the userGuide feature is enabled, so every reader must allow null.
     */
    public MainGuide userGuide;

    public BlurRelativeLayout categoryManagerArea;

    /**
     * Created lazily by setNavigationBarBlur the first time blur is turned on; a request to turn
     * blur off before then does nothing.
     */
    public HwImmersiveMode immersiveMode;


    /**
     * Handler owned by eventManager and handed to every helper in onCreate; onStart and onResume
     * post delayed messages to it, and onDestroy removes all of its callbacks and messages.
     */
    public MainHandleProcess.ProcessHandler mainHandler;

    /**
     * Holds every dialog this screen may show; onConfigurationChanged re-fits them to the window
     * and onDestroy dismisses and nulls each one.
     */
    public DeviceDialogManager dialogManager;

    public MainHandleProcess eventManager;

    public InstallPluginPresenter homeHelper;

    public WifiAutoScanHelper autoScanManager;

    /**
     * Owns the broadcast receivers registered in onCreate; onDestroy unregisters each receiver
     * that is still non-null and then nulls its field.
     */
    public MainReceiverManager receiverRegistrar;

    /**
     * Notice controller passed into most other helpers; onDestroy unbinds its service connection
     * and unregisters its preload receiver.
     */
    public HomeNoticeController h5PreloadManager;

    public MainEventHandler subscriptionManager;



    /**
     * Tab icons indexed by page position 0 to 4; filled in onCreate only outside the lite version
     * and the global region.
     */
    public Drawable[] tabIcons = new Drawable[5];

    /**
     * String resource ids for the tab titles in page order; index 1 holds 0 when DeviceUtils2
     * reports that tab hidden.
     */
    public int[] tabTitles = new int[5];

    /**
     * Boxed tab index; updateNavigationLayout unboxes it, so it must not be set to null.
     * selectPage, the full-house jump and the third-party jump in onCreate update it.
     */
    public Integer currentTab = 0; //默认展示首页

    /**
     * Backs the isDestroyed override: onDestroy sets it true and onResume resets it to false, so
     * callers see this flag rather than the framework's own state.
     */
    public boolean hasDestroyed = false;

    public MyFragmentPagerAdapter pagerAdapter;

    /**
     * False until the first onResume, which uses it to tell the first resume from later ones.
     */
    public boolean hasResumed = false;

    /**
     * Page container for the five tab fragments; switchTab compares its current page with the
     * requested one before moving it.
     */
    public MyHomeViewPager viewPager;

    /**
     * The loading cover of the main page; the home fragment hides it once the home is shown.
     */
    public RelativeLayout loadingLayout;

    /**
     * The device and rule condition of the last "iftttrule" sport-health deep link.
     */
    public final SportHealthCheckHelper sportHealthCheckHelper = new SportHealthCheckHelper();

    /**
     * Refreshes the home tab's visible views (DeviceActionController posts it while page 0 is current).
     */
    public final HomeTabController homeTabController = new HomeTabController(this);

    /**
     * Set to this activity in onCreate and used wherever a Context is needed; null before then.
     */
    public Context context;

    /**
     * Bottom tab bar; stays null in the lite version and in the global region, hence the null
     * checks in switchTab and selectPage.
     */
    public AppNavigationView bottomNavigation;

    /**
     * Scanned code and its type from the "qrcode" and "type" extras; isFromHivision becomes true
     * only when the code is non-empty.
     */
    public String qrCode;

    public String hivisionType;

    /**
     * 是否从扫码页面跳转过来的，默认false
     */
    public boolean isFromHivision;


    /**
     * productId through deviceType are copied as extras into the intent built by
     * jumpToDeviceSetup.
     */
    public String productId;

    public String helpDesc;

    public String deviceIcon;

    public String deviceIcon1;

    public String deviceName;

    public String deviceType;

    // deep link跳转类型
    public int deepLinkType = 0;

    /**
     * Created at the end of onCreate; onDestroy quits its HandlerThread and removes message 1 from
     * its handler.
     */
    public ShortcutInitializer workerThreadHolder;

    /**
     * True when onCreate chose the pad-landscape layout, that is, a pad device without magic
     * window; getNavigationBarColor uses it to pick the bar color.
     */
    public boolean isPadLandscape = false;

    /**
     * 刷新首页部分页面样式
     */
    public static void refreshHomeFragments(MainActivity activity) {
        // Static entry point so code holding only an activity reference can trigger
        // refreshHomeViews.
        activity.refreshHomeViews();
    }

    /**
     * 根据启动参数更新白名单
     *
     */
    public static void checkWhiteListUpdate(MainActivity activity) {
        // Reads the launch intent on each call; a missing extra defaults to 0, so only an explicit
        // value of 1 reloads the default white list.
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        if (safeIntent.getIntExtra("update_white_list", 0) == 1) {
            DeviceListRefresher.loadDefaultWhiteList();
        }
    }

    /**
     * Loads health data for wearables unless the stored first-run flag is exactly "true". When it
     * is "true", it is flipped to "false" and that call loads nothing; any other value, including
     * an absent one, loads on every call. Runs on a background thread from onResume.
     */
    public static void initWearData(MainActivity activity) {
        AppLogger.debug(true, TAG, "initWearDada");
        String isFirst = DataBaseApi.getInternalStorage("is_first_in_after_kill_app");
        AppLogger.debug(true, TAG, "initWearDada isFirstIn = ", isFirst);
        if (!(TextUtils.equals("true", isFirst))) {
            AppLogger.debug(true, TAG, "initWearDada start get data from health");
            HealthDataSyncDispatcher.INSTANCE.loadHealthDataFromHealthServer();
            return;
        }
        DataBaseApi.setInternalStorage("is_first_in_after_kill_app", "false");

    }

    /**
     * Refresh activity layout when the navigation bar shows or hides.
     */
    public static void refreshLayout(MainActivity activity) {
        // Delegates to updateNavigationLayout; onHide and onShowUp call it on the UI thread.
        activity.updateNavigationLayout();
    }

    /**
     * Every touch-down first closes the home page's device popup and its dialog. An
     * IllegalArgumentException from the framework's dispatch is logged and reported as not
     * consumed instead of crashing the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dismissPopups();
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "dispatchTouchEvent Exception");
            return false;
        }
    }

    /**
     * Offline-guide callback: packs the stored device fields plus deviceOffline=true into an
     * intent for the setting guide activity, picking the single- or multiple-process class from
     * LiveActivityStack's check, starts it, then closes the common dialog.
     */
    @Override
    public void jumpToDeviceSetup() {
        Intent closeActivityIntent = new Intent();
        closeActivityIntent.putExtra("name", deviceName);
        closeActivityIntent.putExtra("proId", productId);
        closeActivityIntent.putExtra("helpDesc", helpDesc);
        closeActivityIntent.putExtra("deviceIcon", deviceIcon);
        closeActivityIntent.putExtra("deviceIcon1", deviceIcon1);
        closeActivityIntent.putExtra("deviceType", deviceType);
        closeActivityIntent.putExtra("deviceOffline", true);
        if (LiveActivityStack.getInstance().isMultipleProcessOpened(context)) {
            closeActivityIntent.setClass(context, DeviceSettingGuideActivitySingleProcess.class);
        } else {
            closeActivityIntent.setClass(context, DeviceSettingGuideActivityMultipleProcess.class);
        }
        startActivity(closeActivityIntent);
        dialogManager.dismissCommDialog();
    }

    /**
     * Turns the immersive navigation-bar blur on or off. Nothing happens in dark mode or when
     * outline blur is unsupported; a request to turn blur on is also ignored while the navigation
     * bar is hidden, whereas a request to turn it off passes that check.
     */
    public final void setNavigationBarBlur(boolean isBlur) {
        if (DarkModeUtils2.isDarkMode2()) {
            return;
        }
        if (!BlurOutlineHelper.isOutlineSupported()) {
            return;
        }
        if (ActivityStackManager.getInstance().isNavigationBarHidden() && isBlur) {
            return;
        }
        AppLogger.debug(true, TAG, " setNavigationBarBlur start ", isBlur);
        if (immersiveMode == null) {
            if (!isBlur) {
                return;
            }
            immersiveMode = new HwImmersiveMode(this);
        }
        immersiveMode.setNavigationBarBlurEnable(isBlur);
        // In pad landscape, enabling blur also makes visible the first child of the immersive
        // container whose layout params align it to the parent bottom.
        if (isBlur && DeviceLayoutUtils.isPadLandscape(this)) {
            // RelativeLayout.LayoutParams.getRule(int) exists only from API 23, so older releases
            // stop here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            for (int i = 0; i < immersiveMode.getChildCount(); i++) {
                View view = immersiveMode.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                    continue;
                }
                // getRule returns -1, which is RelativeLayout.TRUE, when the rule is set; the loop
                // stops at the first match.
                if (((RelativeLayout.LayoutParams) layoutParams).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) == -1) {
                    view.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        AppLogger.debug(true, TAG, " setNavigationBarBlur end");
    }

    /**
     * After the base handling, MBB devices close the router dialog, allow it to show again and
     * leave cloud mode, while all other devices switch to cloud mode. Both paths drop the cached
     * device and the CoAP device list.
     */
    @Override
    public void handleWifiDisConnected() {
        super.handleWifiDisConnected();
        if (DeviceTypeUtils.isMbbDevice()) {
            dialogManager.dismissCommDialog();
            dialogManager.isRouterDialogShown = false;
            CloudConfigHolder.isCloudMode = false;
        } else {
            CloudConfigHolder.isCloudMode = true;
        }
        HomeDeviceSession.cachedDevice = null;
        LocalStateManager.clearCoapDevices();
    }

    /**
     * 通过Tag查找子Fragment
     *
     * @param tag fragment的Tag
     * @param <T> 对应Fragment类型
     * @return 对应的Fragment实例
     */
    public final <T> T findHomeFragmentByTag(String tag) {
        // Returns null when the pager has no adapter yet, page 0 is not an attached
        // HomeMainFragment, or no child fragment has the tag.
        if (pagerAdapter == null) {
            return null;
        }
        Fragment fragment = pagerAdapter.getFragment(0);
        if (!(fragment instanceof HomeMainFragment)) {
            return null;
        }
        HomeMainFragment homeMainFragment = (HomeMainFragment) fragment;
        if (!homeMainFragment.isAdded()) {
            return null;
        }
        Fragment fragmentByTag = homeMainFragment.getChildFragmentManager().findFragmentByTag(tag);
        if (fragmentByTag != null) {
            // Unchecked cast: a wrong T is not caught here but surfaces as a ClassCastException
            // where the caller assigns the result.
            @SuppressWarnings("unchecked")
            T result = (T) fragmentByTag;
            return result;
        }
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return hasDestroyed;
    }

    /**
     * 调整 Activity 的 布局 控件
     */
    public final void updateNavigationLayout() {
        // Lite version: only the category button is laid out. Otherwise the tab layout is padded
        // by the navigation-bar height while the bar shows, with blur on; when the bar is hidden,
        // that padding stays only if ActivityStackManager reports a gesture line for the height,
        // and blur is turned off.
        if (bottomTabLayout != null) {
            if (CustCommUtil.isLiteVersion()) {
                if (categoryManagerArea != null) {
                    DeviceCategoryList.layoutCategoryButton(categoryManagerArea, true, context);
                }
            } else {
                int navHeight = ScreenUtils.getNavigationBarHeight();
                AppLogger.debug(true, TAG, "navHeight =", navHeight);
                if (!ActivityStackManager.getInstance().isNavigationBarHidden()) {
                    bottomTabLayout.setPadding(0, 0, 0, navHeight);
                    setNavigationBarBlur(true);
                } else {
                    if (ActivityStackManager.Holder.INSTANCE.hasGestureLine(navHeight)) {
                        AppLogger.debug(true, TAG, "xiaomi full screen and open gesture line");
                        bottomTabLayout.setPadding(0, 0, 0, navHeight);
                    } else {
                        bottomTabLayout.setPadding(0, 0, 0, 0);
                    }
                    setNavigationBarBlur(false);
                }
                if (categoryManagerArea != null) {
                    DeviceCategoryList.layoutCategoryButton(categoryManagerArea, false, context);
                }
            }
        }
        // 更新HomePageFragment的margin
        HomePageFragment homePageFragment = findHomeFragmentByTag("fragment_tag_home");
        // The home and login child fragments adjust their own margins to the new padding; each is
        // skipped when findHomeFragmentByTag returns null.
        if (homePageFragment != null) {
            homePageFragment.updateLayoutMargins();
        }
        HomeLoginFragment homeLoginFragment = findHomeFragmentByTag("fragment_tag_login");
        if (homeLoginFragment != null) {
            homeLoginFragment.adjustLoginParams();
        }
        // Tab 1's fragment comes from HomeFragment.getInstance(); its back-to-top button and
        // scroll-view bottom margin follow the navigation height. currentTab is unboxed in this
        // comparison.
        if (currentTab == 1) {
            HomeFragment homeFragment = HomeFragment.getInstance();
            AutoScreenColumn screenColumn = homeFragment.screenColumn;
            if (screenColumn != null) {
                screenColumn.adjustBackTop(homeFragment.backTopButton);
            }
            NestedScrollView scrollView = homeFragment.scrollView;
            if (scrollView != null) {
                homeFragment.applyBottomMargin(scrollView);
            }
        }
    }

    /**
     * False while the welcome guide is showing; true before the pager exists or when page 0 is
     * current.
     */
    public boolean isOnHomeTab() {
        if (userGuide != null && userGuide.welcomeShowing) {
            return false;
        }

        return viewPager == null || viewPager.getCurrentPage() == 0;
    }

    /**
     * 删除弹出框
     */
    public void dismissPopups() {
        // Walks adapter, page 0, the attached HomeMainFragment, its home child and the current
        // device list, returning quietly at the first missing link.
        MyFragmentPagerAdapter myFragmentPagerAdapter = pagerAdapter;
        if (myFragmentPagerAdapter == null) {
            return;
        }
        Fragment mainFragment = myFragmentPagerAdapter.getFragment(0);
        if (!(mainFragment instanceof HomeMainFragment)) {
            return;
        }
        HomeMainFragment homeMainFragment = (HomeMainFragment) mainFragment;
        if (!homeMainFragment.isAdded()) {
            AppLogger.info(true, TAG, "mainFragment has not been attached yet");
            return;
        }
        Fragment fragment = homeMainFragment.getChildFragmentManager()
            .findFragmentByTag("fragment_tag_home");
        if (!(fragment instanceof HomePageFragment)) {
            return;
        }
        TabListView tabListView = ((HomePageFragment) fragment).tabListView;
        if (tabListView != null) {
            DeviceListView currentDeviceList = tabListView.getCurrentDeviceList();
            ClassifyView classifyView = currentDeviceList.devicesView;
            if (classifyView == null) {
                AppLogger.info(true, DeviceListView.TAG, "dismissDeviceActionPopupWindow mDevicesView is null");
            } else {
                classifyView.dismissPopWindow();
                // The dialog reference is cleared after dismissal so a later touch does not try to
                // dismiss it again.
                if (currentDeviceList.dialog != null && currentDeviceList.dialog.isShowing()) {
                    currentDeviceList.dialog.dismiss();
                    currentDeviceList.dialog = null;
                }
            }
        }
    }

    /**
     * Routes results by request code in this order: account login helper, Bluetooth enable (1234),
     * permission recheck (100), room detail (8, which returns early), plugin update result,
     * account event (1002, which also returns), profile-device deletion, fragment dispatch by the
     * upper 16 bits, and the privacy upgrade (5007).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(true, TAG, "onActivityResult: resultCode is ", Integer.valueOf(resultCode), "requestCode is ", Integer.valueOf(requestCode));
        AccountLoginHelper.handleActivityResult(requestCode, resultCode, data);
        // 蓝牙打开请求的结果处理
        BluetoothEnableHelper.getInstance();
        AppLogger.info(true, "q35", " onActivityResult() requestCode = ", Integer.valueOf(requestCode),
                ", resultCode = ", Integer.valueOf(resultCode));
        // For the Bluetooth request, -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; either
        // way the scan activity opens next, started directly with FLAG_ACTIVITY_NEW_TASK when the
        // stored main activity is valid and the app is on top, otherwise through
        // LiveActivityStack.
        if (context != null && requestCode == 1234) {
            if (resultCode == -1) {
                AppLogger.info(true, "q35", "BT has been opened.");
            } else if (resultCode == 0) {
                AppLogger.info(true, "q35", "BT has been canceled.");
            } else {
                AppLogger.error(true, "q35", "onActivityResult the else branch");
            }
            boolean isTop = LiveActivityStack.getInstance().isAppOnTop();
            AppLogger.info(true, "q35", " showBluetoothEnableDialog act is top : ", Boolean.valueOf(isTop));
            Activity mainActivity = AppContextHelper.mainActivity;
            if (mainActivity != null) {
                if (ScanDialogState.isActivityValid(mainActivity) && isTop) {
                    Intent scanIntent = new Intent();
                    scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    scanIntent.setClass(mainActivity, AddDeviceScanActivity.class);
                    mainActivity.startActivity(scanIntent);
                } else {
                    LiveActivityStack.getInstance().launchActivity(mainActivity,
                            AddDeviceScanActivity.class.getName(), null);
                }
            }
        }

        // Request 100 re-runs the permission check with true whatever the result code.
        if (requestCode == 100) {
            if (resultCode != 200) {
                AddDeviceHelper.checkPermissions(true, this);
            } else {
                AddDeviceHelper.checkPermissions(true, this);
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Room-detail results go only to the page 0 fragment and its children; the early return
        // skips the account, fragment-index and privacy handling below.
        if (requestCode == 8) {
            AppLogger.info(true, TAG, "onActivityResult: requestCode is REQUEST_CODE_ROOM_DETAIL, to DEVICE fragment");
            Fragment fragment = pagerAdapter.getFragment(0);
            if (fragment != null) {
                dispatchActivityResult(fragment, requestCode, resultCode, data);
            } else {
                AppLogger.error(false, TAG, "onActivityResult: null == devFragment");
            }
            return;
        }
        // Plugin-update results are logged and fall through to dispatch. Otherwise
        // handleAccountEvent returning false, which happens for request 1002, ends processing.
        // Requests 1000 and 2000 with result 1 delete the profile device whose id CarPageJumper or
        // BleDeviceSettingJumper stored, then clear that id.
        if (RESPONSE_CODE_UPDATE_PLUGIN == resultCode) {
            AppLogger.info(true, TAG, "resultCode = RESPONSE_CODE_UPDATE_PLUGIN");
        } else if (!handleAccountEvent(requestCode)) {
            return;
        } else if ((requestCode == 1000 || requestCode == 2000) && resultCode == 1) {
            if (requestCode == 1000) {
                ProfileDeviceManager.getInstance().deleteProfileDevice(CarPageJumper.lastDeletedDeviceId);
                CarPageJumper.lastDeletedDeviceId = "";
            } else if (requestCode == 2000) {
                ProfileDeviceManager.getInstance().deleteProfileDevice(BleDeviceSettingJumper.lastDeletedBleDeviceId);
                BleDeviceSettingJumper.lastDeletedBleDeviceId = "";
            }
        }

        // 高16位记录的是发起请求的Fragment序号
        int fragmentIndex = (requestCode >> 16) - 1;
        if (fragmentIndex != -1) {
            if (fragmentManager.getFragments() != null
                    && fragmentIndex >= 0 && fragmentIndex < fragmentManager.getFragments().size()) {
                Fragment fragment = fragmentManager.getFragments().get(fragmentIndex);
                if (fragment != null) {
                    dispatchActivityResult(fragment, requestCode, resultCode, data);
                }
            }
        }
        // Runs for every code that got this far; it only acts on 5007.
        handlePrivacyPermissionRequestCode(requestCode, resultCode, data);
    }

    /**
     * 查询隐私项跳转的智能音箱升级返回的resultCode
     * requestCode=5007，resultCode=5008：用户同意升级隐私申明，并发起升级
     * requestCode=5007，resultCode=5009：用户点击不同意申明
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 请求返回的数据
     */
    private void handlePrivacyPermissionRequestCode(int requestCode, int resultCode, Intent data) {
        // Needs request 5007, a data intent and a non-empty terms_type before the result code is
        // read.
        if (requestCode != 5007) {
            AppLogger.info(
                false,
                TAG,
                "requestCode = ",
                Integer.valueOf(requestCode),
                ", resultCode = ",
                Integer.valueOf(resultCode)
            );
            return;
        }
        if (data == null) {
            AppLogger.info(true, TAG, "data is null");
            return;
        }
        String termsType = data.getStringExtra("terms_type");
        if (TextUtils.isEmpty(termsType)) {
            AppLogger.info(true, TAG, "termsType or checkAgree is null");
            return;
        }
        // Result 5008 needs both the device entity and the item view stored in AiLifeDeviceStore.
        // Example: terms_type "terms_speaker" with user experience "true" posts both trigger
        // events, stores "true", starts the upgrade and signs the record; an absent user
        // experience value stores an empty string instead.
        if (resultCode == 5008) {
            AiLifeDeviceEntity currentDeviceInfo = AiLifeDeviceStore.INSTANCE.deviceEntity;
            View currentItemView = AiLifeDeviceStore.INSTANCE.itemView;
            if (currentDeviceInfo != null && currentItemView != null) {
                if (TextUtils.equals(termsType, "terms_speaker")) {
                    SharedHelpers.postNewEvent("trigger_speaker_auto_update");
                }
                String userExperienceCheckState = data.getStringExtra("threeinone_user_experience");
                if (!TextUtils.isEmpty(userExperienceCheckState)
                        && (TextUtils.equals(userExperienceCheckState, "true"))) {
                    SharedHelpers.postNewEvent("trigger_user_experience_plan");
                }
                if (!TextUtils.isEmpty(userExperienceCheckState)) {
                    DataBaseApi.setInternalStorage("threeinoneUserExperienceStatus", userExperienceCheckState);
                } else {
                    DataBaseApi.setInternalStorage("threeinoneUserExperienceStatus", "");
                }

                AiLifeDeviceStore.INSTANCE.startUpgrade(currentDeviceInfo, currentItemView);
                PrivacySignHelper.signRecordAsync(termsType, null);
            } else {
                AppLogger.info(true, TAG, "aiLifeDeviceEntity or view is null");
            }
        } else if (resultCode == 5009) {
            AppLogger.info(true, TAG, "not agree privacy");
        } else {
            AppLogger.debug(true, TAG, "resultCode = ", resultCode);
        }
    }

    /**
     * Returns false only for request 1002, which makes onActivityResult stop; every other code
     * returns true. For 1002: no stored last id posts the logout dismiss event; the global region
     * refreshes the header; otherwise a stored service country that is not supported clears the
     * domain table, GRS state, domain cache, analytics upload and rule cache, then posts the
     * account switch event.
     */
    private boolean handleAccountEvent(int requestCode) {
        if (requestCode == 1002) {
            String userId = DataBaseApi.getInternalStorage("last_id");
            if (TextUtils.isEmpty(userId)) {
                SharedHelpers.postNewEvent("dismiss_dialog_when_hw_account_logout");
                return false;
            }
            if (CustCommUtil.isGlobalRegion()) {
                refreshHeadMessage();
                return false;
            }
            String loggedInRegionCode = DataBaseApi.getInternalStorage("current_hw_account_service_country_code");
            AppLogger.info(true, TAG, "showAccountSwitchDialog countryCode = ", loggedInRegionCode);
            if (!TextUtils.isEmpty(loggedInRegionCode) && !CustCommUtil.isSupportedCountry(loggedInRegionCode)) {
                DomainTableManager.delete();
                GrsUrlManager.reset();
                GrsUrlManager.grsEnabled = false;
                DomainConfig.getInstance().clearDomainsInfoCache();
                AnalyticsHelper.reportSwitch = false;
                BiEventReporter.getInstance(AppContextHelper.getAppContext()).setUploadEnabled(false);
                RuleStatusStore.clearCache(AppContextHelper.getAppContext());
                SharedHelpers.logAndPostEventStrict(
                    true,
                    TAG,
                    new Object[] {"showAccountSwitchDialog please switch account"},
                    "hms_account_switch"
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Consumes two GrsUrlManager flags. hotaRequested is reset and, if the GRS country differs
     * from the account's service country, a disagree event is posted. urlRequestPending is reset
     * only when no service country is stored, and then the account SDK version picks the next
     * step.
     */
    private void refreshHeadMessage() {
        AppLogger.info(true, TAG, "refresh head data");

        if (GrsUrlManager.hotaRequested) {
            GrsUrlManager.hotaRequested = false;
            AppLogger.info(true, TAG, "users click the return key in the account center");

            if (!TextUtils.equals(GrsUrlManager.getCountryCode(),
                    DataBaseApi.getInternalStorage("current_hw_account_service_country_code"))) {
                SharedHelpers.postNewEvent("hms_and_select_area_disagree");
            }
        }
        if (GrsUrlManager.urlRequestPending) {
            String countryCode = DataBaseApi.getInternalStorage("current_hw_account_service_country_code");
            if (!TextUtils.isEmpty(countryCode)) {
                AppLogger.info(true, TAG, "register country code is not empty");
            } else {
                GrsUrlManager.urlRequestPending = false;
                // 华为账号SDK版本号
                long versionCode = LogMasker.getVersionCodeOfPackage(AppContextHelper.getAppContext(),
                        LogMasker.getHmsPackageName());
                AppLogger.info(true, TAG, "refresh head data : huawei account sdk versionCode = ", Long.valueOf(versionCode));
                // A version of -1 does nothing; below 20602300 the register-country dialog shows,
                // otherwise the sign-in result event is posted.
                if (versionCode != -1L) {
                    if (versionCode < 20602300L) {
                        dialogManager.showRegisterCountryCodeDialog();
                    } else {
                        SharedHelpers.logAndPostEventStrict(
                            true,
                            TAG,
                            new Object[] {"refresh head data : has upgrade huawei account sdk version"},
                            "hms_get_sign_in_result"
                        );
                    }
                }
            }
        }
    }

    /**
     * On devices matched by isTxlOrTetDevice, the navigation position is re-measured after layout
     * and the personal tab's avatar animation is updated. Then status, wallpaper and tab colors
     * are reapplied, every tracked dialog is re-fitted to the new window, the guide refreshes
     * after 300 ms, and the full-screen flag and navigation layout are recomputed after the next
     * layout pass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.info(true, TAG, "onConfigurationChanged start");
        if (!DeviceLayoutUtils.isTxlOrTetDevice()) {
            AppLogger.info(true, TAG, "device is not MateX2");
        } else if (bottomNavigation == null) {
            AppLogger.info(true, TAG, "resetNavigationHeightForMateX2 mMainBottomNavigation null");
        } else {
            // Posted so the bar already has its new position and height; getLocationOnScreen
            // stores the y coordinate at index 1, so a bar drawn at y 2100 stores navigationBarTop
            // 2100.
            bottomNavigation.post(() -> {
                View navigationView = this.bottomNavigation;
                int navigationTop;
                if (navigationView == null) {
                    navigationTop = 0;
                } else {
                    int[] location = new int[2];
                    navigationView.getLocationOnScreen(location);
                    navigationTop = location[1];
                }
                DeviceLayoutUtils.navigationBarTop = navigationTop;
                DeviceLayoutUtils.navigationBarHeight = this.bottomNavigation.getHeight();
            });

            MyFragmentPagerAdapter adapter = pagerAdapter;
            if (adapter == null) {
                AppLogger.info(true, TAG, "resetNavigationHeightForMateX2 mPagerAdapter null");
            } else {
                Fragment mineTabFragment = adapter.getFragment(4);
                if (mineTabFragment instanceof MineFragment) {
                    MineFragment homeFragment = (MineFragment) mineTabFragment;
                    homeFragment.executeAvatarAnimationSupportChange();
                }
            }
        }

        // switchTab with the current tab reapplies the background and bar colors; since the pager
        // is already on that page, it returns before moving it.
        refreshStatusAndWallpaper();
        // 刷新导航底栏
        switchTab(currentTab);

        AddDeviceHelper.adjustDialogWindowLater(dialogManager.commDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.customAlertDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.upgradeDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.grsDisagreeDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.countryCodeDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.policyDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(DialogShowUtil.currentDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.commDeviceDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.tipDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.accountSwitchDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.alertDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.harmonyDialog, DeviceDialogManager.mainHandler);
        AddDeviceHelper.adjustDialogWindowLater(dialogManager.waitingDialog, DeviceDialogManager.mainHandler);
        ScanDialogState.adjustDialog(ScanDialogState.scanDialog);
        ScanDialogState.adjustDialog(ScanDialogState.bluetoothDialog);
        ScanDialogState.adjustDialog(ScanDialogState.locationDialog);
        ScanDialogState.adjustDialog(ScanDialogState.wifiDialog);

        // The guide refresh is delayed 300 ms and needs both the guide and the handler.
        if (userGuide != null && mainHandler != null) {
            mainHandler.postDelayed(new GuideRefreshTask(this), 300L);
        }
        if (mainLayer != null) {
            // Posted so mainLayer has been measured for the new configuration before isFullScreen
            // compares its height.
            mainLayer.post(() -> {
                ActivityStackManager.getInstance().isFullScreen = isFullScreen();
                updateNavigationLayout();
            });
        }
    }

    /**
     * Order matters: the window feature is requested before super.onCreate, helpers are wired
     * before receivers and event callbacks can fire, and views are looked up before the intent is
     * routed to pages.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Window features such as activity transitions can only be requested before content is
        // added, so this precedes super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        AppLogger.info(true, TAG, "onCreate()");
        super.onCreate(bundle);

        // Pad devices without magic window use the landscape layout and report its navigation
        // width to AarApp.
        boolean isMagicWindow = DeviceLayoutUtils.isMagicWindowEnabled();
        if (DeviceLayoutUtils.isPadDevice() && !isMagicWindow) {
            setContentView(R.layout.activity_main_padlandscape);
            AarApp.setAiLifeLandNavigationBarWidth(getResources().
                    getDimensionPixelOffset(R.dimen.main_tab_width_pad_landscape));
            isPadLandscape = true;
        } else {
            setContentView(R.layout.activity_main);
            isPadLandscape = false;
        }

        context = this;
        // Publishes this instance statically; onDestroy clears it only if it still points here.
        AppContextHelper.mainActivity = this; // 获取主Activity
        if (LanguageUtil.isSpecialLanguage()) {
            AppContextHelper.homeActivity = this;
        }
        CommonLibUtil.setCachedString("true");
        NetworkStateHelper.enableWideColorMode(this);
        // Helpers are built in dependency order, each receiving the notice controller and dialog
        // manager created first.
        h5PreloadManager = new HomeNoticeController(this);
        dialogManager = new DeviceDialogManager(this, h5PreloadManager);
        receiverRegistrar = new MainReceiverManager(this, dialogManager, h5PreloadManager);
        autoScanManager = new WifiAutoScanHelper(this, dialogManager);
        homeHelper = new InstallPluginPresenter(this, dialogManager);
        subscriptionManager = new MainEventHandler(this, h5PreloadManager, dialogManager, autoScanManager, homeHelper);
        eventManager = new MainHandleProcess(this, h5PreloadManager, dialogManager, autoScanManager, homeHelper);
        // The single handler from MainHandleProcess is shared with every helper, so all their
        // delayed work runs on one queue that onDestroy clears.
        mainHandler = eventManager.handler;
        h5PreloadManager.handler = mainHandler;
        receiverRegistrar.handler = mainHandler;
        autoScanManager.handler = mainHandler;
        homeHelper.handler = mainHandler;
        subscriptionManager.handler = mainHandler;

        // Local broadcasts handled by the receiver manager's local receiver; onDestroy unregisters
        // it.
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
        localFilter.addAction("ACTION_DEVICE_CONTROL_STATUS_OFFLINE");
        localFilter.addAction("network_disenable");
        localFilter.addAction("com.huawei.smarthome.UP_AUTH_FAILD");
        localFilter.addAction("action_device_register_success");
        localFilter.addAction("action_log_print_profile_start");
        localFilter.addAction("action_log_print_profile_bridge_start");
        localFilter.addAction("ACTION_DEVICE_CONTROL_JUMP_VMALL");
        BroadcastUtil.registerLocalReceiver(receiverRegistrar.context, receiverRegistrar.localReceiver, localFilter);

        // System Wi-Fi and connectivity broadcasts go to a new WifiStateReceiver kept on the
        // manager so onDestroy can unregister it.
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction("android.net.wifi.STATE_CHANGE");
        wifiFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
        wifiFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        wifiFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        wifiFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        WifiStateReceiver wifiStateReceiver = receiverRegistrar.wifiStateReceiver = new WifiStateReceiver();
        BroadcastUtil.registerSystemReceiver(receiverRegistrar.context, wifiStateReceiver, wifiFilter);

        // The account-removal and avatar-change receiver exists only in the lite version;
        // onDestroy checks the same condition.
        if (CustCommUtil.isLiteVersion()) {
            IntentFilter accountFilter = SharedHelpers.createIntentFilter("com.huawei.hwid.ACTION_REMOVE_ACCOUNT",
                    "com.huawei.hwid.ACTION_HEAD_PIC_CHANGE");
            BroadcastUtil.registerSystemReceiver(receiverRegistrar.context, receiverRegistrar.accountReceiver, accountFilter);
        }

        // Outside the global region the duplicate-login receiver is registered only when the full
        // permission name is non-empty, and only broadcasters holding that permission reach it.
        if (!CustCommUtil.isGlobalRegion()) {
            receiverRegistrar.duplicateLoginReceiver =
                    new MainReceiverManager.DuplicateLoginReceiver(viewPager, pagerAdapter, this);
            IntentFilter duplicateFilter = new IntentFilter("com.huawei.smarthome.action.duplicate.login");
            String permission = CustCommUtil.getFullPermission(".permission.DUPLICATE_LOGIN");
            if (!TextUtils.isEmpty(permission)) {
                BroadcastUtil.registerReceiverWithPermission(receiverRegistrar.context,
                        receiverRegistrar.duplicateLoginReceiver, duplicateFilter, permission);
            }
        }

        // Pad landscape outside the global region adds a foreground-add receiver; the permission
        // string also serves as the filter's action.
        if (!CustCommUtil.isGlobalRegion() && DeviceLayoutUtils.isPadLandscape(receiverRegistrar.context)) {
            String permission = CustCommUtil.getFullPermission(".permission.foreground.broadcast");
            if (TextUtils.isEmpty(permission)) {
                AppLogger.info(true, "e35", "receiverPermission is empty");
            } else {
                AppLogger.debug(true, "e35", "registerForegroundAddReceiver");
                receiverRegistrar.foregroundAddReceiver =
                        new MainReceiverManager.ForegroundAddReceiver(receiverRegistrar.foregroundCallback);
                IntentFilter foregroundFilter = new IntentFilter(permission);
                BroadcastUtil.registerReceiverWithPermission(receiverRegistrar.context,
                        receiverRegistrar.foregroundAddReceiver, foregroundFilter, permission);
            }
        }

        // 订阅相关事件
        EventRegistrar.registerMainEvents(subscriptionManager.mainEventCallback);
        // The login callback registered here and the sub-thread callback below are unregistered in
        // onDestroy together with the main event callback.
        EventBus.register(AccountLoginHelper.loginEventCallback, 2, "hms_get_sign_in_result");
        EventBus.EventCallback subThreadCallback = subscriptionManager.subThreadCallback;
        // The sub-thread callback is registered for the device, account, home and network events
        // only when the event handler created it.
        if (subThreadCallback == null) {
            AppLogger.info(true, "o35", "SubThread EventBusCall is null");
        } else {
            EventBus.register(subThreadCallback, 0, "devicechange", "device_New", "device_bundle_new",
                    "device_Data_Changed", "action_logout_reinitialize", "msg_device_refresh", "device_Status",
                    "connecttion_changed", "network_changed", "scantype_changed", "wan_Status", "wifi_changed",
                    "hilink_local_login_done", "device_Added", "device_Deleted", "devices_changed", "bind_Device",
                    "devices_update_success", "hw_account_state_changed", "wlan_loading_to_hilink_guide", "wifi_abfa",
                    "action_download_device_feed_success", "delete_all_feed_data", "iot_cloud_login_success",
                    "iot_cloud_login_fail", "hilink_login_state_changed", "check_app_update", "deviceNameUpdated",
                    "deviceMoved", "hms_get_sign_in_result_suc", "hms_get_sign_in_result_fail",
                    "msg_show_user_agreement", "msg_again_authorizate", "unsubscribe", "denial",
                    "delete_home_member_to_owner", "add_home_member_to_family", "invite_home_member_to_family",
                    "delete_home_member_to_family", "delete_share_device", "get_home_rules_when_device_deleted",
                    "devices_authorize_change", "device_authorize_change", "hms_get_session", "hms_get_session_suc",
                    "hms_get_session_fail", "hms_get_register_code", "hms_get_register_code_suc",
                    "hms_get_register_code_fail", "get_home_rules_when_device_deleted", "hilink_devices_changed",
                    "PRE_load_event", "hw_account_st_faild_retry", "create_home_success_to_owner",
                    "create_home_fail_to_owner", "check_devid_valid_success", "check_devid_load_device_success",
                    "homes_changed", "account_not_login_router_configure_or_login", "domain_refreshded",
                    "create_home_mbb_card", "refresh_message", "clear_home_mbb_info", "hms_start_login_account",
                    "handling_of_agreed_services_or_agreements", "task_status_changed", "clear_authorize_device_list",
                    "refresh_local_data", "device_list_load_success", "msg_show_agreement", "msg_show_privacy",
                    "msg_show_agreement_privacy", "msg_reshow_notice", "has_third_unbind_app",
                    "SNSDismissGroupToFamily", "SNSDelGroupMemberToFamily", "SNSQuitGroupToOwner",
                    "SNSAddGroupMemberToFamily", "SNSAcceptGroupToOwner", "SNSRejectGroupToOwner",
                    "SNSGroupMemberApplyToJoinGroup", "SNSUnallowJoinGroupToMember", "save_home_mbb_card",
                    "multiHome_dismissHome", "multiHome_inviteHomeMember", "multiHome_agreeJoinHome",
                    "multiHome_disagreeJoinHome", "multiHome_agreeJoinHomebyscan",
                    "multiHome_allowJoinHomeByBroadcast", "multiHome_quitHome", "multiHome_deleteMember",
                    "multiHome_applyJoinHomeBybroadcast", "multiHome_disallowJoinHomeByBroadcast", "homes_added",
                    "homes_deleted");
        }
        // Everything from here to the third-party jump runs only outside the global region, so in
        // that region the view fields assigned below stay null.
        if (!CustCommUtil.isGlobalRegion()) {
            GdprManager.getInstance().initData2(true);
            LocalStateManager.setEnabled(false);
            Intent intent = getIntent();
            String contentJump = "";
            String deepLinkJumpFlag = "";
            if (intent != null && intent.getExtras() != null) {
                // When recreated from a saved state, the "intent_type" extra, which handleDeepLink
                // reads, is removed from the launch intent.
                if (bundle != null) {
                    intent.removeExtra("intent_type");
                }
                SafeIntent safeIntent = new SafeIntent(intent);
                // The push entity, scan "type" and deepLinkLaunchType extras are handled as
                // exclusive cases, checked in that order.
                if (safeIntent.hasExtra("isFromPushEntity")) {
                    Serializable serializable = safeIntent.getSerializableExtra("isFromPushEntity");
                    //第三方APP唤醒智慧屏页面
                    if (serializable instanceof AiLifeDeviceEntity) {
                        PushPluginEntity pushPluginEntity = null;
                        if (safeIntent.hasExtra("pushPluginEntity")) {
                            // The pushed device id arrives encrypted and is decrypted before
                            // plugin setup; if the extra cannot be converted, no plugin is set up,
                            // while an absent extra sets it up with a null plugin entity.
                            pushPluginEntity = JsonUtils.convert(safeIntent.getSerializableExtra("pushPluginEntity"), PushPluginEntity.class);
                            if (pushPluginEntity != null) {
                                String deviceId = pushPluginEntity.getDeviceId();
                                deviceId = AesCryptUtils.aesDecrypt(deviceId);
                                pushPluginEntity.setDeviceId(deviceId);
                                PluginUtil.initPlugin((AiLifeDeviceEntity) serializable, pushPluginEntity);
                            }
                        } else {
                            AppLogger.info(true, TAG, "Did not receive pushPluginEntity data.");
                            PluginUtil.initPlugin((AiLifeDeviceEntity) serializable, pushPluginEntity);
                        }
                    }
                } else if (safeIntent.hasExtra("type")) {
                    hivisionType = safeIntent.getStringExtra("type");
                    qrCode = safeIntent.getStringExtra("qrcode");
                    if (!TextUtils.isEmpty(qrCode)) {
                        AppLogger.debug(true, TAG, "mType: ", hivisionType, ",mQrCode:", LogMasker.maskSensitive(qrCode));
                        isFromHivision = true;
                        AppLogger.debug(true, TAG, "mIsFromHivison = true.");
                    }
                } else {
                    if (safeIntent.hasExtra("deepLinkLaunchType")) {
                        handleDeepLinkLaunch(safeIntent);
                    } else {
                        AppLogger.info(true, TAG, "Did not receive isFromPushEntity data.");
                    }
                }
                // The launcher deep-link handler runs for every launch intent with extras; the
                // jump flags read next are acted on once the pager exists.
                LauncherDeepLinkHandler.getInstance().handleIntent(this, intent, false);
                SafeIntent intentTwo = new SafeIntent(intent);
                deepLinkJumpFlag = intentTwo.getStringExtra("deep_link_jump_flag");
                contentJump = intentTwo.getStringExtra("speaker_content_jump");
            }
            // Turned off again when the back key exits the app.
            LiveActivityStack.getInstance().singleInstanceEnabled = true;

            bottomTabLayout = findViewById(R.id.bottom_tab_layout);
            if (!CustCommUtil.isLiteVersion()) {
                bottomTabLayout.setVisibility(View.VISIBLE);
                if (!BlurOutlineHelper.isOutlineSupported()) {
                    int bottomNavigationBgColor = ContextCompat.getColor(context, R.color.common_bottom_navigationview_bg_color);
                    bottomTabLayout.setBackgroundColor(bottomNavigationBgColor);
                }
                // Titles and icons are indexed by page position, so the menus added in the loop
                // below line up with pager pages 0 to 4.
                tabTitles[0] = R.string.smarthome_main_home;
                tabTitles[1] = DeviceUtils2.isVmallHidden() ? 0 : R.string.main_vmall_;
                PluginInstaller.isContentTabEnabled();
                tabTitles[2] = R.string.main_content_;
                tabTitles[3] = R.string.smarthome_main_intelligent1;
                tabTitles[4] = R.string.main_personal_;
                tabIcons[0] = ContextCompat.getDrawable(this, R.drawable.home_check_selector);
                tabIcons[1] = ContextCompat.getDrawable(this, R.drawable.vmall_check_selector);
                tabIcons[2] = ContextCompat.getDrawable(this, R.drawable.content_check_selector);
                tabIcons[3] = ContextCompat.getDrawable(this, R.drawable.intelligent_check_selector);
                tabIcons[4] = ContextCompat.getDrawable(this, R.drawable.mine_check_selector);
                bottomNavigation = findViewById(R.id.main_bottom_navigation);
                for (int i = 0; i < 5; i++) {
                    this.bottomNavigation.addMenu(tabTitles[i], tabIcons[i], false);
                }
                // Checks the item matching currentTab, which starts at 0.
                bottomNavigation.setItemChecked(currentTab);
                // Posted so the bar has been laid out; stores its on-screen top and height in
                // DeviceLayoutUtils, as onConfigurationChanged does again later.
                bottomNavigation.post(() -> {
                    View navigationView = this.bottomNavigation;
                    int navigationTop;
                    if (navigationView == null) {
                        navigationTop = 0;
                    } else {
                        int[] location = new int[2];
                        navigationView.getLocationOnScreen(location);
                        navigationTop = location[1];
                    }
                    DeviceLayoutUtils.navigationBarTop = navigationTop;
                    DeviceLayoutUtils.navigationBarHeight = this.bottomNavigation.getHeight();
                });
                bottomNavigation.setBottomNavListener(new MainBottomNavListener(this));
                // With outline blur, the bar background is black in dark mode and white otherwise,
                // and the system navigation bar is blurred to match.
                if (BlurOutlineHelper.isOutlineSupported()) {
                    bottomNavigation.setBlurEnable(true);
                    int color = DarkModeUtils2.isDarkMode2()
                            ? ContextCompat.getColor(this, R.color.black) : ContextCompat.getColor(this, R.color.white);
                    bottomNavigation.setBackgroundColor(color);
                    setNavigationBarBlur(true);
                }
                // The system navigation bar color is derived from getNavigationBarColor; the lite
                // version uses the black_30alpha color instead.
                setNavigationBarColor(ActivityStackManager.toNavigationBarColor(getNavigationBarColor()));
            } else {
                bottomTabLayout.setVisibility(View.GONE);
                setNavigationBarColor(ContextCompat.getColor(this, R.color.black_30alpha));
            }
            mainLayer = findViewById(R.id.my_content_view);
            categoryManagerArea = findViewById(R.id.category_manager_button_area);
            if (mainLayer != null) {
                wallpaperView = mainLayer.findViewById(R.id.my_content_view2);
            }
            // Layout changes of mainLayer are handled by MainLayoutChangeListener for the life of
            // the view.
            MainLayoutChangeListener listener = new MainLayoutChangeListener(this);
            mainLayer.addOnLayoutChangeListener(listener);
            viewPager = findViewById(R.id.viewPager);
            loadingLayout = findViewById(R.id.loading_layout);
            pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
            if (CustCommUtil.isFeatureEnabled("userGuide")) {
                // The guide is created only when the feature is enabled, so other code checks
                // userGuide for null.
                userGuide = new MainGuide(this, pagerAdapter, bottomNavigation);
                // Tab layout work for the guide runs after the navigation bar is laid out.
                bottomNavigation.post(new MainTabsLayoutTask(this));
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
            viewPager.setCurrentPage(0);
            // A limit of 4 with five pages keeps all five pages alive at once, whichever is
            // current.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setScanScroll(false);
            // Reports the initial switch to page 0.
            DeviceReporter.reportFragmentSwitch(0);
            updateNavigationLayout();
            // Deep links and content jumps run only now because selectPage needs the adapter,
            // pager and bottom navigation.
            if (intent != null) {
                handleDeepLink(intent);
                SafeIntent safeIntent = new SafeIntent(intent);
                handleContentJump(contentJump, safeIntent);
            } else {
                AppLogger.info(true, TAG, "intent is null");
            }

            refreshStatusAndWallpaper();

            if (!CustCommUtil.isLiteVersion()) {
                ErrorReporter2.getInstance().init(getApplicationContext());
            }
            WearPairingManager.getInstance().register();

            SubDialogController.bottomNavigation = bottomNavigation;
            // The message-push flag read above moves to tab 4 and launches the third-party app,
            // but only when the notice controller and adapter exist and page 4 is a MineFragment.
            if (TextUtils.equals(deepLinkJumpFlag, "wechatMessagePush")) {
                LauncherDeepLinkHandler.getInstance();
                AppLogger.debug(true, "eu5", "jumpToLaunchWechat");
                HomeNoticeController noticeController = h5PreloadManager;
                MyFragmentPagerAdapter adapter = pagerAdapter;
                if (noticeController != null && adapter != null) {
                    Fragment fragment = pagerAdapter.getFragment(4);
                    if (fragment instanceof MineFragment) {
                        MainActivity activity = noticeController.activity;
                        activity.currentTab = 4;
                        activity.switchTab(currentTab);
                        ThirdAppLauncher.launchApp(this, "wechat", 1);
                    }
                }
            }
        }
        workerThreadHolder = new ShortcutInitializer();

        // Shows the name-change notice when the stored flag is "true"; the dialog is built once
        // and reused, and is not shown again while already showing.
        DeviceDialogManager dialogManager = this.dialogManager;
        if (dialogManager != null) {
            String needNotify = DataBaseApi.getInternalStorage("need_notify_name_change");
            if (dialogManager.activity != null && TextUtils.equals(needNotify, "true")) {
                String message = dialogManager.activity.getResources().getString(R.string.notify_name_change_message);
                String title = dialogManager.activity.getResources().getString(R.string.notify_name_change_title);
                if (dialogManager.commDeviceDialog == null) {
                    CommCustomDialog.Builder builder = new CommCustomDialog.Builder(dialogManager.activity);
                    builder.cancelable = false;
                    builder.title = title;
                    builder.content = message;
                    // The dialog is not cancelable, so the OK button, handled by the dialog
                    // manager, is its only way out.
                    builder.setOkButton(R.string.notify_name_change_button,
                            (dialog, which, view) -> dialogManager.onNameChangeConfirmed(dialog, which, view));
                    dialogManager.commDeviceDialog = builder.createCommDialog();
                }
                if (!dialogManager.commDeviceDialog.isShowing()) {
                    dialogManager.commDeviceDialog.show();
                }
            }
        }

        DeviceSyncManager.getInstance();
        ConfigHolder.Holder.INSTANCE.init(AppContextHelper.getAppContext());

        // CompGoerApi and the Bluetooth scan started here are released and stopped in onDestroy.
        CompGoerApi.getInstance().init(AppContextHelper.getAppContext());
        // 蓝牙扫描接口搜索
        BluetoothDeviceManager.getInstance().startScan();

        // 订阅设备状态
        if (ProfileDeviceManager.getInstance().isSdkAtLeastN()) {
            // Builds a subscription for the device types in
            // ProfileDeviceManager.subscribeDeviceTypes on the "devInfo" service's
            // "peerConnectStatus" characteristic, then connects the profile client; once
            // connected, applyWhenConnected passes the client through acceptClient to
            // subscribeProfile. onDestroy runs the same chain to unsubscribe.
            ProfileDeviceManager profileManager = ProfileDeviceManager.getInstance();
            profileManager.profileClient = ProfileClientManager.create(AppContextHelper.getAppContext());
            SubscribeInfo.b infoBuilder = SubscribeInfo.a();
            for (String deviceTypeId : ProfileDeviceManager.subscribeDeviceTypes) {
                infoBuilder.a(2).b = deviceTypeId;
            }
            SubscribeInfo subscribeInfo = new CharacteristicSubscribeInfo(2, infoBuilder);
            infoBuilder.a.add(subscribeInfo);
            if (!TextUtils.isEmpty(subscribeInfo.d)) {
                throw new SubscribeInfoInvalidException("already assigned service id");
            }
            subscribeInfo.d = "devInfo";
            subscribeInfo.e = "peerConnectStatus";
            List subscribeList = subscribeInfo.i.a();
            ProfileClientManager clientManager = profileManager.profileClient;
            Consumer consumer = (Consumer<ProfileClient>) client -> ProfileDeviceManager.subscribeProfile(subscribeList, client);
            ForkJoinPool pool = ForkJoinPool.commonPool();
            Function clientFunction = (Function<ProfileClient, Optional>) client -> ProfileClientManager.acceptClient(consumer, client);
            Function connectFunction = (Function<Boolean, Optional>) connected -> clientManager.applyWhenConnected(clientFunction, connected);
            // runAsync on the common ForkJoinPool keeps the connection attempt off the main
            // thread; its result is not awaited.
            CompletableFuture.runAsync(() -> clientManager.connect(connectFunction), pool);
        }
        // 云在离线通知
        OnlineNoticeUtils.getInstance().register();
        DeviceGroupManager.getInstance().activity = this;
        // The startup task is queued on the background executor with normal priority under the
        // label initUpdateWhiteList.
        MainStartupTask startupTask = new MainStartupTask(this);
        Priority priority = Priority.NORMAL;
        BackgroundTaskExecutor.INSTANCE.submit(startupTask, priority, "initUpdateWhiteList");

        NetworkUtils2.init();
        AppLogger.debug(true, TAG, " onCreate() end");
        // Registers for navigation bar show and hide callbacks; onDestroy removes it.
        ActivityStackManager.getInstance().homeStateListeners.add(this);
        // Account checking is initialised before it is started.
        AccountChecker.initAccountCheck();
        AccountChecker.startAccountCheck();
        ThemeManager.getInstance().clearBackground();

        // Marks the new-feature dialog as due only once: when the key is still empty and the guide
        // state asks for it.
        if (TextUtils.isEmpty(DataBaseApi.getInternalStorage("needShownNewFeatureDialog"))
                && GuideStateHolder.Holder.INSTANCE.needShowNewFeature()) {
            DataBaseApi.setInternalStorage("needShownNewFeatureDialog", "true");
        }
    }

    /**
     * Teardown mirrors onCreate: dialogs are dismissed and nulled so the manager keeps no windows
     * of this activity, then the handler, receivers, event callbacks, worker thread, services,
     * scans and profile subscription are released, with super.onDestroy last.
     */
    @Override
    public void onDestroy() {
        ThemeManager.getInstance().clearBackground();
        dialogManager.dismissDialog2(dialogManager.commDialog);
        dialogManager.commDialog = null;
        dialogManager.dismissDialog2(dialogManager.customAlertDialog);
        dialogManager.customAlertDialog = null;
        dialogManager.dismissDialog2(dialogManager.upgradeDialog);
        dialogManager.upgradeDialog = null;
        dialogManager.dismissDialog2(dialogManager.harmonyDialog);
        dialogManager.harmonyDialog = null;
        dialogManager.dismissDialog2(dialogManager.waitingDialog);
        dialogManager.waitingDialog = null;
        // The policy dialog is dismissed and cleared only while it is showing.
        if (dialogManager.policyDialog != null && dialogManager.policyDialog.isShowing()) {
            dialogManager.policyDialog.dismiss();
            dialogManager.policyDialog = null;
        }
        dialogManager.dismissDialog2(dialogManager.commDeviceDialog);
        dialogManager.commDeviceDialog = null;
        dialogManager.dismissDialog2(dialogManager.accountSwitchDialog);
        dialogManager.accountSwitchDialog = null;

        dialogManager.dismissDialog2(dialogManager.grsDisagreeDialog);
        dialogManager.grsDisagreeDialog = null;
        dialogManager.dismissDialog2(dialogManager.countryCodeDialog);
        dialogManager.countryCodeDialog = null;

        dialogManager.dismissDialog2(dialogManager.loadDialog);
        dialogManager.loadDialog = null;
        dialogManager.dismissDialog2(dialogManager.tipDialog);
        dialogManager.tipDialog = null;
        dialogManager.dismissDialog2(dialogManager.alertDialog);
        dialogManager.alertDialog = null;

        AccountLoginHelper.signOut();
        // Removing all callbacks with a null token stops the delayed messages posted in onStart
        // and onResume from running after destruction.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        // Each receiver is unregistered under the same condition used to register it, then nulled.
        if (receiverRegistrar.wifiStateReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(receiverRegistrar.context, receiverRegistrar.wifiStateReceiver);
            receiverRegistrar.wifiStateReceiver = null;
        }
        if (CustCommUtil.isLiteVersion()) {
            if (receiverRegistrar.accountReceiver != null) {
                BroadcastUtil.unregisterSystemReceiver(receiverRegistrar.context, receiverRegistrar.accountReceiver);
                receiverRegistrar.accountReceiver = null;
            }
        }
        if (receiverRegistrar.duplicateLoginReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(receiverRegistrar.context, receiverRegistrar.duplicateLoginReceiver);
            receiverRegistrar.duplicateLoginReceiver = null;
        }
        if (!CustCommUtil.isGlobalRegion() && DeviceLayoutUtils.isPadLandscape(receiverRegistrar.context)) {
            AppLogger.debug(true, "e35", "unregisterForegroundAddReceiver");
            if (receiverRegistrar.foregroundAddReceiver != null) {
                BroadcastUtil.unregisterSystemReceiver(receiverRegistrar.context, receiverRegistrar.foregroundAddReceiver);
                receiverRegistrar.foregroundAddReceiver = null;
            }
        }
        if (receiverRegistrar.localReceiver != null) {
            BroadcastUtil.unregisterLocalReceiver(receiverRegistrar.context, receiverRegistrar.localReceiver);
            receiverRegistrar.localReceiver = null;
        }
        autoScanManager.release();
        EventBus.unregister(subscriptionManager.mainEventCallback);
        EventBus.unregister(AccountLoginHelper.loginEventCallback);
        EventBus.unregister(subscriptionManager.subThreadCallback);
        AppLogger.info(true, TAG, "MainActivity onDestroy");
        // Makes isDestroyed return true from here on, until a later onResume resets it.
        hasDestroyed = true;
        if (!CustCommUtil.isGlobalRegion()) {
            MqttEventReceiver.unregister();
        }
        ActivityStackManager.getInstance().homeStateListeners.remove(this);
        HiAnalytics.onReport(context);
        // Quits the worker thread, then drops its pending message 1.
        HandlerThread workerThread = workerThreadHolder.thread;
        if (workerThread != null) {
            workerThread.quit();
        }
        Handler workerHandler = workerThreadHolder.handler;
        if (workerHandler != null) {
            workerHandler.removeMessages(1);
        }
        LocalStateManager.clearCoapDevices();

        List<String> scannedDeviceIds = AutoScanDeviceService.unknownSsids;
        if (scannedDeviceIds != null) {
            scannedDeviceIds.clear();
        }
        HomeNoticeController noticeController = h5PreloadManager;
        AppLogger.info(true, "q05", "stopH5PreLoadService mServiceConnection");
        // unbindService throws IllegalArgumentException for a connection that is not bound; it is
        // logged instead.
        try {
            if (noticeController.serviceConnection != null) {
                noticeController.activity.unbindService(noticeController.serviceConnection);
            }
        } catch (IllegalArgumentException e) {
            AppLogger.error(false, "q05", "java.lang.IllegalArgumentException: Service not registered !");
        }
        BroadcastSender.unregisterReceiver(AppContextHelper.getAppContext(), noticeController.preloadReceiver);
        noticeController.preloadReceiver = null;

        ProcessKiller.stopServiceByName(context, VmallService.class.getName());

        // Clears the static reference only when it still names this instance, so a newer
        // MainActivity that registered itself keeps its entry.
        if (this == AppContextHelper.mainActivity) {
            AppContextHelper.mainActivity = null;
        }
        DeviceSyncManager.getInstance().isSyncing = false;
        CompGoerApi goerApi = CompGoerApi.getInstance();
        AppContextHelper.getAppContext();
        goerApi.release();
        BluetoothDeviceManager.getInstance().stopScan();

        // Unsubscribes through the same connect chain as onCreate, building its list from the two
        // fixed type ids below with the same service and characteristic names.
        if (ProfileDeviceManager.getInstance().isSdkAtLeastN()) {
            ProfileDeviceManager profileManager = ProfileDeviceManager.getInstance();
            SubscribeInfo firstInfo = SubscribeInfo.a().a(2);
            firstInfo.b = "0B8";
            SubscribeInfo secondInfo = firstInfo.i.a(2);
            secondInfo.b = "A00";
            SubscribeInfo.b infoBuilder = secondInfo.i;
            SubscribeInfo subscribeInfo = new CharacteristicSubscribeInfo(2, infoBuilder);
            infoBuilder.a.add(subscribeInfo);
            if (!TextUtils.isEmpty(subscribeInfo.d)) {
                throw new SubscribeInfoInvalidException("already assigned service id");
            }
            subscribeInfo.d = "devInfo";
            subscribeInfo.e = "peerConnectStatus";
            List subscribeList = subscribeInfo.i.a();
            ProfileClientManager clientManager = profileManager.profileClient;
            Consumer consumer = (Consumer<ProfileClient>) client -> ProfileDeviceManager.unsubscribeProfile(subscribeList, client);
            ForkJoinPool pool = ForkJoinPool.commonPool();
            Function clientFunction = (Function<ProfileClient, Optional>) client -> ProfileClientManager.acceptClient(consumer, client);
            Function connectFunction = (Function<Boolean, Optional>) connected -> clientManager.applyWhenConnected(clientFunction, connected);
            CompletableFuture.runAsync(() -> clientManager.connect(connectFunction), pool);
        }

        OnlineNoticeUtils.getInstance().unregister();
        AppLogger.debug(true, SignInEnterView.TAG, "removeSignInViewFromWindow");
        // Removes the sign-in entry view's hot-area window, then removes its root view immediately
        // only if that root still has a parent, and finally drops the weak reference. Each step is
        // skipped when the reference or view is already gone.
        ListOps signInView = ListOps.ofNullable(SignInEnterView.instanceRef)
                .map((androidx.arch.core.util.Function<WeakReference<SignInEnterView>, SignInEnterView>) Reference::get);
        signInView.ifPresent((androidx.core.util.Consumer<SignInEnterView>) SignInEnterView::removeHotAreaWindow);
        ListOps rootView = signInView.map((androidx.arch.core.util.Function<SignInEnterView, View>) View::getRootView);
        Object rootValue = rootView.value;
        (rootValue == null || ((View) rootValue).getParent() == null ? ListOps.EMPTY : rootView)
                .ifPresent((androidx.core.util.Consumer<View>) SignInEnterView::removeViewImmediately);
        SignInEnterView.instanceRef = null;
        // The framework's own teardown runs after all the cleanup above.
        super.onDestroy();
    }

    /**
     * Navigation-bar hide callback from ActivityStackManager; the layout refresh is moved onto the
     * UI thread whichever thread calls.
     */
    @Override
    public void onHide() {
        AppLogger.info(true, TAG, "onHide");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.refreshLayout(MainActivity.this);
            }
        });
    }

    /**
     * Back key exits the app: at once when HomeAppUtils' operator check passes, which also marks
     * the user logged out, or when ConnectionState asks for a direct exit. If confirmExit returns
     * false the key is consumed with no exit. Otherwise the user is marked logged out; when an
     * error log waits for upload outside the global region, the exit steps run without the
     * kill-all-process event and the exit time is recorded, else exitApp runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (HomeAppUtils.isChinaTelecomEnabled(context)) {
                AppContextHelper.getAppState().setLoggedOut(true);
                exitApp();
                return true;
            }
            if (ConnectionState.getInstance().needExitDirectly) {
                exitApp();
                return true;
            }
            if (!AppContextHelper.confirmExit((Context) this)) {
                return true;
            }
            AppContextHelper.getAppState().setLoggedOut(true);

            SmartHomeConfig.getInstance();
            // 如果是有崩溃日志,则启动单实例activity，展示应用退出dialog并选择是否上传崩溃日志
            boolean isNeedUploadLog = false;
            if (!CustCommUtil.isGlobalRegion()) {
                isNeedUploadLog = LogUploadManager.getInstance().isNeedUploadErrorLog();
            }
            AppLogger.debug(true, TAG, "isNeedUploadLog = ", isNeedUploadLog);
            if (isNeedUploadLog) {
                // The exit time is recorded only when the application object is a SmartHomeApp.
                App app = App.getInstance();
                if (app instanceof SmartHomeApp) {
                    ((SmartHomeApp) app).lastExitTime = System.currentTimeMillis();
                }
                dialogManager.isRouterDialogShown = false;
                CloudDataCleaner.clearAll();
                LogMasker.clearWebCookies();
                LiveActivityStack.getInstance().finishAllActivities();
                EventBus.dispatch(new EventBus.Event2("ACTION_KILL_SINGLE_INSTANCE"));
            } else {
                exitApp();
            }
            // Both exit paths turn single-instance mode off before consuming the key.
            LiveActivityStack.getInstance().singleInstanceEnabled = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.info(true, TAG, "onNewIntent(): Enter the homepage");
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        if (safeIntent.hasExtra("type")) {
            AppLogger.debug(true, TAG, "onNewIntentHivison enter");
            hivisionType = safeIntent.getStringExtra("type");
            qrCode = safeIntent.getStringExtra("qrcode");
            if (!TextUtils.isEmpty(qrCode)) {
                AppLogger.debug(true, TAG, "mType: ", hivisionType, ",mQrCode:", LogMasker.maskSensitive(qrCode));
                isFromHivision = true;
                AppLogger.debug(true, TAG, "mIsFromHivison = true.");
                // Unlike onCreate, which only stores the scan values, a new intent processes the
                // scan result right away.
                subscriptionManager.handleScanResult();
            }
        }

        handleDeepLink(intent);
        String contentJump = safeIntent.getStringExtra("speaker_content_jump");
        handleContentJump(contentJump, safeIntent);
        if (intent.getExtras() != null) {
            // A missing pageNo defaults to 0, so any new intent with extras returns to the home
            // page unless it names another page.
            int pageNo = safeIntent.getIntExtra("pageNo", 0);

            selectPage(pageNo, safeIntent);

            // 收到单点登录广播,弹出登陆在其他手机的提示
            if (safeIntent.getBooleanExtra("isDuplicateLogin", false)) {
                LoginDialogManager.getInstance().showSixDeviceDialog(this);
            }

            // After a device add finishes, the current home's devices are reloaded and
            // DeviceAddedCallback receives the new id.
            String deviceId = safeIntent.getStringExtra("deviceadd_done_deviceid");
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceCacheApiImpl.INSTANCE.loadHomeDevices(DataBaseApi.getCurrentHomeId(),
                        new DeviceAddedCallback(this, deviceId), false);
            }

            boolean isJumpVmall = safeIntent.getBooleanExtra("is.sport.health.trigger.action.ui", false);
            AppLogger.info(true, TAG, "onNewIntent sceneLeadVmall = ", isJumpVmall);
            // Moves the pager to page 1 when the sport-health flag is set.
            if (isJumpVmall && viewPager != null) {
                // 把vmall应用推广打开 设置为选中
                viewPager.setCurrentPage(1);
            }
            if (safeIntent.getBooleanExtra("nfcToFullHouse", false)) {
                // The full house jump clears its stored flag, returns to home and selects the full
                // house page (its index follows the page order of TabListView.init) once the tab list has
                // that many children.
                DataBaseApi.setInternalStorage("jumpHomeFullHouseFlag", "");
                // Needs adapter, pager and bottom bar; selects home without animation, then the
                // full-house position in the home tab list.
                if (pagerAdapter != null && viewPager != null && bottomNavigation != null) {
                    currentTab = 0;
                    bottomNavigation.setItemChecked(0);
                    viewPager.setCurrentPage(0, false);
                    Fragment fragment = pagerAdapter.getFragment(0);
                    if (fragment instanceof HomeMainFragment) {
                        HomeMainFragment homeMainFragment = (HomeMainFragment) fragment;
                        Fragment currentFragment = homeMainFragment.getFragmentByTag(homeMainFragment.currentFragmentTag);
                        if (currentFragment instanceof HomePageFragment) {
                            HomePageFragment homePageFragment = (HomePageFragment) currentFragment;
                            TabListView tabListView = homePageFragment.tabListView;
                            if (tabListView != null) {
                                tabListView.getChildCount();
                                final int selectedHousePosition = tabListView.mPageViews.indexOf(tabListView.mFullHouseView);
                                // indexOf gives the full-house view's position in the page list;
                                // it is selected with animation only when that position is below
                                // the tab list's child count.
                                if (selectedHousePosition < homePageFragment.tabListView.getChildCount()) {
                                    homePageFragment.tabListView.setCurrentItem(selectedHousePosition, true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs with true here, where onCreate passes false, for every new intent.
        LauncherDeepLinkHandler.getInstance().handleIntent(this, intent, true);
        if (safeIntent.hasExtra("isFromPushEntity")) {
            Serializable serializable = safeIntent.getSerializableExtra("isFromPushEntity");
            if (serializable instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializable;
                PushPluginEntity pushPluginEntity = null;
                if (safeIntent.hasExtra("pushPluginEntity")) {
                    pushPluginEntity = JsonUtils.convert(safeIntent.getSerializableExtra("pushPluginEntity"), PushPluginEntity.class);
                    if (pushPluginEntity != null) {
                        String deviceId = pushPluginEntity.getDeviceId();
                        deviceId = AesCryptUtils.aesDecrypt(deviceId);
                        pushPluginEntity.setDeviceId(deviceId);
                        PluginUtil.initPlugin(aiLifeDeviceEntity, pushPluginEntity);
                    }
                } else {
                    AppLogger.info(true, TAG, "Did not receive pushPluginEntity data.");
                    PluginUtil.initPlugin(aiLifeDeviceEntity, pushPluginEntity);
                }
            }
        } else if (safeIntent.hasExtra("deepLinkLaunchType")) {
            handleDeepLinkLaunch(safeIntent);
        } else if (safeIntent.hasExtra("update_home_title")) {
            // The home title is refreshed only when the home fragment's current child is a
            // HomePageFragment.
            Fragment fragment = pagerAdapter.getFragment(0);
            if (fragment instanceof HomeMainFragment) {
                HomeMainFragment homeMainFragment = (HomeMainFragment) fragment;
                Fragment currentFragment = homeMainFragment.getFragmentByTag(homeMainFragment.currentFragmentTag);
                if (currentFragment instanceof HomePageFragment) {
                    HomePageFragment homePageFragment = (HomePageFragment) currentFragment;
                    homePageFragment.updateHomeTitle();
                }
            }
        } else {
            AppLogger.info(true, TAG, "Did not receive isFromPushEntity data.");
        }

        if (dialogManager != null) {
            // Lets the dialog manager act on any delayed device click carried by the intent.
            dialogManager.handleDelayDeviceClick(safeIntent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.info(true, TAG, "onPause");
    }

    /**
     * Only the first permission and result are examined, and Arrays.equals needs the exact order
     * and length of the requested arrays. shouldShowRequestPermissionRationale returns false after
     * the user chose not to be asked again, so a denial without a system rationale shows the app's
     * own dialog leading to settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        if (grantResults.length <= 0 || perms.length <= 0) {
            AppLogger.info(true, TAG, "onRequestPermissionsResult grantResults or permissions length <= 0");
            return;
        }
        String[] storagePermissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] phoneStatePermissions = new String[] {Manifest.permission.READ_PHONE_STATE};
        boolean isShowRequestPermission = !ActivityCompat.shouldShowRequestPermissionRationale(this, perms[0]);
        int grantResult = grantResults[0];
        if (Arrays.equals(storagePermissions, perms)) {
            AppLogger.debug(true, TAG, "onRequestPermissionsResult storagePermissions");
            if (grantResult != PackageManager.PERMISSION_GRANTED && isShowRequestPermission) {
                PermissionRationaleDialog2.getInstance().showPermissionDialog(this,
                        AppContextHelper.getStringById(R.string.app_permission_storage_title),
                        AppContextHelper.getStringById(R.string.app_permission_storage_reason));
            } else {
                AppLogger.debug(true, TAG, "onRequestPermissionsResult exist storage permissions");
            }
        } else if (Arrays.equals(phoneStatePermissions, perms)) {
            if (grantResult != PackageManager.PERMISSION_GRANTED && isShowRequestPermission) {
                PermissionRationaleDialog2 rationaleDialog = PermissionRationaleDialog2.getInstance();
                String dialogMessage = AppContextHelper.getStringById(R.string.permission_phone_state__content);
                if (TextUtils.isEmpty(dialogMessage)) {
                    AppLogger.info(true, "tu4", "context or dialogMessage is null ");
                } else {
                    Fragment dialogFragment = rationaleDialog.dialogFragment;
                    // The phone-state dialog is created only when none is already visible, and the
                    // new one is kept on the rationale helper for that check.
                    if (dialogFragment == null || !dialogFragment.isVisible()) {
                        PromptDialogParams params = new PromptDialogParams(getString(com.huawei.app.login.R.string.dialog_area_title), dialogMessage);
                        params.okText = getString(com.huawei.app.login.R.string.phone_permission_denied_setting);
                        params.setNegativeText(getString(com.huawei.app.login.R.string.feedback_permission_dialog_cancel));
                        params.confirmListener = new PermissionSettingListener(rationaleDialog, this);
                        params.cancelListener = null;
                        DialogHelper2.showDialog(this, rationaleDialog.dialogFragment = DialogHelper2.createDialog(params));
                    }
                }
            } else {
                AppLogger.debug(true, TAG, "onRequestPermissionsResult exist phone state permission");
            }
        } else {
            AppLogger.debug(true, TAG, "onRequestPermissionsResult other");
        }
    }

    /**
     * If the common dialog's title equals the last image URL and its message equals the decrypted
     * last device id, the dialog is closed and the next queued dialog message is taken. An empty
     * message is turned into null, so it matches when the decrypted id is also null.
     */
    @Override
    public void onRestart() {
        AppLogger.info(true, TAG, "onRestart---");
        super.onRestart();
        DeviceDialogManager dialogManager = this.dialogManager;
        CustomDialog customDialog = dialogManager.commDialog;
        if (customDialog != null) {
            String title = customDialog.title;
            String message = customDialog.message;

            if (dialogManager.lastImageUrl != null && TextUtils.equals(title, dialogManager.lastImageUrl)) {
                if (TextUtils.isEmpty(message)) {
                    message = null;
                }
                String lastId = AesCryptUtils.aesDecrypt(dialogManager.lastDeviceId);

                if (TextUtils.equals(lastId, message)) {
                    AppLogger.info(true, "t05", "onRestart dismiss dailog...");
                    dialogManager.dismissCommDialog();
                    dialogManager.takeDialogMsg2();
                }
            }
        }
        if (AppContextHelper.isXiaomiDevice()) {
            updateNavigationLayout();
        }
    }

    /**
     * Sets this class's loader so app types saved in the bundle can be unmarshalled; a null bundle
     * skips the framework restore entirely.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(MainActivity.class.getClassLoader());
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Returning from the permission settings page shows the welcome guide, binds the auto-scan
     * service if the scan permissions are now granted and resets the flag. Until the welcome guide
     * has been shown, a visible splash gets message 1003 and the first-start permission check
     * runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(true, TAG, "onResume()");
        if (dialogManager != null) {
            String isLeakPermissionGoSetting = DataBaseApi.getInternalStorage("leakPermissionGoSetting");
            if ("true".equals(isLeakPermissionGoSetting)) {
                AppLogger.debug(true, TAG, "after back from permissionSetting Activity");
                showWelcomeGuide();
                if (AppPermissionManager.getInstance().hasPermissions(this, AppPermissionManager.autoScanPermissions)) {
                    AppLogger.debug(true, TAG, "bindAutoScanService");
                    autoScanManager.bindAutoScanService(true);
                }
                DataBaseApi.setInternalStorage("leakPermissionGoSetting", "false");
            }
            String isShownWelcomeGuide = DataBaseApi.getInternalStorage(HASSHOWNWELCOMEGUIDE);
            if (!"true".equals(isShownWelcomeGuide)) {
                if (SplashPreloader.getInstance().isSplashShown()) {
                    Handler splashHandler = SplashHandlerHolder.getInstance().handler;
                    if (splashHandler != null) {
                        splashHandler.obtainMessage(1003).sendToTarget();
                    }
                }
                AppLogger.debug(true, TAG, "first startApp---requestAndcheckPermission");
                AddDeviceHelper.checkPermissions(false, this);
            }
        }
        // Health data loading, the pending plugin install check and the guiding-flag reset run off
        // the main thread.
        BackgroundTaskExecutor.execute(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void run() {
                initWearData(MainActivity.this);
                homeHelper.checkPendingInstall();
                DataBaseApi.setInternalStorage("is_hilink_guiding", "");
            }
        });
        // The first resume schedules message 210 after 2000 ms; later resumes, in the lite version
        // only, recheck pending notices after 2000 ms.
        if (!hasResumed) {
            mainHandler.sendEmptyMessageDelayed(210, 2000L);
            hasResumed = true;
        } else {
            if (CustCommUtil.isLiteVersion()) {
                h5PreloadManager.handler.postDelayed(HomeNoticeController::checkPendingNotice, 2000L);
            }
        }

        AppLogger.info(true, TAG, "checkDuplicateLogin()");
        // Resetting the flag makes isDestroyed false again for a resumed instance.
        hasDestroyed = false;
        // While a dialog is showing, the queued dialog message, share-code handling and status
        // layer update wait for a later resume.
        if (dialogManager.isDialogShowing()) {
            return;
        }
        dialogManager.takeDialogMsg2();
        if (!CustCommUtil.isLiteVersion()) {
            h5PreloadManager.handleShareCode();
        }
        StatusBarHelper.updateLayer(mainLayer);
        AppPluginManager.getInstance();
    }

    @Override
    public void onShowUp() {
        AppLogger.info(true, TAG, "onShowUp");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.refreshLayout(MainActivity.this);
            }
        });
    }

    /**
     * Sends message 66 after 2000 ms, initialises DeviceManager off the main thread, and in PC
     * mode posts the auto-scan start event.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppLogger.debug(true, TAG, "AppStart onStart-----");
        if (mainHandler != null) {
            mainHandler.sendEmptyMessageDelayed(66, 2000L);
        }
        BackgroundTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceManager.getInstance();
            }
        });
        if (AppContextHelper.Holder.INSTANCE.isPcMode) {
            SharedHelpers.postNewEvent("start_auto_scan_service");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.info(true, TAG, "onStop");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Each time the window gains focus, boot action 3 is posted and navigation-bar blur is
     * requested again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            BootAction.postEvent(3);
            setNavigationBarBlur(true);
        }
    }

    /**
     * Resets the router dialog flag, clears cloud data and web cookies, finishes every activity,
     * then dispatches the kill events for the single-instance activity and for all processes.
     */
    public void exitApp() {
        dialogManager.isRouterDialogShown = false;
        CloudDataCleaner.clearAll();
        LogMasker.clearWebCookies();
        LiveActivityStack.getInstance().finishAllActivities();
        EventBus.dispatch(new EventBus.Event2("ACTION_KILL_SINGLE_INSTANCE"));
        EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
    }

    /**
     * With outline blur the main navbar color is used; otherwise pad landscape and the phone
     * layout each have their own background color.
     */
    public final int getNavigationBarColor() {
        if (BlurOutlineHelper.isOutlineSupported()) {
            return ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.main_navbar_color);
        }
        return isPadLandscape ? ContextCompat.getColor(context, R.color.emui_color_subbg)
                : ContextCompat.getColor(context, R.color.common_bottom_navigationview_bg_color);
    }

    /**
     * 统一刷新状态与背景
     */
    public final void refreshStatusAndWallpaper() {
        // 切换状态栏字体颜色
        updateStatusBarStyle();

        // 清除背景色
        ThemeManager.getInstance().clearBackground();

        // 背景图
        ThemeManager.getInstance().loadBackground(context);

        // 卡片的阴影背景
        Context appContext = AppContextHelper.getAppContext();
        // After the status style and background reload, the card shadow bitmap is decoded from the
        // popup background drawable; this is skipped when the app context or its resources are
        // missing.
        if (appContext != null) {
            Resources resources = appContext.getResources();
            if (resources != null) {
                CardShadowHelper.setShadowBitmap(BitmapFactory.decodeResource(resources, com.huawei.smarthome.operation.R.drawable.shape_popwindow_bg), false);
            }
        }

        // Dispatches the home text color event before the wallpaper and home views are refreshed.
        EventBus.dispatch(new EventBus.Event2("set_home_text_color"));

        // 背景图
        updateWallpaper();

        // 刷新部分首页页面样式
        refreshHomeViews();
    }

    /**
     * 当前是否全面屏
     *
     * @return true 表示是全面屏，false表示不是
     */
    public final boolean isFullScreen() {
        // Full screen means mainLayer spans the real display height. Example: a 2340-pixel layer
        // on a 2340-pixel display gives true, a 2210-pixel layer gives false. A height of 0, as
        // before layout, or a missing window manager also gives true. mainLayer must already be
        // set.
        int mainLayerHeight = mainLayer.getHeight();
        if (mainLayerHeight <= 0) {
            return true;
        }
        Object systemService = getSystemService(Context.WINDOW_SERVICE);
        if (!(systemService instanceof WindowManager)) {
            return true;
        }
        Display display = ((WindowManager) systemService).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        return mainLayerHeight == screenHeight;
    }

    /**
     * 刷新部分首页布局
     */
    public final void refreshHomeViews() {
        // The home fragment refreshes its visible views; the login fragment's two frames are
        // invalidated so they redraw.
        HomePageFragment homePageFragment = findHomeFragmentByTag("fragment_tag_home");
        if (homePageFragment != null) {
            homePageFragment.refreshVisibleViews();
        }
        HomeLoginFragment homeLoginFragment = findHomeFragmentByTag("fragment_tag_login");
        if (homeLoginFragment != null) {
            homeLoginFragment.encyclopediaFrameLayout.postInvalidate();
            homeLoginFragment.addDeviceFrameLayout.postInvalidate();
        }
    }

    /**
     * Sets the theme's background drawable on mainLayer; in dark mode the wallpaper child also
     * gets a solid background color.
     */
    public final void updateWallpaper() {
        BitmapDrawable background = ThemeManager.getInstance().getBackgroundDrawable(context);
        if (mainLayer == null) {
            AppLogger.error(true, TAG, "mMainLayerView is null");
            return;
        }
        mainLayer.setBackground(background);
        // 刷新深浅色模式
        if (DarkModeUtils2.isDarkMode2() && wallpaperView != null) {
            wallpaperView.setBackgroundColor(AppContextHelper.getColorById(R.color.wallpaper_background_color));
        }
    }

    /**
     * 更新状态栏导航样式
     */
    public final void updateStatusBarStyle() {
        // 深色模式下，修改状态栏暗色模式
        if (DarkModeUtils2.isDarkMode2()) {
            // Dark mode uses light status-bar text.
            AppLogger.debug(true, TAG, "setStatusBarColor in darkMode");
            ActivityCallbackManager.getInstance().setStatusBarTextDark(this, false);
        } else {
            // 浅色模式下，修改状态栏字体颜色
            boolean isDarkMode = ThemeManager.getInstance().isLightWallpaper() || DeviceLayoutUtils.isPadLandscape(context);
            // In light mode the text turns dark on a light wallpaper or in pad landscape.
            ActivityCallbackManager.getInstance().setStatusBarTextDark(this, isDarkMode);
        }
    }

    /**
     * Show user login or not page when just login during first use of Everhome.
     */
    public void showWelcomeGuide() {
        // Login state 1 starts the logged-in guide; otherwise the not-logged-in guide shows when
        // the guide exists. The shown flag is stored in both cases, except when the guide is null,
        // where the method returns first.
        if (DataBaseApi.getHmsLoginState() == 1) {
            // 华为登录成功
            AppLogger.debug(true, TAG, "Login_success----startLoginWelcomGuide");
            h5PreloadManager.startLoginWelcomeGuide();
        } else {
            AppLogger.debug(true, TAG, "hwAccount Login_fail----showNoLoginWelcomeGuide");
            if (userGuide == null) {
                return;
            }
            AppLogger.debug(true, "oh3", "showNoLoginWelcomeGuide");
            userGuide.showWelcomeGuide(false, null);
        }
        DataBaseApi.setInternalStorage(HASSHOWNWELCOMEGUIDE, "true");
    }

    /**
     * Type 1 is stored in the deepLinkType field, type 2 shows a device-not-found toast, anything
     * else is only logged. The local variable shadows the field.
     */
    public final void handleDeepLinkLaunch(SafeIntent safeIntent) {
        int deepLinkType = safeIntent.getIntExtra("deepLinkLaunchType", 0);
        AppLogger.debug(true, TAG, "deepLinkType= ", deepLinkType);
        switch (deepLinkType) {
            case 1:
                this.deepLinkType = deepLinkType;
                break;
            case 2:
                ToastUtil.showToast(this, R.string.smarthome_smarthome_devices_device_not_exist);
                break;
            default:
                AppLogger.debug(true, TAG, "normal device");
                break;
        }
    }

    /**
     * mTabPosition tab定位
     *
     * @param mPosition tab index
     */
    public void switchTab(Integer mPosition) {
        // Recolors first, then moves the pager. Page 0 uses the home background, or the wallpaper
        // color in dark mode, reloads the wallpaper and takes status text from the wallpaper
        // brightness; pages 1 to 4 are transparent with dark text in light mode; other values skip
        // recoloring. The toast is cancelled every time, and the pager moves without animation
        // only when it exists, shows another page and the bottom bar exists.
        if (mPosition == null) {
            AppLogger.info(true, TAG, "empty mPosition");
            return;
        }
        int bgColor = 0;
        boolean isLightTheme = false;
        boolean refresh = false;
        int textColor = getNavigationBarColor();

        if (mPosition == 0) {
            refresh = true;
            bgColor = ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.home_fragment_my_bg);
            isLightTheme = ThemeManager.getInstance().isLightWallpaper();
            if (DarkModeUtils2.isDarkMode2()) {
                bgColor = ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.wallpaper_background_color);
            }
        } else if (mPosition == 1 || mPosition == 2
                || mPosition == 3 || mPosition == 4) {
            refresh = true;
            bgColor = ContextCompat.getColor(this, R.color.transparent);
            isLightTheme = !DarkModeUtils2.isDarkMode2();
        } else {
            AppLogger.info(true, TAG, "other mPosition ", mPosition);
        }
        if (refresh) {
            if (mainLayer != null) {
                mainLayer.setBackgroundColor(bgColor);
            }
            if (mPosition == 0) {
                updateWallpaper();
            }
            // 设置底部虚拟按钮的颜色
            setNavigationBarColor(ActivityStackManager.toNavigationBarColor(textColor));
            ActivityCallbackManager.getInstance().setStatusBarTextDark(this, isLightTheme);
        }

        // 切换tab时强制关闭Toast
        ToastUtil.cancelToast();
        if (viewPager == null ||
                (viewPager.getCurrentPage() == mPosition)) {
            return;
        }
        if (bottomNavigation == null) {
            return;
        }
        viewPager.setCurrentPage(mPosition, false);
        bottomNavigation.setItemChecked(mPosition);
        AppLogger.info(TAG, "TAB Change the end");
    }

    /**
     * Strips the fragment bits, drops device setting (9) and device upgrade (7) results, then
     * delivers to the fragment and recursively to each child of an attached fragment. The full
     * code goes down each level, so every child sees the same masked value: 0x20009 is dropped as
     * 9, while 0x10004 reaches each fragment as 4.
     */
    public final void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        int actualRequestCode = requestCode & REQ_CODE_BY_FRAGMENT_INDEX_ACTUALBITS;
        AppLogger.info(true, TAG, "onActivityResult: requestCode = ", requestCode,
                ", requestCodeActual = ", actualRequestCode,
                ", resultCode = ", resultCode);
        if (actualRequestCode == 9) {
            AppLogger.info(true, TAG, "onActivityResult: requestCode is REQUEST_CODE_DEVICE_SETTING, return");
            return;
        }
        if (actualRequestCode == 7) {
            AppLogger.info(true, TAG, "onActivityResult: requestCode is REQUEST_CODE_DEVICE_UPGRADE, return");
            return;
        }
        fragment.onActivityResult(actualRequestCode, resultCode, data);
        if (!fragment.isAdded()) {
            AppLogger.info(true, TAG, "handleResult fragment is not added");
            return;
        }
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                if (childFragment != null) {
                    dispatchActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 处理情景相关的deeplink跳转
     */
    public final void handleDeepLink(Intent intent) {
        // Acts on one scene deep-link flag: the log flag opens the scene log view with common
        // filtering when a scenario manager exists; the two discovery flags post or dispatch the
        // discovery event, one also starting a scenario deep link with its bundle; the last reads
        // "switchTo" to pick the mine or discovery page, then starts the deep link through
        // ScenarioManagerImpl. A missing bundle for that last flag ends the method.
        if (intent == null) {
            return;
        }
        SafeIntent intentTwo = new SafeIntent(intent);
        String deepLinkFlag = intentTwo.getStringExtra("duola_jump");
        if (TextUtils.equals(deepLinkFlag, "push_to_log_activity")) {
            Serializable serializable = intentTwo.getSerializableExtra("intent_type");
            if (ServiceContainer.InstanceHolder.INSTANCE.manager != null) {
                if (serializable instanceof LauncherDataEntity) {
                    LauncherDataEntity data = (LauncherDataEntity) serializable;
                }
                LogFilteringInfo filteringInfo = new LogFilteringInfo();
                JumperInfo<LogFilteringInfo> logInfo = new JumperInfo<LogFilteringInfo>(JumpSource.COMMON, filteringInfo);
                HiScenario.INSTANCE.startSceneLogViewWithFilteringInfo(this, logInfo);
            }
        } else if (TextUtils.equals(deepLinkFlag, "isToDuolaDiscoveryPage")) {
            // 跳转到情景tab的发现页面
            SharedHelpers.postNewEvent("jump_to_scenario_discovery");
        } else if (TextUtils.equals(deepLinkFlag, "deepLinkToBlinkRing")) {
            // 跳转到情景tab的发现页面
            EventBus.dispatch(new EventBus.Event2("jump_to_scenario_discovery"));
            Bundle bundle = intentTwo.getBundleExtra("blink_ring_params");
            if (ServiceContainer.InstanceHolder.INSTANCE.manager != null && bundle != null) {
                HiScenario.INSTANCE.startDeepLinkActivity(this, bundle);
            }
        } else if (TextUtils.equals(deepLinkFlag, "deepLinkToDora")) {
            Bundle bundle = intentTwo.getBundleExtra("doraDeepLinkParams");
            if (bundle == null) {
                AppLogger.info(true, TAG, "bundle is null");
                return;
            }
            String destination = bundle.getString("switchTo");
            if (TextUtils.equals("myScenes", destination)) {
                // 跳转到情景tab的我的界面
                SharedHelpers.postNewEvent("jump_to_scenario_mine_fragment");
            } else if ("discover".equals(destination)) {
                // 跳转到情景tab的发现页面
                SharedHelpers.postNewEvent("jump_to_scenario_discovery");
            }
            ScenarioManager manager = ServiceContainer.InstanceHolder.INSTANCE.manager;
            if (manager != null) {
                ((ScenarioManagerImpl) manager).startDeepLink(this, bundle);
            }
        }
    }

    /**
     * @param contentJump String
     * @param safeIntent  SafeIntent
     */
    public final void handleContentJump(String contentJump, SafeIntent safeIntent) {
        // Only the "from_deeplink_action" value acts: page 2 is selected, then the "_original"
        // extra, as a string, goes to the React Native deep-link parser; a missing bundle or a
        // missing or empty value stops it.
        if (safeIntent == null) {
            AppLogger.info(true, TAG, "safeIntent is null");
            return;
        }
        PluginInstaller.isContentTabEnabled();
        if (TextUtils.equals(contentJump, "from_deeplink_action")) {
            int pageNo = 2;
            selectPage(pageNo, safeIntent);

            Bundle bundle = safeIntent.getExtras();
            if (bundle == null) {
                AppLogger.info(true, TAG, "content bundle is null");
                return;
            }
            if (bundle.get("_original") == null) {
                AppLogger.info(true, TAG, "_original is null");
                return;
            }
            String value = bundle.get("_original").toString();
            if (TextUtils.isEmpty(value)) {
                AppLogger.info(true, TAG, "invalid parameters for content jump");
                return;
            }
            AppLogger.debug(true, TAG, "onContentDeepLink : start for smarthomeDeepLinkParses");
            ReactNativeParsesUrlUtil.smarthomeDeepLinkParses(value);
        }

    }

    /**
     * Needs adapter, pager and bottom bar; sets currentTab, checks the matching tab and moves the
     * pager to pageNo without animation.
     */
    public final void selectPage(int pageNo, SafeIntent safeIntent) {
        int tabPosition = 0;
        if (pagerAdapter == null || viewPager == null || bottomNavigation == null) {
            return;
        }
        AppLogger.info(true, TAG, " mPosition = ", currentTab, " pageNo = ", pageNo);
        tabPosition = pageNo;
        currentTab = tabPosition;
        bottomNavigation.setItemChecked(pageNo);
        viewPager.setCurrentPage(pageNo, false);
        if (pageNo != 3 || safeIntent == null) {
            AppLogger.info(true, TAG, "onNewIntentPageNo not at INTELLIGENT_TAB or safeIntent is null");
        }
    }

    /**
     * Tab 4 showing its MineFragment stops and dismisses the guide and refreshes the header after
     * the next layout of its root. Tab 0, while the guide is unfinished and the account is logged
     * in, replaces the guide with the login-success welcome when the stored login info has a
     * display name or uid.
     */
    public static void onTabSelected(MainActivity activity, Integer tabIndex) {
        // Selecting the mine tab stops the guide and refreshes the header after the next layout.
        // userGuide is null when the guide feature is disabled.
        if (tabIndex == 4) {
            Fragment fragment = activity.pagerAdapter.getFragment(4);
            if (fragment instanceof MineFragment) {
                MainGuide userGuide = activity.userGuide;
                if (userGuide != null) {
                    userGuide.canShowGuide = false;
                    userGuide.dismissGuide();
                }
                MineFragment mineFragment = (MineFragment) fragment;
                View contentView = mineFragment.rootLayout;
                if (contentView != null) {
                    contentView.post(new MineHeadRefreshTask(mineFragment));
                }
            }
        } else if (tabIndex == 0
                && !GuideStateHolder.Holder.INSTANCE.isGuideFinished() && AccountLoginHelper.isHmsLoggedIn()) {
            HmsLoginInfoTable loginInfo = DataBaseApi.getHmsLoginInfo();
            if (loginInfo != null) {
                String displayName = loginInfo.getDisplayName();
                String uid = loginInfo.getUid();
                if (TextUtils.isEmpty(displayName) && TextUtils.isEmpty(uid)) {
                    return;
                }
                MainGuide userGuide = activity.userGuide;
                if (userGuide == null) {
                    return;
                }
                userGuide.canShowGuide = false;
                userGuide.dismissGuide();
                // 华为账号登录成功
                activity.userGuide.showSuccessLoginWelcomeGuide();
            }
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    // 不保存页面状态
    @Override
    public void onSaveInstanceState(Bundle bundle) {}
}
