package cafebabe;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.util.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 应用上下文工具类，负责提供应用全局上下文、生命周期管理、系统服务获取、Activity管理及国际化相关功能。
 *
 */
public class AppContextHelper {

    public static final String TAG = "tb2";

    public static Context baseContext = null;

    public static Context primaryContext = null;

    public static Context secondaryContext = null;

    public static WeakReference<Activity> sTopActivity = null;

    public static Activity sLastActivity = null;

    public static Activity sCurrentActivity = null;

    public static Activity sResumedActivity = null;

    public static long sLastPressTime = 0L;

    public static long sRecordTime = 0L;

    public static String sProcessName = null;

    public static AiLifeProxy aiLifeProxy;

    public static boolean isInitialized = false;

    public boolean isFirstLaunch = true;

    public boolean loggedOut = false;

    public boolean isInitDone = false;

    public boolean isReady = false;

    public boolean isConnected = false;

    public boolean isPaused = false;

    public boolean isBackground = false;

    public boolean isStarted = false;

    public boolean isStopped = false;

    public boolean isRegistered = false;

    public boolean isUpgrading = false;

    public boolean isSilent = false;

    public boolean isRunningInBackground = false;

    public CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList();

    public int state = 0;

    public long startTime = System.currentTimeMillis();

    public int counter = 0;

    public static DatabaseOperator databaseOperator = new EmptyDatabaseOperator();

    /**
     * The database operator under the names other callers use. Each forwards to the operator that
     * {@link #databaseOperator} holds at the time of the call, so they follow the one the
     * application installs at start.
     */
    public static final DatabaseOperator sDatabaseOperator = new CurrentDatabaseOperator();

    public static final DatabaseOperator baseDatabaseOperator = new CurrentDatabaseOperator();

    public static final DatabaseOperator DATABASE_OPERATOR = new CurrentDatabaseOperator();

    public static final DatabaseOperator DB_OPERATOR = new CurrentDatabaseOperator();

    public static final DatabaseOperator dbOperator = new CurrentDatabaseOperator();

    public static final DatabaseOperator sDbAppStateCallback = new CurrentDatabaseOperator();

    public static final DatabaseOperator sAppStateCallback = new CurrentDatabaseOperator();

    public static final DatabaseOperator appStateCallback = new CurrentDatabaseOperator();

    /**
     * The main page while it exists, and the pages last brought to the top and to the front.
     */
    public static Activity mainActivity;

    /**
     * The overseas main page while it exists (the global region's counterpart of mainActivity).
     */
    public static Activity overseaMainActivity;

    public static Activity currentActivity;

    public static Activity topActivity;

    public static boolean isDebugBuild = false;

    public static boolean isTestMode = false;

    public static boolean isLogEnabled = true;

    public static boolean isFirstStart = true;

    public SpeakerRegisterListener loginStateListener;

    public static List<String> preloadList = ListUtils.newStringList();

    public static Class<?> sampleApplicationClass;

    /**
     * Name of this process, from the platform; sub processes carry a ":suffix" after the package.
     */
    public static String processName = readProcessName();

    private static String readProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            Object name = Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName").invoke(null);
            return name instanceof String ? (String) name : null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * The main process is the one named after the package alone; only it runs the app's start-up
     * work, the others serve plugins.
     */
    public static boolean isMainProcess = processName != null && !processName.contains(":");

    /**
     * Whether the Application runs the start-up work of the main process.
     */
    public static boolean initEnabled = isMainProcess;

    /**
     * Whether the long connections may be dropped after a minute in the background; a device page
     * that runs a service loop clears it to keep them.
     */
    public static boolean isAppForeground = true;

    /**
     * Cleared when the launch page starts the app from a link or shortcut instead of the icon.
     */
    public static boolean isNormalLaunch = true;

    /**
     * The app's run state that pages read, e.g. the Mine page defers an HMS login while a restart
     * is pending.
     */
    public static final AppHolder appHolder = new AppHolder();

    public static final class AppHolder {
        public final AppState appState = new AppState();
    }

    public static final class AppState {
        /**
         * Set while the app waits to be restarted; false until something asks for a restart.
         */
        public volatile boolean isRestartRequired;
    }

