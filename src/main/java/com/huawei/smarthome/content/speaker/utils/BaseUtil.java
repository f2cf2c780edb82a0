/*
 * Holds process-wide helpers built around one application Context, stored by initContext, which
 * also caches the process name. Most resource, service and memory helpers read that stored context
 * and return 0, null or a marker string while it is unset. Device checks compare
 * Build.MANUFACTURER, and in one case a system property, with fixed manufacturer strings, and
 * version checks compare Build.VERSION.SDK_INT. getSystemInfo builds a log prefix from
 * getPidAndTid and, in debug mode, adds a memory summary at most once per MAX_TIME_INTERVAL,
 * tracked in the static sLastGetMemoryTime. The package-name and foreground checks use the
 * activity from CommonLibUtil, not the stored context.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;


import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import cafebabe.NetworkUtils2;

/**
 * 常用工具类
 * 使用说明：不要将业务逻辑代码放入到这个工具类
 */
public class BaseUtil {
    public static final String TAG = "BaseUtil";

    /**
     * Pieces that getPidAndTid joins into the bracketed process and thread prefix.
     */
    public static final String COLON = ":";
    public static final String EMPTY_STRING = "";
    public static final String LEFT = "(";
    public static final String RIGHT = ")";
    public static final String SPACE = " ";
    public static final int DEFAULT_RESOURCES_VALUE = 0;
    public static final int INIT_VALUE = 0;

    /**
     * 厂商系统属性的key
     */
    public static final String MANUFACTURER_KEY = "ro.product.manufacturer";
    public static final String XIAOMI = "Xiaomi";
    public static final String HUAWEI = "HUAWEI";
    public static final String OPPO = "OPPO";
    public static final String VIVO = "vivo";
    /**
     * getMemoryStat divides the KB figures by this to report whole MB.
     */
    public static final int MEMORY_UNIT = 1024; //内存转化单位
    /**
     * getSystemInfo appends memory only when strictly more than this many milliseconds have
     * passed, so a gap of exactly 10000 does not qualify.
     */
    public static final int MAX_TIME_INTERVAL = 10000; //内存显示间隔时间，ms

    /**
     * EMUI 11后 权限策略添加
     */
    public static final String EMUI11_PERMISSION_REASON_POLICY = "permission_reason_policy";
    public static final String EMUI11_PERMISSION_REASON_POLICY_KEY = "NO_RESTRICTED";
    public static final Object LOCK = new Object();
    /**
     * Written only by getSystemInfo, and never synchronized. Starting at 0 means the first debug
     * call includes memory, since the wall clock is far past 10000 ms.
     */
    public static long sLastGetMemoryTime = 0;
    /**
     * Set by initContext and null until then, so the context-based helpers fall back to their
     * empty results.
     */
    public static Context sContext;
    /**
     * Resolved once in initContext and returned as is by getProcessName(). It is null before
     * initContext, and empty if no running entry matched the pid.
     */
    public static String sProcessName;

    /**
     * Reached only through BaseUtilHolder, so the log line appears once per process.
     */
    private BaseUtil() {
        Log.info(TAG, "BaseUtil constructor");
    }

    /**
     * 单例持有类
     */
    public static final class BaseUtilHolder {
        /**
         * The JVM initializes the holder class once, on its first access, so the single instance
         * is built lazily without explicit locking.
         */
        public static final BaseUtil INSTANCE = new BaseUtil();
    }

    /**
     * 供外部调用单例对象
     *
     * @return 单例对象
     */
    public static BaseUtil getInstance() {
        return BaseUtilHolder.INSTANCE;
    }

    /**
     * 检测是否是华为手机，判断依据：Build.MANUFACTURER或者ro.product.manufacturer关键字段或者Emui Api
     *
     * @return 代码执行结果
     */
    public static boolean isHuaweiPhone() {
        // Checks run in order and stop at the first true: the Build field, then the system
        // property (read as empty when absent, which isHuaweiManufacturer rejects), then the
        // RefSystemProperties check.
        return isHuaweiManufacturer(Build.MANUFACTURER)
                || isHuaweiManufacturer(RefSystemProperties.get(MANUFACTURER_KEY, EMPTY_STRING))
                || RefSystemProperties.isEmui();
    }

    /**
     * 判断是否是华为厂商
     *
     * @param value 需要判断的字符串
     * @return 判断结果
     */
    public static boolean isHuaweiManufacturer(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Upper-casing with Locale.ENGLISH lets any letter case match the constant, and avoids
        // locale-specific case rules such as the Turkish dotless i.
        String manufacturerValue = value.toUpperCase(Locale.ENGLISH);
        return TextUtils.equals(manufacturerValue, HUAWEI);
    }

