/*
 * Base screen that the app's activities extend. During creation it adds a weakly referenced
 * message handler to a shared list on AppContext2, sets up the window, reads the agreement flag,
 * listens for window insets, closes the screen if the region does not match, and may start a
 * card-open entry animation from the launching intent. Safe-inset widths are read by reflection
 * into mLeftWidth and mRightWidth. The padding helpers add those widths to stored fixed paddings
 * on the next global layout. The margin helpers build maps keyed by layout type and pass them to
 * WindowUtils. finish and onDestroy both remove the handler from the shared list, and
 * startActivity refuses most launches while the process is in the background.
 */
package com.huawei.smarthome.homecommon.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ReceiverCallNotAllowedException;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.ActivityCallbackManager;
import cafebabe.AgreementPrefs;
import cafebabe.CardOpenAnimator;
import cafebabe.AnimationListener;
import cafebabe.AnalyticsReporter;
import cafebabe.AppContext2;
import cafebabe.BaseAction;
import cafebabe.DarkModeUtils2;
import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.PluginInstaller;
import cafebabe.RuleStatusStore;
import cafebabe.SystemPropertyUtils;
import cafebabe.ThreadUtil;
import cafebabe.UnsupportedStub;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * 基类
 *
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Button width for windows narrower than 600dp. updateButtonWidth pairs this zero width with
     * weight 1, so the LinearLayout gives the button its weighted share of the space.
     */
    public static final int PHONE_BUTTON_WIDTH = 0;
    /**
     * socket消息
     */
    public static final int UI_MSG_WEBSOCKRT_CONNECT = 1000001;
    /**
     * 4列
     */
    public static final int BUTTON_COLUNMS_COUNT = 4;
    /**
     * Weight 1 is used below 600dp. Weight 0 is used at 600dp and wider, so the explicit
     * grid-column width set in updateButtonWidth controls the button size.
     */
    public static final int BUTTON_WEIGHT_NORMAL_VALUE = 1;
    public static final int BUTTON_WEIGHT_DEFAULT_VALUE = 0;

    /**
     * Pad margins in dp used by updateViewMargin(View). updateViewMargin reduces them by 16 for
     * pad_port and by 32 for pad_small, so 32 becomes 32, 16 and 0dp across pad_land, pad_port and
     * pad_small.
     */
    public static final int PAD_DEFAULT_MARGIN_LEFT = 32;
    public static final int PAD_DEFAULT_MARGIN_RIGHT = 32;
    /**
     * Content margins in dp used by updateContentViewMargin. Through updateViewMargin they give
     * 158dp for pad_land, 142dp for pad_port and 126dp for pad_small.
     */
    public static final int PAD_CONTENT_DEFAULT_MARGIN_LEFT = 158;
    public static final int PAD_CONTENT_DEFAULT_MARGIN_RIGHT = 158;

    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Zero is also the "no inset known" value: updateRootViewMargin and updateRootAppbarMargin add
     * no layout listener while both inset widths still equal it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Class and method names that updateSafeInsets resolves by reflection. If the class or method
     * is absent, the error is logged and the inset widths keep their previous values, which start
     * at zero.
     */
    public static final String LAYOUT_PARAMS_EX_NAME = "com.huawei.android.view.WindowManagerEx$LayoutParamsEx";
    public static final String DISPLAY_SIDE_REGION_EXTENDED = "com.huawei.android.view.DisplaySideRegionEx";
    public static final String GET_SAFE_INSETS_METHOD = "getSafeInsets";
    public static final String GET_DISPLAY_SIDE_REGION_METHOD = "getDisplaySideRegion";
    /**
     * 重连状态
     */
    public static boolean sIsReconnecting = false;
    /**
     * Static, so one callback is shared by every activity instance. It holds whichever callback
     * was set last.
     */
    public static FileDismissCallback sFileDismissCallback;
    /**
     * 当前界面是否已经获得了焦点。
     */
    public boolean mIsCurrentActivityHasFocus = false;
    /**
     * 是否已同意用户协议
     */
    public boolean mIsAgreeUserProtocol = false;
    /**
     * Created once per instance. onCreate adds it to the shared handler list, and finish or
     * onDestroy removes it.
     */
    public WeakActivityHandler mBaseHandler = new WeakActivityHandler(this);
    /**
     * When set and showing, this dialog is laid out again on configuration change and dismissed in
     * onDestroy.
     */
    public Dialog mSecurityShareDialog;
    /**
     * Tracks whether the status-bar click receiver is registered, so it is never registered twice
     * or unregistered when it was never registered.
     */
    public boolean mIsRegister = false;
    /**
     * When true, finish skips the card animator and plays the close-exit transition instead.
     * finish resets it to false afterwards.
     */
    public boolean mIsNeedAnimatorExit = false;

    /**
     * Replaced by the Rect obtained through reflection in updateSafeInsets.
     */
    public Rect mSafeInsets = new Rect();
    /**
     * Left and right widths copied from the safe-insets Rect. The padding helpers add them to the
     * fixed paddings; both stay zero until a reflected Rect arrives.
     */
    public int mLeftWidth = DEFAULT_VALUE;
    public int mRightWidth = DEFAULT_VALUE;

    /**
     * 重置is_fast_app_come标记
     */
    public static final int RESET_IS_FAST_COME = 1000003;
    /**
     * Created only on EMUI devices, by initScrollToTopReceiver.
     */
    public BroadcastReceiver mScrollToTopReceiver;

    /**
     * Non-null only when the screen was opened by a click that carried source bounds. finish then
     * delegates to it.
     */
    public CardOpenAnimator mAnimationHelper;

    public ViewTreeObserver mViewTreeObserver;

    /**
     * Last root view given to updateRootViewPaddingInPadLand or updateRootViewMargin.
     * updateSafeInsets applies its padding again whenever the insets change.
     */
    public View mRootView;

    /**
     * App bar stored by updateRootAppbarMargin so that its padding is applied again when the
     * insets change.
     */
    public View mRootAppBar;

    /**
     * Fixed left and right padding stored by updateRootViewMargin. The current inset width is
     * added to each whenever the root view padding is recomputed.
     */
    public int mFixPaddingLeft = DEFAULT_VALUE;
    public int mFixPaddingRight = DEFAULT_VALUE;

    /**
     * Fixed app-bar paddings, kept so updateSafeInsets can apply them again with the new inset
     * widths.
     */
    private int mAppBarFixPaddingLeft = DEFAULT_VALUE;
    private int mAppBarFixPaddingRight = DEFAULT_VALUE;

    /**
     * 处理界面消息
     */
    public static class WeakActivityHandler extends Handler {
        /**
         * A weak reference, so the shared handler list does not keep a finished activity in
         * memory.
         */
        public WeakReference<BaseActivity> activityRef;

        /**
         * The no-argument Handler constructor binds to the Looper of the thread that builds the
         * activity.
         */
        public WeakActivityHandler(BaseActivity baseActivity) {
            super();
            activityRef = new WeakReference<>(baseActivity);
        }

        /**
         * Drops the message when the activity has been collected or is finishing. Otherwise it
         * routes the message by its what code to the activity's hooks.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity baseActivity = activityRef.get();
            if (baseActivity == null || msg == null) {
                Logger2.error(false, TAG, "message is null");
                return;
            }
            if (baseActivity.isFinishing()) {
                Logger2.error(false, TAG, "activity is finishing");
                return;
            }
            switch (msg.what) {
                case UI_MSG_WEBSOCKRT_CONNECT:
                    baseActivity.handleWebsocketInfo(msg.obj);
                    break;
                // This code calls the handleWifiDisConnected hook, which is empty unless a
                // subclass overrides it.
                case 100002:
                    baseActivity.handleWifiDisConnected();
                    break;
                // Clears the is_fast_app_come flag in RuleStatusStore. It needs no activity state
                // beyond the checks above.
                case RESET_IS_FAST_COME:
                    RuleStatusStore.putBoolean(AppContext2.getAppContext(), "is_fast_app_come", false);
                    break;
                default:
                    Logger2.info(false, TAG, "go to default, msg.what is :", msg.what);
            }
        }
    }

    /**
     * 初始状态通用行为
     *
     * @param savedInstanceState 保存实例
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext2 appContext = AppContext2.getInstance();
        // onCreate registers the handler in the shared list and finish or onDestroy unregisters it.
        if (mBaseHandler != null) {
            appContext.mBaseHandlers.add(mBaseHandler);
        }

        // Translucency and orientation are applied before any content is set.
        setTranslucentWindows();
        setMyRequestedOrientation();
        Logger2.info(true, TAG, getComponentName().getClassName(), " onCreate");

        // 是否已经同意用户协议
        checkIsAgreement();
        // The navigation bar is made transparent only on Huawei devices or when the manufacturer
        // string is exactly "samsung".
        if (AppContext2.isHuaweiDevice() || TextUtils.equals(Build.MANUFACTURER, "samsung")) {
            setNavigationBarColor(Color.TRANSPARENT);
        }

        WindowUtils.initDisplayMode(this);
        // The insets listener is installed here, so reflected widths can arrive before subclasses
        // call the padding helpers. Those helpers then use the stored widths directly.
        initSafeInsets();
        // checkRegion may call finish. At this point mAnimationHelper is still null, so that
        // finish takes the platform path. setActivityAnimationHelper still runs afterwards.
        checkRegion();
        setActivityAnimationHelper(getIntent());
    }

    /**
     * 通过反射读取安全区域，并更新左右边距
     *
     * @param insets WindowInsets
     */
    private void updateSafeInsets(WindowInsets insets) {
        // Builds LayoutParamsEx from the window attributes, asks it for the display side region of
        // these insets, and then reads that region's safe insets. If the result is a Rect, the
        // widths are stored, published to AppContext2, PluginInstaller and AarApp, and applied
        // again to the stored root view and app bar. Any reflective failure is logged and leaves
        // the old widths in place.
        try {
            Window window = getWindow();
            if (window == null) {
                Logger2.warn(true, TAG, "window is null.");
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            Class<?> layoutParamsExCls = Class.forName(LAYOUT_PARAMS_EX_NAME);
            Constructor<?> con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(lp);
            Method method = layoutParamsExCls.getMethod(GET_DISPLAY_SIDE_REGION_METHOD, WindowInsets.class);
            Object displaySideRegionObj = method.invoke(layoutParamsExObj, insets);
            // With no side region, the widths from the previous dispatch stay in effect.
            if (displaySideRegionObj == null) {
                return;
            }
            Object safeInsetsObj = Class.forName(DISPLAY_SIDE_REGION_EXTENDED)
                    .getMethod(GET_SAFE_INSETS_METHOD).invoke(displaySideRegionObj);
            if (safeInsetsObj instanceof Rect) {
                mSafeInsets = (Rect) safeInsetsObj;
                mLeftWidth = mSafeInsets.left;
                mRightWidth = mSafeInsets.right;
                AppContext2 appContext = AppContext2.getInstance();
                appContext.setEdgeWidths(mLeftWidth, mRightWidth);
                PluginInstaller.notifyEdgeWidthChanged();
                AarApp.setEdgeWidth(mLeftWidth, mRightWidth);
                // Reuses the stored fixed paddings. Each helper returns early while its stored
                // view is still null, and adds a layout listener only when a width is non-zero.
                updateRootViewMargin(mRootView, mFixPaddingLeft, mFixPaddingRight);
                updateRootAppbarMargin(mRootAppBar, mAppBarFixPaddingLeft, mAppBarFixPaddingRight);
            }
        } catch (ClassNotFoundException ClassNotFoundException) {
            Logger2.error(true, TAG, "updateSafeInsets invalide class");
        } catch (NoSuchMethodException NoSuchMethodException) {
            Logger2.error(true, TAG, "updateSafeInsets invalide method");
        } catch (SecurityException SecurityException) {
            Logger2.error(true, TAG, "updateSafeInsets Security error");
        } catch (IllegalArgumentException e) {
            Logger2.error(true, TAG, "updateSafeInsets invalide argument");
        } catch (InstantiationException InstantiationException) {
            Logger2.error(true, TAG, "updateSafeInsets InstantiationException");
        } catch (IllegalAccessException illegalAccessException) {
            Logger2.error(true, TAG, "updateSafeInsets Illegal Access");
        } catch (InvocationTargetException invocationTargetException) {
            Logger2.error(true, TAG, "updateSafeInsets InvocationTargetException");
        }
    }

    /**
     * Updates the activity's safe insets from a window insets dispatch.
     */
    public static void handleWindowInsets(BaseActivity activity, WindowInsets insets) {
        // Static entry point for insets that arrive outside the decor view listener. activity must
        // be non-null.
        activity.updateSafeInsets(insets);
    }

    /**
     * 监听窗口边衬区变化以更新安全区域
     */
    private void initSafeInsets() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // Replaces any earlier listener on the decor view. Returning view.onApplyWindowInsets
        // keeps the view's default insets handling after the widths are updated.
        decorView.setOnApplyWindowInsetsListener((view, insets) -> {
            if (view == null) {
                return insets;
            }
            updateSafeInsets(insets);
            return view.onApplyWindowInsets(insets);
        });
    }

    /**
     * Finishes the screen when the supported-region string is empty or does not contain the
     * current region. contains is a substring test: with the default "ZH" and a current region of
     * "ZH", the screen stays open.
     */
    private void checkRegion() {
        String curRegion = CustCommUtil.getCurrentRegion();
        String supportRegion = getSupportRegion();
        if (TextUtils.isEmpty(supportRegion) || !supportRegion.contains(curRegion)) {
            Logger2.info(true, TAG, "check region, current: ", curRegion, " support: ", supportRegion);
            finish();
        }
    }

    /**
     * 支持的地区
     *
     * @return String getSupportRegion
     */
    public String getSupportRegion() {
        // Subclasses override this to allow more regions. Every other region closes the screen
        // during onCreate.
        return "ZH";
    }

    /**
     * 按语言设置附加上下文
     *
     * @param newBase Context
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // The process named com.huawei.smarthome:vmall keeps the context unchanged. Other
        // processes wrap it with either the preferred custom language, falling back to the default
        // language, or the system locale.
        if (StringUtils2.equalsNullSafe(AppContext2.sProcessName, "com.huawei.smarthome:vmall")) {
            super.attachBaseContext(newBase);
        } else {
            if (LanguageUtil.isCustomLanguageEnabled()) {
                String preferLang = LanguageUtil.sPreferLanguage;
                if (TextUtils.isEmpty(preferLang)) {
                    preferLang = LanguageUtil.getDefaultLanguage();
                }
                super.attachBaseContext(LanguageUtil.attachLanguageContext(newBase, preferLang));
            } else {
                super.attachBaseContext(LanguageUtil.updateContextLocale(newBase));
            }
        }
    }

    /**
     * 是否为默认字体大小
     *
     * @return boolean
     */
    public boolean isDefaultFontSize() {
        // Returning false makes getResources follow the system font scale, capped at 2.0.
        // Subclasses return true to force a scale of 1.0.
        return false;
    }

    public void setNavigationBarColor(int color) {
        Window window = getWindow();
        if (null != window) {
            // Setting a bar color only takes effect on the platform while this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(color);
        }
    }

    /**
     * 配置更改调用此方法
     *
     * @param newConfig 新配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 每个页面想刷新，就需要给其赋值
        updateDialog(mSecurityShareDialog);
    }

    /**
     * 设置关闭页面时是否使用退出动画
     *
     * @param canAnimatorExit canAnimatorExit
     */
    public void isNeedAnimator(boolean canAnimatorExit) {
        // Stores the choice that finish reads to pick the close-exit transition over the card
        // animator.
        mIsNeedAnimatorExit = canAnimatorExit;
    }

    /**
     * True for the two launch_action extras that startActivity lets through even while the app is
     * in the background.
     */
    private boolean isGotoGuideActivity(Intent intent) {
        if (intent == null) {
            return false;
        }
        String launchAction = intent.getStringExtra("launch_action");
        return TextUtils.equals(launchAction, "plugin_transiting")
                || TextUtils.equals(launchAction, "router_guide");
    }

    /**
     * Reads the agreement preference only while the flag is false, so once true it stays true for
     * this instance.
     */
    private void checkIsAgreement() {
        if (!mIsAgreeUserProtocol) {
            mIsAgreeUserProtocol = AgreementPrefs.isAgreed();
        }
    }

    /**
     * 设置屏幕方向
     */
    public void setMyRequestedOrientation() {
        boolean isMagicWindowEnable = WindowUtils.isMagicWindowEnabled();
        Logger2.info(true, TAG, "setMyRequestedOrientation isMagicWindowEnable: ", isMagicWindowEnable);
        try {
            // 在平板上设备能够横屏，手机设备只能进行竖屏
            if (WindowUtils.isPadDevice() && !isMagicWindowEnable) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException illegalStateException) {
            Logger2.error(true, TAG, "Only fullscreen activities can request orientation");
        }
    }

    /**
     * 初始化状态栏颜色
     *
     * @param resId resId
     */
    public void initStatusBar(int resId) {
        // On API 23 and above, night-mode value 2 keeps only LAYOUT_STABLE, which gives light
        // status-bar icons; any other value requests dark icons. setSystemUiVisibility replaces
        // all earlier flags. Below 23 the status bar is made translucent instead. In both cases
        // the color resource is applied afterwards.
        int supportedVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (supportedVersion >= Build.VERSION_CODES.M) {
            // 6.0及以上
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (DarkModeUtils2.getNightMode2() == 2) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            // 6.0以下
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setStatusBarColor(ContextCompat.getColor(this, resId));
    }

    /**
     * Expects a resolved color value, not a resource id.
     */
    public void setWindowStatusBarColor(int colorId) {
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorId);
        }
    }

    /**
     * 兼容终端更改的 window,decorView,设置系统栏为半透明化,有些界面文字不是黑色，需要调用此方法
     */
    public void changeAbStatusBar(int colorId) {
        // On API 24 and above the given color is applied. Below 24 only the translucent flag is
        // set, and colorId is ignored.
        int supportedVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        if (window == null) {
            Logger2.warn(true, TAG, "getWindow is null.");
            return;
        }
        if (supportedVersion >= Build.VERSION_CODES.N) {
            // 7.0及以上使用该行配置
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorId);
        } else {
            // 7.0以下使用该行配置
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 注册状态栏点击置顶广播
     */
    public void initScrollToTopReceiver() {
        // Only EMUI devices get the receiver. On other devices mScrollToTopReceiver stays null and
        // nothing is registered.
        if (!AppContext2.isEmuiDevice()) {
            return;
        }
        mScrollToTopReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    Logger2.error(true, TAG, "intent is null");
                    return;
                }
                // Reacts only to the status-bar click action, and forwards it to handleScrollToTop
                // for subclasses.
                if (TextUtils.equals("com.huawei.intent.action.CLICK_STATUSBAR", intent.getAction())) {
                    handleScrollToTop();
                }
            }
        };
        registerStatusBarClickReceiver();
    }

    /**
     * 状态栏点击置顶，子类按需实现
     */
    public void handleScrollToTop() {
    }

    /**
     * 获取是否焦点
     *
     * @return boolean isCurrentActivityHasFocus
     */
    public boolean isCurrentActivityHasFocus() {
        return mIsCurrentActivityHasFocus;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stored so that isCurrentActivityHasFocus reports the latest window focus state.
        mIsCurrentActivityHasFocus = hasFocus;
    }

    /**
     * Empty hook run by WeakActivityHandler. Subclasses override it to react.
     */
    public void handleWifiDisConnected() {
    }

    private void registerStatusBarClickReceiver() {
        // Skips registration when it is already done or no base context is attached yet.
        if (mIsRegister || (getBaseContext() == null)) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter("com.huawei.intent.action.CLICK_STATUSBAR");
        try {
            // Registers on the base context with a broadcast permission, so only senders holding
            // that permission can deliver the click action.
            getBaseContext().registerReceiver(mScrollToTopReceiver, intentFilter,
                    "huawei.permission.CLICK_STATUSBAR_BROADCAST", null);
            mIsRegister = true;
        } catch (ReceiverCallNotAllowedException receiverCallNotAllowedException) {
            Logger2.error(true, TAG, "BroadcastReceiver components are not allowed to register");
            mIsRegister = false;
        }
    }

    /**
     * 首页华为竖屏状态栏点击二级页面tab置顶广播注销方法
     */
    public void unregisterStatusBarClickReceiver() {
        // Does nothing off EMUI or when not registered. If unregistering throws, mIsRegister stays
        // true.
        if (!AppContext2.isEmuiDevice()) {
            return;
        }
        if (mIsRegister && (getBaseContext() != null)) {
            try {
                getBaseContext().unregisterReceiver(mScrollToTopReceiver);
                mIsRegister = false;
            } catch (IllegalArgumentException illegalArgumentException) {
                Logger2.error(true, TAG, "UnregisterStatusBarClickReceiver fail");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info(true, TAG, "onPause(),activtity name = ", getClass().getSimpleName());
        // Reports the pause together with the stored last_id, read on the calling thread.
        AnalyticsReporter.onPause(this, DataBaseApi.getInternalStorage("last_id"));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Sets the class loader so that custom Parcelables in the saved state can be
            // unmarshalled. A null bundle skips the super call entirely.
            savedInstanceState.setClassLoader(BaseActivity.class.getClassLoader());
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(true, TAG, "onResume(),activtity name = ", getClass().getSimpleName());
        // 异步获取
        Activity activity = BaseActivity.this;
        // The storage read and the resume report run on a background thread, so onResume does not
        // wait for either.
        ThreadUtil.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                String lastId = DataBaseApi.getInternalStorage("last_id");
                AnalyticsReporter.onResume(activity, lastId);
            }
        });
    }

    @Override
    public void onDestroy() {
        Logger2.info(true, TAG, getComponentName().getClassName(), " onDestroy");
        // The dialog is dismissed before super.onDestroy, while the window it is attached to still
        // exists.
        if (mSecurityShareDialog != null && mSecurityShareDialog.isShowing()) {
            mSecurityShareDialog.dismiss();
        }
        AppContext2 appContext = AppContext2.getInstance();
        // Also done in finish. The contains check makes a second removal a no-op when finish
        // already ran.
        if (mBaseHandler != null && appContext.mBaseHandlers.contains(mBaseHandler)) {
            appContext.mBaseHandlers.remove(mBaseHandler);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.info(true, TAG, getComponentName().getClassName(), " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.info(true, TAG, getComponentName().getClassName(), " onStop");
    }

    public void updateContentLayoutMargin(View rootView) {
        // Uses contentType 12, which the overload below subtracts from every margin.
        updateContentLayoutMargin(rootView, 12);
    }

    /**
     * 按栅格更新内容布局的左右边距
     *
     * @param rootView    rootView
     * @param contentType contentType
     */
    public void updateContentLayoutMargin(View rootView, int contentType) {
        // Column offsets in dp are reduced by contentType and converted to px. The normal margin
        // is 12 − contentType, so the default 12 gives 0dp on both sides and contentType 0 gives
        // 12dp. This map has no pad_small entry.
        float[] landPadMidMargins = WindowUtils.getColumnOffsets(this, 2, 9, 0);
        int[] landMargins = WindowUtils.createIntArray(
                WindowUtils.dpToPx(landPadMidMargins[0] - contentType), 0,
                WindowUtils.dpToPx(landPadMidMargins[1] - contentType), 0);
        float[] portPadMidMargins = WindowUtils.getColumnOffsets(this, 1, 6, 0);
        int[] portMargins = WindowUtils.createIntArray(
                WindowUtils.dpToPx(portPadMidMargins[0] - contentType), 0,
                WindowUtils.dpToPx(portPadMidMargins[1] - contentType), 0);
        float contentNormalMargin = 12 - contentType;
        int[] normalMargins = WindowUtils.createIntArray(
                WindowUtils.dpToPx(contentNormalMargin), 0,
                WindowUtils.dpToPx(contentNormalMargin), 0);

        HashMap<String, int[]> map = new HashMap<>(4);
        map.put("pad_land", landMargins);
        map.put("pad_port", portMargins);
        map.put("normal", normalMargins);

        WindowUtils.setMarginsFromMap(rootView, this, map);
    }

    public void updateContentViewMargin(View rootView) {
        updateViewMargin(rootView, PAD_CONTENT_DEFAULT_MARGIN_LEFT, PAD_CONTENT_DEFAULT_MARGIN_RIGHT);
    }

    public void updateViewMargin(View rootView) {
        updateViewMargin(rootView, PAD_DEFAULT_MARGIN_LEFT, PAD_DEFAULT_MARGIN_RIGHT);
    }

    /**
     * updateViewMargin
     *
     * @param rootView     rootView
     * @param marginLeft   left margin in normal mode.
     * @param marginRight  right margin in normal mode.
     * @param marginLeft2  padCompatMarginLeft which is left margin in pad mode.
     * @param marginRight2 padCompatMarginRight which is right margin in pad mode.
     */
    public void updateViewMargin(View rootView, int marginLeft, int marginRight,
                                 int marginLeft2, int marginRight2) {
        // Left and right values are in dp, and the top and bottom margins are 0.
        int[] margins = WindowUtils.createIntArray(marginLeft, 0, marginRight, 0);
        int[] padCompatMargins = WindowUtils.createIntArray(marginLeft2, 0, marginRight2, 0);
        updateViewMargin(rootView, margins, padCompatMargins);
    }

    /**
     * Arrays are ordered left, top, right, bottom. Left and right are dp and converted to px per
     * entry; top and bottom are copied unconverted into every entry. The pad margins give pad_port
     * at −16dp and pad_small at −32dp: a 20dp pad margin yields 20, 4 and −12dp.
     */
    private void updateViewMargin(View rootView, int[] margins, int[] padCompatMargins) {
        if (rootView == null) {
            return;
        }
        int topMargin = margins[1];
        int bottomMargin = margins[3];
        HashMap<String, int[]> map = new HashMap<>(4);
        map.put("normal",
                WindowUtils.createIntArray(WindowUtils.dpToPxWithContext(this, margins[0]), topMargin,
                        WindowUtils.dpToPxWithContext(this, margins[2]), bottomMargin));
        map.put("pad_land",
                WindowUtils.createIntArray(WindowUtils.dpToPxWithContext(this, padCompatMargins[0]), topMargin,
                        WindowUtils.dpToPxWithContext(this, padCompatMargins[2]), bottomMargin));
        map.put("pad_port",
                WindowUtils.createIntArray(WindowUtils.dpToPxWithContext(this, padCompatMargins[0] - 16),
                        topMargin, WindowUtils.dpToPxWithContext(this, padCompatMargins[2] - 16),
                        bottomMargin));
        map.put("pad_small",
                WindowUtils.createIntArray(WindowUtils.dpToPxWithContext(this, padCompatMargins[0] - 32),
                        topMargin, WindowUtils.dpToPxWithContext(this, padCompatMargins[2] - 32),
                        bottomMargin));
        WindowUtils.setMarginsFromMap(rootView, this, map);
    }

    public void updateDialog(Dialog dialog) {
        // Only a dialog that is showing is laid out again. A null or hidden dialog is left alone.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Window window = dialog.getWindow();
        WindowUtils.setWindowLayout(window, dialog.getContext(), 2);
    }

    /**
     * 设置配置变化时需要刷新的安全分享弹窗
     *
     * @param dialog dialog
     */
    public void setSecurityShareDialog(Dialog dialog) {
        mSecurityShareDialog = dialog;
    }

    public void dismissCustomDialog(CustomDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 处理websocket消息，子类按需实现
     *
     * @param object object
     */
    public void handleWebsocketInfo(Object object) {
    }

    /**
     * 全面屏显示
     */
    public void setFullScreen() {
        if (getWindow() == null) {
            Logger2.warn(true, TAG, "getWindow is null.");
            return;
        }
        int supportedVersion = Build.VERSION.SDK_INT;
        // The translucent navigation flag is added on API 28 and below, except on Huawei devices
        // that SystemPropertyUtils reports as special models.
        if (!AppContext2.isHuaweiDevice() || !SystemPropertyUtils.isHuaweiSpecialModel()) {
            if (supportedVersion <= Build.VERSION_CODES.P) { // 28
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 24 and above, both bars are hidden in immersive mode. This replaces any system UI
        // flags set earlier.
        if (supportedVersion >= Build.VERSION_CODES.N) {
            // 7.0及以上隐藏底部虚拟导航栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * 设置窗口背景透明化
     */
    public void setTranslucentWindows() {
        // Passes true outside dark mode and false in dark mode.
        ActivityCallbackManager.getInstance()
                .applyTranslucent(this, !DarkModeUtils2.isDarkMode2());
    }

    /**
     * 设置窗口获得焦点后，状态栏全透明。
     */
    public void setWindowTranslate() {
        if (getWindow() != null) {
            // Lays content out behind the status bar and makes the bar itself transparent. This
            // replaces earlier system UI flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 校验事件是否合法
     *
     * @param event event
     * @return true表示Event正确，false表示不对
     */
    public boolean isLegalForEvent(EventBus.Event2 event) {
        // An event is legal only when it is non-null, has a non-empty name and carries an intent.
        if (event == null) {
            Logger2.warn(true, TAG, "event is null");
            return false;
        }
        if (TextUtils.isEmpty(event.name)) {
            Logger2.warn(true, TAG, "action is empty");
            return false;
        }
        if (event.intent == null) {
            Logger2.warn(true, TAG, "intent is null");
            return false;
        }
        return true;
    }

    /**
     * 直接关闭页面，不走动画
     */
    public void finishForSingleInstance() {
        // Calls the platform finish directly. It plays no card animation, no close transition, and
        // does not remove the handler from the shared list.
        super.finish();
    }

    /**
     * 关闭页面
     */
    @Override
    public void finish() {
        // With an animator and no exit flag, the animator runs and its exit action later calls the
        // platform finish. Otherwise the platform finish runs now, with the close-exit transition
        // if the flag is set. The handler leaves the shared list at once on both paths, even while
        // the animation is still playing.
        if (mAnimationHelper != null && !mIsNeedAnimatorExit) {
            mAnimationHelper.finishWithAnimation();
        } else {
            super.finish();
            if (mIsNeedAnimatorExit) {
                overridePendingTransition(0, R.anim.animation_close_exit);
            }
            mIsNeedAnimatorExit = false;
        }
        AppContext2 appContext = AppContext2.getInstance();
        if (mBaseHandler != null && appContext.mBaseHandlers.contains(mBaseHandler)) {
            appContext.mBaseHandlers.remove(mBaseHandler);
        }
    }

    /**
     * 获取屏幕资源
     *
     * @return resource
     */
    @Override
    public Resources getResources() {
        // In custom-language mode, LanguageUtil builds the resources. Otherwise the font scale is
        // set to 1.0 or to the system scale capped at 2.0 (a system 3.0 becomes 2.0), and the
        // locale falls back to English. Below API 25 the existing resources are updated in place.
        // From API 25 on, new resources are built from an application-context configuration
        // context on every call.
        if (LanguageUtil.isCustomLanguageEnabled()) {
            return LanguageUtil.getLanguageResources(super.getResources(), isDefaultFontSize());
        }
        Configuration config = super.getResources().getConfiguration();
        config.fontScale = isDefaultFontSize() ? 1.0f : Math.min(2.0f, LanguageUtil.getSystemFontScale());
        Locale locale = LanguageUtil.getLocale();
        locale = locale != null ? locale : Locale.ENGLISH;
        config.setLocale(locale);
        Resources resources = super.getResources();
        Context appContext = AppContext2.getAppContext();
        // 因SDK版本等级API25将会不推荐使用updateConfiguration
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            resources = appContext.createConfigurationContext(config).getResources();
        }
        return resources;
    }

    public void updateRootViewPadding(int resId) {
        View rootView = findViewById(resId);
        // A missing id passes null, which the next method ignores.
        updateRootViewPaddingInPadLand(rootView);
    }

    /**
     * 横屏适配，RootView 根据状态栏宽度设置 Padding
     *
     * @param rootView rootView
     */
    public void updateRootViewPaddingInPadLand(View rootView) {
        if (rootView == null) {
            return;
        }
        // Stores the view and observer, then sets the padding once on the first global layout
        // after the call.
        mRootView = rootView;
        mViewTreeObserver = mRootView.getViewTreeObserver();
        mViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRootView != null) {
                    updateRootViewPadding();
                    // The observer is fetched again before removal, because the one stored earlier
                    // may no longer be alive, and removing from a dead observer throws.
                    mViewTreeObserver = mRootView.getViewTreeObserver();
                    if (mViewTreeObserver != null) {
                        mViewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * 横屏适配，RootView 根据状态栏宽度设置 Padding
     */
    public void updateRootViewPadding(View rootView, int fixPaddingLeft, int fixPaddingRight) {
        // Sets padding to the fixed values plus the inset widths read at layout time. It runs once
        // and does not store the view, so later inset changes do not touch it.
        if (rootView == null) {
            return;
        }
        final View rv = rootView;
        int fpl = fixPaddingLeft;
        int fpr = fixPaddingRight;
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rv.setPadding(fpl + mLeftWidth, rv.getPaddingTop(),
                        fpr + mRightWidth, rv.getPaddingBottom());
                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 横屏适配，根据状态栏宽度设置RootView 的 Padding
     */
    private void updateRootViewPadding() {
        // Screen-width tiers: 840dp and wider get 32dp on each side, 600dp and wider get 16dp, and
        // narrower screens get the fixed padding plus the inset widths. For example, a 700dp
        // screen gets 16dp on both sides and the safe insets are ignored.
        int sw = WindowUtils.getScreenWidthDp(AppContext2.getAppContext());
        if (sw >= 840) {
            mRootView.setPadding(
                    WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 32.0f), mRootView.getPaddingTop(),
                    WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 32.0f), mRootView.getPaddingBottom());
        } else if (sw >= 600) {
            mRootView.setPadding(
                    WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16.0f), mRootView.getPaddingTop(),
                    WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 16.0f), mRootView.getPaddingBottom());
        } else {
            mRootView.setPadding(mFixPaddingLeft + mLeftWidth, mRootView.getPaddingTop(),
                    mFixPaddingRight + mRightWidth, mRootView.getPaddingBottom());
        }
    }

    /**
     * updateRootAppbarMargin method
     *
     * @param rootView        rootView
     * @param fixPaddingLeft  fixPaddingLeft
     * @param fixPaddingRight fixPaddingRight
     */
    public void updateRootAppbarMargin(View rootView, int fixPaddingLeft, int fixPaddingRight) {
        // Stores the view and fixed paddings even when both widths are zero, so updateSafeInsets
        // can apply them later. It sets padding, not layout margins.
        if (rootView == null) {
            return;
        }
        mRootAppBar = rootView;
        mAppBarFixPaddingLeft = fixPaddingLeft;
        mAppBarFixPaddingRight = fixPaddingRight;
        if (mLeftWidth == DEFAULT_VALUE && mRightWidth == DEFAULT_VALUE) {
            return;
        }
        mRootAppBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRootAppBar.setPadding(fixPaddingLeft + mLeftWidth, mRootAppBar.getPaddingTop(),
                        fixPaddingRight + mRightWidth, mRootAppBar.getPaddingBottom());
                mRootAppBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * updateRootViewMargin method
     *
     * @param rootView       rootView
     * @param fixMarginLeft  fixMarginLeft
     * @param fixMarginRight fixMarginRight
     */
    public void updateRootViewMargin(View rootView, int fixMarginLeft, int fixMarginRight) {
        // Same scheme as the app-bar method. It shares mRootView with
        // updateRootViewPaddingInPadLand, so whichever ran last decides which view
        // updateSafeInsets pads.
        if (rootView == null) {
            return;
        }
        mRootView = rootView;
        mFixPaddingLeft = fixMarginLeft;
        mFixPaddingRight = fixMarginRight;
        if (mLeftWidth == DEFAULT_VALUE && mRightWidth == DEFAULT_VALUE) {
            return;
        }
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRootView.setPadding(fixMarginLeft + mLeftWidth, mRootView.getPaddingTop(),
                        fixMarginRight + mRightWidth, mRootView.getPaddingBottom());
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void updateRootViewMarginDefault(View rootView) {
        // Zero fixed padding: the view's left and right padding become the bare inset widths.
        updateRootViewMargin(rootView, DEFAULT_VALUE, DEFAULT_VALUE);
    }

    /**
     * 更新水平边距，保留原有的上下边距
     *
     * @param rootView rootView
     */
    public void updateViewHorizontalMargins(View rootView) {
        // Keeps the view's existing top and bottom margins in px. It sets left and right to 0 for
        // normal layouts and to 32dp-based pad margins for pad layouts.
        if (rootView == null) {
            return;
        }
        int[] margins = WindowUtils.createIntArray(0, 0, 0, 0);
        int[] padCompatMargins = WindowUtils.createIntArray(PAD_DEFAULT_MARGIN_LEFT, 0, PAD_DEFAULT_MARGIN_RIGHT, 0);
        int[] layoutParamMargins = getOriginalMargin(rootView);
        // 无法读取原有边距时不做处理
        if (layoutParamMargins.length < 4) {
            return;
        }
        margins[1] = layoutParamMargins[1];
        margins[3] = layoutParamMargins[3];
        updateViewMargin(rootView, margins, padCompatMargins);
    }

    private int[] getOriginalMargin(View view) {
        // Only top and bottom are read. Left and right are returned as 0, since the caller
        // replaces them.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (marginLayoutParams == null) {
            Logger2.error(true, TAG, "layoutParams is null");
            return new int[0];
        }
        return WindowUtils.createIntArray(0, marginLayoutParams.topMargin, 0, marginLayoutParams.bottomMargin);
    }

    /**
     * 更新按钮宽度
     *
     * @param resId resId
     */
    public void updateButtonWidth(int resId) {
        // Windows of 840dp and wider get a four-column span width, windows of 600dp and wider get
        // a three-column span, and narrower windows get width 0 with weight 1. The weight is
        // changed only for LinearLayout params.
        View bottomButton = findViewById(resId);
        if (bottomButton == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = bottomButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        int windowWidth = WindowUtils.getScreenWidthDp(this);
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            if (windowWidth >= 600) {
                ((LinearLayout.LayoutParams) layoutParams).weight = BUTTON_WEIGHT_DEFAULT_VALUE;
            } else {
                ((LinearLayout.LayoutParams) layoutParams).weight = BUTTON_WEIGHT_NORMAL_VALUE;
            }
        }
        if (windowWidth >= 840) { // baseGridLand
            layoutParams.width = WindowUtils.dpToPx(
                    WindowUtils.getSpanWidthPx(this, BUTTON_COLUNMS_COUNT, 1));
        } else if (windowWidth >= 600) { // baseGridPort
            layoutParams.width = WindowUtils.dpToPx(
                    WindowUtils.getSpanWidthPx(this, 3, 1));
        } else {
            layoutParams.width = WindowUtils.dpToPx(PHONE_BUTTON_WIDTH);
        }
        // Setting the params again makes the view request a new layout with the changed width and
        // weight.
        bottomButton.setLayoutParams(layoutParams);
    }

    /**
     * 设置 View 的 margin
     *
     * @param rootResId rootResId
     */
    public void updateViewMargin(int rootResId) {
        View rootView = findViewById(rootResId);
        if (rootView != null) {
            // Delegates only when the id resolves, using the 32dp pad defaults.
            updateViewMargin(rootView);
        }
    }

    /**
     * 设置 View 的 margin
     *
     * @param rootResId    rootResId
     */
    public void updateContentViewMargin(int rootResId) {
        View rootView = findViewById(rootResId);
        if (rootView != null) {
            // Delegates only when the id resolves, using the 158dp content defaults.
            updateContentViewMargin(rootView);
        }
    }

    /**
     * 设置 View 的 margin
     *
     * @param rootView    rootView
     * @param marginLeft  padCompatMarginLeft which is left margin in pad mode.
     * @param marginRight padCompatMarginRight which is right margin in pad mode.
     */
    public void updateViewMargin(View rootView, int marginLeft, int marginRight) {
        // The given values act as pad margins only. The normal layout gets 0 on left and right.
        updateViewMargin(rootView, 0, 0, marginLeft, marginRight);
    }

    /**
     * 设置重连状态
     *
     * @param isReconnect isReconnect
     */
    public static void setReconnectingChange(boolean isReconnect) {
        // Static state shared by every screen. Entering reconnection also clears the connect flag,
        // while leaving it does not set the flag back.
        sIsReconnecting = isReconnect;
        if (sIsReconnecting) {
            CommonLibUtil.setConnectFlag(false);
        }
    }

    /**
     * 是否正在重连
     *
     * @return boolean
     */
    public static boolean isReconnectingBase() {
        return sIsReconnecting;
    }

    /**
     * FileDismissCallback
     */
    public interface FileDismissCallback {
        void onDismiss();
    }

    /**
     * 设置文件弹窗关闭回调
     *
     * @param callback callback
     */
    public static void setOnFileDismissListener(FileDismissCallback callback) {
        // Overwrites any previous callback. Passing null clears it.
        sFileDismissCallback = callback;
    }

    /**
     * 获取文件弹窗关闭回调
     *
     * @return FileDismissCallback
     */
    public static FileDismissCallback getFileDismissCallback() {
        return sFileDismissCallback;
    }

    /**
     * Exceptions thrown when the dialog's window is no longer valid are logged and swallowed.
     */
    public static void dismissDialog(DialogInterface dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            Logger2.error(true, TAG, "Illegal Argument error");
        } catch (WindowManager.BadTokenException badTokenException) {
            Logger2.error(true, TAG, "Bad Token error");
        }
    }

    /**
     * 显示或隐藏加载弹窗
     *
     * @param loadingDialog loadingDialog
     * @param isShow        boolean
     */
    public static void showOrHideLoadingDialog(Dialog loadingDialog, boolean isShow) {
        if (loadingDialog == null) {
            return;
        }
        try {
            // Acts only when the requested state differs from the current one, so repeated calls
            // with the same value do nothing.
            if (isShow && !loadingDialog.isShowing()) {
                loadingDialog.show();
            } else if (!isShow && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            Logger2.error(true, TAG, "dialog error illegalArgumentException");
        } catch (WindowManager.BadTokenException badTokenException) {
            Logger2.error(true, TAG, "dialog error badTokenException");
        }
    }

    /**
     * 设置 activity 的进入与退出动画
     *
     * @param intent intent
     */
    public void setActivityAnimationHelper(Intent intent) {
        // Reads the source bounds and the isClick extra from the launching intent. The animator is
        // built only when both are present and the content root exists.
        if (intent == null) {
            Logger2.warn(true, TAG, "intent is null");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // 获取上一个页面的坐标
        Rect from = safeIntent.getSourceBounds();
        // 获取上一个页面tag是否是点击的item进来
        boolean isClick = safeIntent.getBooleanExtra("isClick", false);

        // 获取到当前页面根节点
        ViewGroup rootLayout = findViewById(android.R.id.content);

        if (rootLayout == null) {
            mAnimationHelper = null;
            Logger2.warn(true, TAG, "view is null");
        } else if (isClick && (from != null)) {
            // 切换成隐藏
            rootLayout.setVisibility(View.INVISIBLE);
            // 设置动画
            mAnimationHelper = new CardOpenAnimator(from, rootLayout);
            mAnimationHelper.mOnExitAction = new BaseAction() {
                @Override
                public void execute() {
                    // Calls the platform finish directly, so the overridden finish is not entered
                    // again and does not start the animation a second time.
                    BaseActivity.super.finish();
                    overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                }
            };
            mAnimationHelper.mOnStartAction = new UnsupportedStub() {
                @Override
                public void execute() {
                    // The decor gets the background color while the card expands, and the end
                    // action below sets it back to transparent.
                    if (getWindow() != null && getWindow().getDecorView() != null) {
                        getWindow().getDecorView().setBackgroundColor(
                                ContextCompat.getColor(BaseActivity.this, R.color.common_emui_background_color));
                    }
                }
            };
            mAnimationHelper.mOnEndAction = new AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    if (getWindow() != null && getWindow().getDecorView() != null) {
                        getWindow().getDecorView().setBackgroundColor(
                                ContextCompat.getColor(BaseActivity.this, R.color.transparent));
                    }
                }
            };
            mAnimationHelper.startAnimation();
        } else {
            // 切换成显示
            rootLayout.setVisibility(View.VISIBLE);
            mAnimationHelper = null;
            Logger2.warn(true, TAG, "not from click");
        }
    }

    @Override
    public void startActivity(Intent intent) {
        Logger2.info(true, TAG, "startActivity isAppstateOnBackground ",
                AppContext2.isBackground(getApplicationContext(), getPackageName()));
        if (intent != null) {
            // Clears the selector, so the intent resolves by its own component and action.
            intent.setSelector(null);
        }
        // HandDeviceAddActivity and guide launches always start. Push launches always start. Any
        // other launch is dropped with only a log line while the process is in the background.
        if (!"HandDeviceAddActivity".equals(getClass().getSimpleName())
                && !isGotoGuideActivity(intent)) {
            if (intent != null && intent.getBooleanExtra("isFromPush", false)) {
                super.startActivity(intent);
                return;
            }
            if (!AppContext2.isProcessInBackground(this, getPackageName())) {
                super.startActivity(intent);
            } else {
                Logger2.info(true, TAG, "App is in background, not startActivity!");
            }
        } else {
            super.startActivity(intent);
        }
    }
}