    public static Activity homeActivity;

    /**
     * Set while the app is being started from a launcher shortcut, and the shortcut page itself.
     */
    public static boolean isShortcutLaunch;

    public static Activity shortcutActivity;

    /**
     * True until the shortcut page has handled its first (cold) start.
     */
    public static boolean isColdStart = true;

    /**
     * Cleared once a deep link has been routed.
     */
    public static boolean routeFlag;

    /**
     * Set once the agreement page has been shown.
     */
    public static boolean agreementShown;

    /**
     * Set when the remote service is told the account signed in elsewhere.
     */
    public boolean duplicateLogin;

    /**
     * Cleared while the agreement page is shown over the app.
     */
    public boolean appActive = true;

    public boolean mainActivityStarted = false;

    public boolean mainPageLoaded = false;

    public boolean mainSwitching = false;

    /**
     * The network changed while the app was in the background; the change is handled on return.
     */
    public boolean networkChanged = false;

    public boolean loginActivityShown = false;

    public boolean pendingDelayedRestart = false;

    public boolean exitOnDoubleClick = false;

    public boolean activityPaused = false;

    public boolean isScanRouter = false;

    public boolean isPcMode = false;

    public boolean isFromScanFirst = false;

    public boolean isAppLaunched = false;

    /**
     * Set when the app was started from the system scanner's HiLink result.
     */
    public boolean isStartFromScan = false;

    public boolean isScanFailed = false;

    /**
     * The user changed the network (e.g. picked another Wi-Fi); the next change check runs at once.
     */
    public boolean isNetChangeByUser = false;

    /**
     * The IoT login may be resumed; the resume consumes (clears) it.
     */
    public boolean canResumeLogin = false;

    /**
     * Device pages opened from the device library go back to the main page when they close.
     */
    public boolean isQuitLibrary = false;

    /**
     * The store page does not reopen its detail after the sign-in page returns.
     */
    public boolean skipLoginCallback = false;

    /**
     * While set, the local login stages are dropped: the app is busy, or the login is turned off.
     */
    public boolean busy = false;

    public boolean loginDisabled = false;

    /**
     * The connection type is being checked; no local login token is fetched meanwhile.
     */
    public boolean checkingConnectType = false;

    /**
     * Whether the app is in the background: the same state as isBackground (setBackground keeps
     * both).
     */
    public boolean isAppStateOnBackground = false;

    /**
     * Widths in px of the curved screen edges, under the names the views read: left (start) and
     * right (end). AppContext2.setEdgeWidths keeps them with mEdgeLeftWidth/mEdgeRightWidth.
     */
    public int startSpace;

    public int leftPadding;

    public int startOffset;

    public int offsetX;

    public int endSpace;

    public int rightPadding;

    public int endOffset;

    /**
     * While set, a scan result does not start the app.
     */
    public boolean isStartBlocked = false;

    static {
        try {
            sampleApplicationClass = Class.forName("com.huawei.smarthome.common.lib.base.SampleApplication");
        } catch (ClassNotFoundException e) {
            Log.error(false, TAG, "BaseUtil error");
        }
    }

    /**
     * 从当前上下文中查询数据库
     *
     * @param uri           Uri对象
     * @param projection    查询的列名数组
     * @param selection     查询条件
     * @param selectionArgs 查询条件参数
     * @param sortOrder     排序方式
     *
     * @return Cursor对象
     */
    public static @Nullable Cursor queryContentProvider(@NonNull Uri uri,
                                                        @Nullable String[] projection,
                                                        @Nullable String selection,
                                                        @Nullable String[] selectionArgs,
                                                        @Nullable String sortOrder) {
        Cursor cursor = null;
        ContentResolver resolver = getContentResolver();
        try {
            if (resolver != null && uri != null) {
                // resolver.query can return null. An unknown URI is logged and null is returned
                // instead of throwing.
                cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            }
        } catch (IllegalArgumentException e) {
            Log.error(true, TAG, "deleteDeviceVersion Unknown URI");
        }

        return cursor;
    }