    /**
     * 判断当前设备是否为华为手机
     *
     * @return 当前设备是否为华为
     */
    public static boolean isHuawei() {
        Log.info(TAG, "isHuawei ", Build.MANUFACTURER);
        // Unlike isHuaweiManufacturer, this needs an exact-case match and ignores the system
        // property.
        return TextUtils.equals(Build.MANUFACTURER, HUAWEI);
    }

    /**
     * 判断当前设备是否为OPPO手机
     *
     * @return 当前设备是否为OPPO
     */
    public static boolean isOppo() {
        Log.info(TAG, "isOppo ", Build.MANUFACTURER);
        return TextUtils.equals(Build.MANUFACTURER, OPPO);
    }

    /**
     * 判断是否为小米设备
     *
     * @return 是否为小米
     */
    public static boolean isXiaomi() {
        Log.info(TAG, "isXiaomi ", Build.MANUFACTURER);
        return TextUtils.equals(Build.MANUFACTURER, XIAOMI);
    }

    /**
     * 判断是否为vivo设备
     *
     * @return 是否为vivo
     */
    public static boolean isVivo() {
        Log.info(TAG, "isVivo ", Build.MANUFACTURER);
        // The constant is lower case, and the comparison is exact case like the other manufacturer
        // checks.
        return TextUtils.equals(Build.MANUFACTURER, VIVO);
    }