    /**
     * 获取底层系统的Wifi管理器。
     *
     * @return WifiManager
     */
    public static @Nullable WifiManager getWifiManager() {
        WifiManager wifiManager = null;
        Context context = getAppContext();
        if (context != null) {
            Object object = context.getApplicationContext().getSystemService("wifi");
            wifiManager = object instanceof WifiManager ? (WifiManager) object : null;
        }
        return wifiManager;
    }

    /**
     * 获取当前应用的Context对象
     *
     * @return Context
     */
    public static @Nullable Context getAppContext() {
        // Resolution order is primary, then secondary, then base. Null is returned only when all
        // three are unset.
        return primaryContext != null ? primaryContext : secondaryContext != null ?
            secondaryContext : baseContext;
    }

    /**
     * The app's notification channel, named after its package ("" without a context).
     */
    public static String getChannelId() {
        Context context = getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    /**
     * 获取当前应用的ContentResolver
     *
     * @return ContentResolver对象
     */
    public static ContentResolver getContentResolver() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        return context.getContentResolver();
    }

    /**
     * 根据资源id获取当前语言字符串
     *
     * @param id 资源id
     *
     * @return 当前语言该id对应的字符串
     */
    public static String getStringById(int id) {
        String text;
        // A language-specific context is preferred so strings follow the app language. With no
        // context at all the result is an empty string.
        Context context = LanguageUtil.getLanguageContext(getAppContext());
        if (context != null) {
            text = context.getString(id);
        } else {
            text = getAppContext() != null ? getAppContext().getString(id) : "";
        }
        return text;
    }

    /**
     * 根据资源id获取字符串数组。
     *
     * @param id 资源id
     *
     * @return 当前语言该id对应的字符串数组
     */
    public static @NonNull String[] getStringArrayById(int id) {
        // Never returns null. A missing context or an unknown id gives an empty array.
        String[] stringArray = ListUtils.emptyStringArray();
        Context context = getAppContext();
        Resources resources = context == null ? null : context.getResources();
        if (resources == null) {
            return stringArray;
        }
        try {
            stringArray = resources.getStringArray(id);
        } catch (Resources.NotFoundException e) {
            Log.error(true, TAG, "getStringArray Resources is invalid");
        }
        return stringArray;
    }

    /**
     * 根据资源id获取当前语言尺寸。
     *
     * @param id 资源id
     *
     * @return 当前语言该id对应的尺寸
     */
    public static float getDimensionById(int id) {
        float dimension = 0.0f;
        Context context = getAppContext();
        Resources resources = context == null ? null : context.getResources();
        if (resources == null) {
            return dimension;
        }
        try {
            dimension = resources.getDimension(id);
        } catch (Resources.NotFoundException e) {
            Log.error(true, TAG, "getDimension Resources is invalid");
        }
        return dimension;
    }


    /**
     * 根据资源id获取当前语言尺寸。
     *
     * @param id 资源id
     *
     * @return 当前语言该id对应的尺寸
     */
    public static int getDimensionPixelSizeById(int id) {
        int i = 0;
        Context context = getAppContext();
        if (context == null) {
            return i;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            Log.debug(true, TAG, "getDimensionPixelSize resources is null");
            return i;
        }
        // An unknown id is not caught here, so Resources.NotFoundException reaches the caller,
        // unlike getDimensionById.
        return resources.getDimensionPixelSize(id);
    }

    /**
     * 返回0
     * @return  0
     */
    public static int getZero() {
        return 0;
    }


    /**
     * 根据资源id获取当前语言字符串
     *
     * @param id 资源id
     * @param args 可变参数
     *
     * @return 当前语言该id对应的字符串
     */
    public static String getFormattedString(int id, Object... args) {
        String str;
        Context context = LanguageUtil.getLanguageContext(getAppContext());
        if (context != null) {
            str = context.getString(id, args);
        } else {
            str = getAppContext() != null ? getAppContext().getString(id, args) : "";
        }
        return str;
    }

    /**
     * 根据资源id获取drawable对象
     *
     * @param resId 资源id
     *
     * @return drawable对象
     */
    public static Drawable getDrawableById(int resId) {
        // A null app context is passed straight to ContextCompat and is not checked here.
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    /**
     * 根据资源id获取color值
     *
     * @param id 资源id
     *
     * @return color值
     */
    public static int getColorById(int id) {
        return ContextCompat.getColor(getAppContext(), id);
    }

    /**
     * 获取当前应用的包名
     *
     * @return String包名
     */
    public static String getPackageName() {
        Context context = getAppContext();
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * setTopActivity
     * @param activity Activity
     */
    public static void setTopActivity(Activity activity) {
        sTopActivity = new WeakReference<>(activity);
        topActivity = activity;
    }

    public static void setCurrentActivity(Activity activity) {
        sCurrentActivity = activity;
        currentActivity = activity;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Context getGlobalContext() {
        return getAppContext();
    }

    public static String getString(int id) {
        return getStringById(id);
    }

    public static String getString(int id, Object... args) {
        return getFormattedString(id, args);
    }

    public static String getResString(int id) {
        return getStringById(id);
    }

    /**
     * Tag of the language in use, such as "zh-CN".
     */
    public static String getLanguage() {
        return LanguageUtil.getLanguage();
    }

    public static String formatString(int id, Object... args) {
        return getFormattedString(id, args);
    }

    /**
     * Adds the handler of an open page to the handlers that app-wide messages reach.
     */
    public void registerHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregisterHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static int getColor(int id) {
        return getColorById(id);
    }

    public static Drawable getDrawable(int id) {
        return getDrawableById(id);
    }

    public static float getDimension(int id) {
        return getDimensionById(id);
    }

    public static int getDimen(int id) {
        return getDimensionPixelSizeById(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getDimensionPixelSizeById(id);
    }

    public static boolean isEmuiSystem() {
        return isEmuiDevice();
    }

    public static boolean isAppInBackground(Context context, String processName) {
        return isProcessInBackground(context, processName);
    }

    public static boolean isAppForeground(Context context, String processName) {
        return !isProcessInBackground(context, processName);
    }

    /**
     * 判断当前语言区域是否为中文
     *
     * @return 当前语言区域是否为中文
     */
    public static boolean isChineseLocale() {
        String language = LanguageUtil.getLanguageTag();
        Log.debug(true, TAG, " mLoginHwAccountListener----lang ", language);
        boolean isChinese = false;
        // The tag must contain both "zh" and one of CN, HK or TW. For example, zh-Hans-CN is true
        // and zh-SG is false. A tag containing both "bo" and "CN" also counts as Chinese.
        boolean isChineseRegion = language.contains("CN") || language.contains("HK") ||
            language.contains("TW");
        if (language.contains("zh") && isChineseRegion) {
            isChinese = true;
        }
        return isChinese || (language.contains("bo") && language.contains("CN"));
    }

    /**
     * 获取底层系统的震动器。
     *
     * @return 用户震动器对象
     */
    public static Vibrator getVibrator() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        Object object = context.getApplicationContext().getSystemService("vibrator");
        return object instanceof Vibrator ? (Vibrator) object : null;
    }

    /**
     * 获取底层系统的窗口管理器
     *
     * @return WindowManager对象
     */
    public static WindowManager getWindowManager() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        Object object = context.getApplicationContext().getSystemService("window");
        return object instanceof WindowManager ? (WindowManager) object : null;
    }

    /**
     * 获取当前appBluetoothAdapter
     *
     * @return BluetoothAdapter对象
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        Context context = getAppContext();
        BluetoothManager bluetoothManager = null;
        if (context != null) {
            Object object = context.getApplicationContext().getSystemService("bluetooth");
            bluetoothManager = object instanceof BluetoothManager ? (BluetoothManager) object : null;
        }
        if (bluetoothManager == null) {
            return null;
        }
        return bluetoothManager.getAdapter();
    }

    /**
     * 当前app蓝牙是否使能
     *
     * @return Boolean蓝牙是否使能
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        boolean isEnabled = bluetoothAdapter.isEnabled();
        Log.info(true, TAG, "isBluetoothEnabled ", isEnabled);
        return isEnabled;
    }

    /**
     * 获取底层系统的Activity管理器
     *
     * @return ActivityManager对象
     */
    public static ActivityManager getActivityManager() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        Object systemService = context.getSystemService("activity");
        return systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
    }

    /**
     * 获取连接管理器
     *
     * @return ConnectivityManager
     */
    public static ConnectivityManager getConnectivityManager() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        Object object = context.getSystemService("connectivity");
        return object instanceof ConnectivityManager ? (ConnectivityManager) object : null;
    }