    /**
     * 获取尺寸的像素值
     *
     * @param resId 资源id
     * @return 返回的资源
     */
    public static int getDimensionPixelSize(int resId) {
        Context context = getAppContext();
        if (context == null) {
            Log.info(TAG, "getString context is null");
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return resources.getDimensionPixelSize(resId);
    }

    /**
     * 获取外卡卡文件地址
     *
     * @param type 指定路径
     * @return 外存卡存储路径
     */
    public static String getExternalFilesDir(String type) {
        Context context = getAppContext();
        if (context == null) {
            Log.info(TAG, "getExternalFilesDir context is null");
            return null;
        }
        // A null or empty type returns null before any storage lookup.
        if (TextUtils.isEmpty(type)) {
            Log.info(TAG, "getExternalFilesDir type is null");
            return null;
        }
        File file = context.getExternalFilesDir(type);
        if (file == null) {
            Log.info(TAG, "getExternalFilesDir file is null");
            return null;
        }
        try {
            // The canonical path resolves relative parts and symbolic links. An IOException here
            // is logged and turned into null.
            return file.getCanonicalPath();
        } catch (IOException e) {
            Log.info(TAG, "getExternalFilesDir IOException");
        }
        return null;
    }

    /**
     * 返回可否使用5.0及以上的功能接口
     *
     * @return 是否为5.0及以上版本
     */
    public static boolean isOverLollipop() {
        // Returns true without reading the SDK level.
        return true;
    }

    /**
     * 判断是否为P版本以上的版本
     *
     * @return 判断结果
     */
    public static boolean isOverAndroidP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * 判断是否为Q版本以上的版本，当前固定返回false
     *
     * @return 判断结果
     */
    public static boolean isOverQ() {
        // Returns false whatever the SDK level is.
        return false;
    }

    /**
     * 返回可否使用 Android 6.0 上的功能接口
     *
     * @return 是否为6.0或者以上的版本
     */
    public static boolean isOverM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断是否是7.0和以上版本
     *
     * @return 代码执行结果
     */
    public static boolean isOverN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 获取WindowManager功能
     * @return WindowManager
     */
    public static WindowManager getWindowManager() {
        Context context = getAppContext();
        if (context == null) {
            Log.info(TAG, "getBluetoothManager context is null");
            return null;
        }
        // The instanceof test both rejects a null service and guards the cast.
        Object windowService = context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (!(windowService instanceof WindowManager)) {
            return null;
        }
        return (WindowManager) windowService;
    }

    /**
     * 获取ActivityManager
     *
     * @return ActivityManager
     */
    public static ActivityManager getActivityManager() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        Object activityService = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(activityService instanceof ActivityManager)) {
            return null;
        }
        return (ActivityManager) activityService;
    }

    /**
     * 获取主进程的包名
     *
     * @return 主进程的包名
     */
    public static String getPackageName() {
        // Reads the package from CommonLibUtil's matched activity rather than sContext, so it
        // gives "" whenever no such activity exists, even after initContext.
        Context context = CommonLibUtil.getMatchedActivity();
        if (context == null) {
            Log.info(TAG, "getPackageName context is null");
            return "";
        }
        return context.getPackageName();
    }

    /**
     * 初始化context
     *
     * @param context 上下文
     */
    public static void initContext(@NonNull Context context) {
        // Call this before the other helpers. It sets the shared context and resolves the process
        // name from it once.
        sContext = context;
        sProcessName = getProcessName(sContext);
    }

    /**
     * 获取context
     *
     * @return 可能为空
     */
    public static Context getAppContext() {
        return sContext;
    }

    /**
     * 获取Resources
     *
     * @return 获取Resource or null
     */
    public static Resources getResources() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        return context.getResources();
    }

    /**
     * 读取dimension
     *
     * @param id dimension id
     * @return 返回float数
     */
    public static float getDimension(int id) {
        Resources resources = getResources();
        if (resources == null) {
            return 0;
        }
        try {
            // An id missing from the resources is logged and mapped to 0, the same value as a
            // missing context.
            return resources.getDimension(id);
        } catch (Resources.NotFoundException e) {
            Log.error(true, TAG, "getDimension Resources is invalid");
            return 0;
        }
    }

    /**
     * 获取资源文件
     *
     * @param resId 资源文件id
     * @return 资源文件
     */
    public static Drawable getDrawable(int resId) {
        Context context = getAppContext();
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * 获取进程名、进程号和线程名
     *
     * @return 进程及线程信息
     */
    public static String getPidAndTid() {
        int pid = Process.myPid();
        // The parts are added in order and combined by CompatUtils.join: two spaces, process name,
        // "(", pid, ")", ":", thread name, two spaces.
        List<String> temp = CompatUtils.defaultSizeArrayList();
        temp.add(SPACE);
        temp.add(SPACE);
        // Uses the cached name, which is null before initContext.
        temp.add(getProcessName());
        temp.add(LEFT);
        // Appending the empty string turns the int pid into its decimal text, so 1234 becomes
        // "1234".
        temp.add(pid + EMPTY_STRING);
        temp.add(RIGHT);
        temp.add(COLON);
        temp.add(CompatUtils.getThreadName());
        temp.add(SPACE);
        temp.add(SPACE);
        return CompatUtils.join(temp);
    }

    /**
     * 获取系统相关信息, debug模式包含内存信息
     *
     * @return 系统相关信息
     */
    public static String getSystemInfo() {
        // Outside debug mode, or with no context (isDebug then returns false), only the pid and
        // thread text is returned.
        if (!isDebug()) {
            return getPidAndTid();
        }

        long currentTime = System.currentTimeMillis();
        long gap = currentTime - sLastGetMemoryTime;
        // Example: after memory was last logged at t=0, a call at t=10001 has gap 10001 > 10000,
        // so memory is appended and the mark moves to 10001. A call at t=15000 then has gap 4999
        // and gets no memory.
        if (gap > MAX_TIME_INTERVAL) {
            sLastGetMemoryTime = currentTime;
            return getPidAndTid() + getSimpleMemory();
        } else {
            return getPidAndTid();
        }
    }

    /**
     * 获取简略的内存信息
     *
     * @return 简略的内存信息
     */
    public static String getSimpleMemory() {
        Context context = getAppContext();
        List<String> temp = CompatUtils.defaultSizeArrayList();
        // Every result starts with "Memory". Each early exit appends a marker naming the missing
        // input instead of any figures.
        temp.add("Memory");
        if (context == null) {
            temp.add("_contextNull");
            return CompatUtils.join(temp);
        }
        ActivityManager activityManager = getActivityManager();
        if (activityManager == null) {
            temp.add("_activityManagerNull");
            return CompatUtils.join(temp);
        }
        int myPid = Process.myPid();
        // getProcessMemoryInfo takes an array of pids. Only this process is queried, so the loop
        // sums over what the system returns for that one pid.
        int[] idArray = new int[1];
        idArray[0] = myPid;

        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(idArray);
        if (memoryInfos == null) {
            temp.add("_memoryInfosNull");
            return CompatUtils.join(temp);
        }
        int totalJavaHeap = 0;
        int totalNativeHeap = 0;
        int totalGraphics = 0;
        int totalStack = 0;
        int totalCode = 0;
        int total = 0;
        for (Debug.MemoryInfo memoryInfo : memoryInfos) {
            totalJavaHeap += getMemoryStat(memoryInfo, "summary.java-heap");
            totalNativeHeap += getMemoryStat(memoryInfo, "summary.native-heap");
            totalGraphics += getMemoryStat(memoryInfo, "summary.graphics");
            totalStack += getMemoryStat(memoryInfo, "summary.stack");
            totalCode += getMemoryStat(memoryInfo, "summary.code");
            // The system summary has its own total and is printed as Other. Total is the sum of
            // all six MB values, each already truncated by getMemoryStat.
            total += getMemoryStat(memoryInfo, "summary.system");
        }
        int sum = totalJavaHeap + totalNativeHeap + totalGraphics + totalStack + totalCode + total;
        temp.add(" Total:" + sum);
        temp.add(" Java:" + totalJavaHeap);
        temp.add(" Native:" + totalNativeHeap);
        temp.add(" Graphics:" + totalGraphics);
        temp.add(" Stack:" + totalStack);
        temp.add(" Code:" + totalCode);
        temp.add(" Other:" + total);
        return CompatUtils.join(temp);
    }

    /**
     * 读取内存统计项，单位由KB换算为MB
     *
     * @param memoryInfo 内存信息
     * @param key 统计项
     * @return 统计值
     */
    public static int getMemoryStat(Debug.MemoryInfo memoryInfo, String key) {
        if (memoryInfo == null) {
            return 0;
        }
        String result = null;
        // The key-based getMemoryStat exists only from API 23. Below that, result stays null and 0
        // is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = memoryInfo.getMemoryStat(key);
        }
        if (result == null || TextUtils.isEmpty(result)) {
            return 0;
        }
        // The figures are in KB and integer division truncates: a parsed 20480 gives 20, and 1023
        // gives 0.
        return CompatUtils.getInteger(result) / MEMORY_UNIT;
    }

    /**
     * 根据上下文获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return EMPTY_STRING;
        }
        Object processService = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(processService instanceof ActivityManager)) {
            return EMPTY_STRING;
        }
        ActivityManager processManager = (ActivityManager) processService;
        if (processManager == null) {
            return EMPTY_STRING;
        }
        // Matches this process's pid against the running-process list.
        int pid = Process.myPid();
        String processName = EMPTY_STRING;
        List<ActivityManager.RunningAppProcessInfo> runnings = processManager.getRunningAppProcesses();
        if (runnings == null) {
            return processName;
        }
        // A missing running list yields the empty name; the last entry whose pid matches
        // wins, and the result stays empty if none matches.
        for (ActivityManager.RunningAppProcessInfo info : runnings) {
            if (info != null && info.pid == pid) {
                processName = info.processName;
            }
        }
        return processName;
    }

    /**
     * 判断app是否在前台
     *
     * @return 判断结果
     */
    public static boolean isAppOnForeground() {
        if (CommonLibUtil.getMatchedActivity() == null) {
            return false;
        }

        Object processService =
                CommonLibUtil.getMatchedActivity().getSystemService(Context.ACTIVITY_SERVICE);
        if (!(processService instanceof ActivityManager)) {
            return false;
        }

        ActivityManager processManager = (ActivityManager) processService;
        if (processManager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> listProcessInfo = processManager.getRunningAppProcesses();
        if (listProcessInfo == null || listProcessInfo.isEmpty()) {
            Log.warn(TAG, "runningAppProcesses is null or empty");
            return false;
        }

        // Only the first list entry is examined. The app counts as foreground only if that entry's
        // process name equals getPackageName() and its importance is IMPORTANCE_FOREGROUND. A
        // match at any later position, or an empty package name, gives false.
        ActivityManager.RunningAppProcessInfo processInfo = listProcessInfo.get(0);
        if (processInfo == null) {
            Log.warn(TAG, "processInfo is null");
            return false;
        }

        boolean isAtTop = TextUtils.equals(processInfo.processName, getPackageName())
            && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if (isAtTop) {
            Log.info(TAG, "app is foreground");
            return true;
        }
        return false;
    }

    /**
     * 判断是否为调试模式
     *
     * @return 判断是否调试
     */
    public static boolean isDebug() {
        // With no context the answer is false, which also keeps getSystemInfo from adding memory
        // before initContext.
        Context context = BaseUtil.getAppContext();
        if (context == null) {
            return false;
        }
        return NetworkUtils2.isDebugMode(context);
    }

    /**
     * Returns the name cached by initContext without a new lookup. It is null before initContext
     * runs.
     */
    public static String getProcessName() {
        return sProcessName;
    }
}