    /**
     * 设置当前应用已退出
     *
     * @param loggedOff 应用是否已退出
     */
    public void setLogoutFlag(boolean loggedOff) {
        setLoggedOut(loggedOff);
    }

    public void setLoggedOut(boolean loggedOff) {
        loggedOut = loggedOff;
        if (loggedOff) {
            if (loginStateListener != null) {
                LoginReporter reporter = (LoginReporter) loginStateListener;
                // Casts without a type check. A listener that is not a LoginReporter throws
                // ClassCastException.
                Logger.error(true, "u94", "onAppLogout login error:", reporter.stepHistory);
                reporter.updateCurrentStep();
            }
        }
    }

    /**
     * getPlugins
     *
     * @return Map<String, String>
     */
    public Map<String, String> getPlugins() {
        if (sampleApplicationClass == null) {
            Log.error(false, TAG, "sSampleApplicationClazz is null, can't SampleApplication install!");
            return null;
        }
        try {
            Method method = sampleApplicationClass.getDeclaredMethod("getPlugins");
            Object invoke = method.invoke(null);
            return ObjectConvertUtil.convertToMapString(invoke);
        } catch (SecurityException e) {
            Log.error(false, TAG, "getPlugins SecurityException!");
        } catch (NoSuchMethodException e) {
            Log.error(false, TAG, "getPlugins NoSuchMethodException!");
        } catch (IllegalStateException e) {
            Log.error(false, TAG, "getPlugins IllegalStateException!");
        } catch (IllegalAccessException e) {
            Log.error(false, TAG, "getPlugins IllegalAccessException!");
        } catch (InvocationTargetException e) {
            Log.error(false, TAG, "getPlugins InvocationTargetException!");
        }
        return null;
    }

    /**
     * 获取app状态
     *
     * @return int
     */
    public int getState() {
        return state;
    }

    /**
     * 设置应用是否在后台运行
     *
     * @param background 应用是否后台运行
     */
    public void setBackground(boolean background) {
        // The event is posted before the field is updated, so receivers still read the previous
        // isBackground value.
        onBackgroundChanged(background);
        isBackground = background;
        isAppStateOnBackground = background;
        // Stored as the text "true" or "false".
        PreferenceUtil.setString("is_app_background", String.valueOf(background));
        if (background) {
            if (loginStateListener != null) {
                LoginReporter reporter = (LoginReporter) loginStateListener;
                Logger.error(true, "u94", "onBackground login error:", reporter.stepHistory);
                reporter.updateCurrentStep();
            }
        }
    }

    /**
     * 通知app状态
     *
     * @param state 后台app状态
     */
    public void notifyAppStateChanged(int state) {
        // The list is copy-on-write, so handlers can be added or removed during this loop; each
        // open page's handler gets the state as its message id.
        for (Handler handler : handlers) {
            if (handler != null) {
                handler.sendEmptyMessage(state);
            }
        }
    }

    /**
     * 告知应用在前台后台状态
     *
     * @param background 是否后台运行
     */
    /**
     * The account SDK runs in the main process only; other processes sign in through the login
     * service that AccountLoginHelper.bindLoginService binds in the main process.
     */
    public boolean isHmsEnabled() {
        return isMainProcess;
    }

    public void onBackgroundChanged(boolean background) {
        EventBus.dispatch(new EventBus.Event
            ("app_state_on_background_changed", Boolean.valueOf(background)));
    }

    /**
     * 获取单例实例
     *
     * @return AppContextHelper对象
     */
    public static AppContextHelper getInstance() {
        return AppContextHelper.InstanceHolder.INSTANCE;
    }

    public static AppContextHelper getAppState() {
        return AppContextHelper.InstanceHolder.INSTANCE;
    }

    public static boolean isEmuiDevice() {
        // Either the build manufacturer or the system property matching "HUAWEI" is enough.
        // Otherwise the result depends on the reflection call.
        if (isHuaweiManufacturer(Build.MANUFACTURER) || isHuaweiManufacturer(
            SystemPropertyReader.getProperty("ro.product.manufacturer", ""))) {
            return true;
        }
        boolean isEmui = false;
        Class<?> cls = ReflectUtil.getClassByName("com.huawei.android.os.SystemPropertiesEx");
        if (cls != null) {
            Method method = ReflectUtil.getMethodByName(cls, "get", String.class, String.class);
            try {
                // Only reaching this call without an exception counts as EMUI. The returned value
                // is ignored.
                ReflectUtil.invokeMethod(null, method, "ro.build.version.emui", "0");
                isEmui = true;
            } catch (UnsupportedOperationException e) {
                // EMUI system property is not available
            }
        }
        return isEmui;
    }

    public static boolean isHuaweiManufacturer(String manufacturer) {
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        return TextUtils.equals(manufacturer.toUpperCase(Locale.ENGLISH), "HUAWEI");
    }

    /**
     * Whether a permission may be requested at once, without a reason dialog first: the system's
     * permission reason policy covers the app.
     */
    public static boolean canRequestPermissionDirectly() {
        return hasPermissionReasonPolicy();
    }

    public static boolean shouldRequestPermissionDirectly() {
        return hasPermissionReasonPolicy();
    }

    public static boolean isPermissionRequestAllowed() {
        return hasPermissionReasonPolicy();
    }

    /**
     * 判断应用是否申请申请权限理由策略。
     *
     * @return 申请申请权限理由策略
     */
    public static boolean hasPermissionReasonPolicy() {
        Context context = getAppContext();
        if (context == null) {
            Log.debug(true, TAG, "isHasPermissionReasonPolicy context is null");
            return false;
        }
        if (isEmuiDevice()) {
            String content = Settings.Secure.getString(context.getContentResolver(),
                "permission_reason_policy");
            if (content == null) {
                Log.debug(true, TAG, "isHasPermissionReasonPolicy policy is null");
                return false;
            } else if ("NO_RESTRICTED".equals(content) || Arrays.asList(content.split(";"))
                .contains(context.getPackageName())) {
                return true;
            }
        }
        Log.info(true, TAG, "isHasPermissionReasonPolicy false");
        return false;
    }

    /**
     * 默认厂家是否为华为。
     *
     * @return Boolean是否是华为厂家
     */
    public static boolean isHuaweiDevice() {
        return TextUtils.equals(Build.MANUFACTURER, "HUAWEI");
    }

    /**
     * 后台启动服务。
     *
     * @param intent    Intent 对象
     * @param className 类名称
     */
    public static void startServiceByName(Intent intent, String className) {
        Context context = getAppContext();
        if (intent != null && context != null) {
            // From API 26 on, a background process skips the start silently instead of attempting
            // it.
            if (Build.VERSION.SDK_INT >= 26 && isProcessInBackground(context,
                context.getPackageName())) {
                return;
            }
            intent.setClassName(context.getPackageName(), className);
            context.startService(intent);
        }
    }

    /**
     * 此操作安全启动服务
     *
     * @param intent Intent 对象
     */
    public static void startServiceSafely(Intent intent) {
        Context context = getAppContext();
        if (intent == null || context == null) {
            return;
        }
        // The name reads the opposite way: the flag is true when the process is in the background.
        // A background process uses a foreground start and records start mode 1. Otherwise it uses
        // startService with start mode 0.
        boolean isSafe = Build.VERSION.SDK_INT >= 26 && isProcessInBackground(context,
            context.getPackageName());
        if (isSafe) {
            Log.debug(false, TAG, "startForegroundService");
            intent.putExtra("service_start_mode", 1);
            context.startForegroundService(intent);
        } else {
            Log.debug(false, TAG, "startService");
            intent.putExtra("service_start_mode", 0);
            context.startService(intent);
        }
    }

    public static boolean isProcessInBackground(Context context, String processName) {
        if (context == null) {
            Log.error(true, TAG, "check process state, context is null");
            return false;
        }
        // Uses the app context's manager and ignores the context argument apart from the null
        // check.
        ActivityManager activityManager = getActivityManager();
        if (activityManager == null) {
            Log.error(true, TAG, "check process state, activityManager is null");
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
            activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            Log.error(true, TAG, "check process state, appProcessList is null");
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
            if (next == null) {
                Log.error(true, TAG, "check process state, appProcess is null");
            } else if (TextUtils.equals(next.processName, processName)) {
                // Only importance 100 (IMPORTANCE_FOREGROUND) counts as foreground. Every other
                // matching importance is treated as background.
                if (next.importance == 100) {
                    Log.debug(true, TAG, processName, " is in foreground");
                    return false;
                }
                Log.debug(true, TAG, processName, " is in background");
                return true;
            }
        }
        // A process name that is not in the list counts as foreground, so callers go ahead with a
        // normal start.
        Log.error(true, TAG, processName, " not found");
        return false;
    }

    /**
     * 判断是否为荣耀手机。
     *
     * @return 是否为荣耀手机
     */
    public static boolean isHonorDevice() {
        return TextUtils.equals(Build.MANUFACTURER, "HONOR");
    }

    /**
     * 判断是否为vivo手机。
     *
     * @return 是否为vivo手机
     */
    public static boolean isVivoDevice() {
        return TextUtils.equals(Build.MANUFACTURER, "vivo");
    }

    /**
     * 判断是否为小米手机。
     *
     * @return 是否为小米手机
     */
    public static boolean isXiaomiDevice() {
        return TextUtils.equals(Build.MANUFACTURER, "Xiaomi");
    }

    /**
     * 判断是否为oppo手机。
     *
     * @return 是否为oppo手机
     */
    public static boolean isOppoDevice() {
        return TextUtils.equals(Build.MANUFACTURER, "OPPO");
    }

    /**
     * 获取进程的详细信息
     *
     * @return 进程的详细信息
     */
    public static String getProcessInfo() {
        int pid = android.os.Process.myPid();
        List<String> stringList = ListUtils.newArrayList();
        stringList.add(" ");
        stringList.add(" ");
        stringList.add(sProcessName);
        stringList.add("(");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(pid);
        stringList.add(sb.toString());
        stringList.add(")");
        stringList.add(":");
        stringList.add(ListUtils.getThreadName());
        stringList.add(" ");
        stringList.add(" ");
        return ListUtils.join(stringList);
    }

    /**
     * 获取当前进程的内存统计信息
     *
     * @param memoryInfo 内存信息
     * @param statName   进程的内存统计名称
     *
     * @return 内存大小
     */
    public static int getMemoryStatMb(Debug.MemoryInfo memoryInfo, String statName) {
        int i = 0;
        if (memoryInfo == null) {
            return i;
        }
        String string = null;
        if (Build.VERSION.SDK_INT >= 23) {
            string = memoryInfo.getMemoryStat(statName);
        }
        if (string == null || TextUtils.isEmpty(string)) {
            return i;
        }
        // Divides by 1024 to turn the stat into megabytes. For example, 204800 becomes 200. The
        // division truncates.
        return ListUtils.parseInt(string) / 1024;
    }

    /**
     * 获取外部文件路径
     *
     * @param key 存储根目录标识
     *
     * @return 对应文件地址
     */
    public static String getExternalFilesPath(String key) {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        if (StringUtils2.isEmpty(key)) {
            return null;
        }
        File file = context.getExternalFilesDir(key);
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 在再按一次的时间间隔小于2000ms时认为是快速双击
     *
     * @param context 应用上下文
     *
     * @return false 不是快速再按一次，或未到再按一次的时间间隔
     */
    public static boolean confirmExit(Context context) {
        if (context == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A press more than 2000 ms after the previous one shows a hint and restarts the window. A
        // press within 2000 ms confirms the exit without updating the timestamp.
        if (currentTimeMillis - sLastPressTime > 2000) {
            // The hint text depends on whether gesture navigation is on, where the setting value
            // is 1.
            if (Settings.Secure.getInt(getContentResolver(),
                "secure_gesture_navigation", 0) == 1) {
                ToastUtil.showToast(getStringById(R.string.swipe_again_exit));
            } else {
                ToastUtil.showToast(getStringById(R.string.touch_again_exit));
            }
            sLastPressTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    /**
     * safeSetOrientation 设置屏幕方向
     *
     * @param activity Activity
     * @param orientation 屏幕方向，横屏、竖屏等
     */
    public static void safeSetOrientation(Activity activity, int orientation) {
        if (activity == null) {
            Log.error(true, TAG, "safeRequestOrientation activity is null");
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            Log.error(true, TAG, "Only fullscreen activities can request orientation");
        }
    }

    /**
     * The page that started a manual app-update check (held weakly); cleared with null once the
     * check found no new version.
     */
    public static WeakReference<Context> updateCheckContext = null;

    public static void onContextReady(Context context) {
        updateCheckContext = context == null ? null : new WeakReference<>(context);
    }

    public static void prepareContext(Context context) {

    }

    /**
     * 单例持有类，延迟创建单例实例。
     */
    public static final class InstanceHolder {
        /**
         * 单例模式实例
         */
        public static final AppContextHelper INSTANCE = new AppContext2();
    }

    /**
     * Screen layout values shared by the pages: the start margin the curved left edge adds.
     */
    public static final class ScreenInfo {
        public static final ScreenInfo INSTANCE = new ScreenInfo();

        public int layoutMarginStart;
    }

    public static final class Holder {
        public static final AppContextHelper INSTANCE = InstanceHolder.INSTANCE;
    }

    /**
     * Forwards every call to the operator {@link #databaseOperator} holds now.
     */
    public static final class CurrentDatabaseOperator implements DatabaseOperator {
        @Override
        public int batchDelete(String table, String whereClause, List<String[]> whereArgsList) {
            return databaseOperator.batchDelete(table, whereClause, whereArgsList);
        }

        @Override
        public long batchInsert(String table, List<ContentValues> valuesList) {
            return databaseOperator.batchInsert(table, valuesList);
        }

        @Override
        public boolean batchUpdate(String table, List<ContentValues> valuesList, String whereClause,
                List<String[]> whereArgsList) {
            return databaseOperator.batchUpdate(table, valuesList, whereClause, whereArgsList);
        }

        @Override
        public int countQuery(String sql, String[] selectionArgs) {
            return databaseOperator.countQuery(sql, selectionArgs);
        }

        @Override
        public int delete(String table, String whereClause, String[] whereArgs) {
            return databaseOperator.delete(table, whereClause, whereArgs);
        }

        @Override
        public long deleteAndInsert(String table, List<ContentValues> valuesList, String whereClause,
                String[] whereArgs) {
            return databaseOperator.deleteAndInsert(table, valuesList, whereClause, whereArgs);
        }

        @Override
        public void execSql(String sql) {
            databaseOperator.execSql(sql);
        }

        @Override
        public long insert(String table, String nullColumnHack, ContentValues contentValues) {
            return databaseOperator.insert(table, nullColumnHack, contentValues);
        }

        @Override
        public List<Map<String, Object>> query(String table, String[] columns, String selection,
                String[] selectionArgs) {
            return databaseOperator.query(table, columns, selection, selectionArgs);
        }

        @Override
        public List<Map<String, Object>> query(String table, String[] columns, String selection,
                String[] selectionArgs, String orderBy) {
            return databaseOperator.query(table, columns, selection, selectionArgs, orderBy);
        }

        @Override
        public List<Map<String, Object>> rawQuery(String sql, String[] selectionArgs) {
            return databaseOperator.rawQuery(sql, selectionArgs);
        }

        @Override
        public int update(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
            return databaseOperator.update(table, contentValues, whereClause, whereArgs);
        }
    }

    /**
     * Whether the phone's brand takes the newer dialog theme: the phones of other makers that the
     * push service also treats apart (Xiaomi, OPPO, vivo).
     */
    public static boolean isNewThemeRequired() {
        return isXiaomiDevice() || isOppoDevice() || isVivoDevice();
    }
}
