/*
 * Reads facts about the host app and its processes through PackageManager, ActivityManager and
 * system properties, mostly via the application context in AppContextHolder. Lookups fall back to
 * a sentinel instead of throwing: -1 or 0 for the version code, "" or null for names, false for
 * flags. getPackageName feeds getVersionName and isLocalService, and isLocalService pairs it with
 * getPackageNameByUid to test whether a uid maps to this package. getSpecialSystemVersion
 * classifies the OS from two system properties, and SyncCloudApiUtil sends the result as
 * x-phoneOs.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cafebabe.AppContextHolder;
import cafebabe.SystemPropertyUtil;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.List;
import java.util.Locale;

public class PackageUtil {
    /**
     * 获取App版本号
     *
     * @param context Application context
     * @return 版本号
     */
    public static long getAppVersionCode(Context context) {
        // -1 means no context or no package name; past those checks the value becomes 0, which is
        // also what a failed package lookup returns.
        long appVersionCode = -1;
        if (context == null) {
            return appVersionCode;
        }
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return appVersionCode;
        }
        appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // From API 28 (P) the long version code is available; older levels only have the int
            // versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Log's messages carry this version code: logging through Log here would call this again.
            android.util.Log.e("PackageUtil", "getAppVersionCode error");
        }
        return appVersionCode;
    }

    /**
     * 读取 AndroidManifest Application下的Metadata的配置
     *
     * @param context context
     * @param key     key
     * @return metadata的value，读取失败时返回""
     */
    public static String getMateData(Context context, String key) {
        String value = "";
        if (context == null) {
            return value;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return value;
            }
            // GET_META_DATA is required; without it the metaData bundle of the returned
            // ApplicationInfo is null and "" would be returned.
            ApplicationInfo applicationInfo = packageManager
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null || applicationInfo.metaData == null) {
                return value;
            }

            // An absent key gives "", and String.valueOf turns non-string values such as
            // integers into their decimal text.
            Object metaValue = applicationInfo.metaData.get(key);
            value = metaValue == null ? "" : String.valueOf(metaValue);
            // Only the value passes through Log.fuzzy; the key is logged as given.
            Log.info("PackageUtil", "getMateData,", key, " = ", Log.fuzzy(value));
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(true, "PackageUtil", "init channel exception");
        }
        return value;
    }

    /**
     * getPackageName
     *
     * @return String
     */
    public static String getPackageName() {
        // Returns null, not "", when the application context is unset or the lookup fails;
        // isLocalService treats null and empty alike.
        Context context = AppContextHolder.context;
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(true, "PackageUtil", "NameNotFoundException");
            return null;
        }
    }

    /**
     * 通过进程ID获取进程名
     *
     * @param pid pid
     * @return String
     */
    public static String getPackageNameByPid(int pid) {
        // Returns "" when there is no context, no ActivityManager, no process list or no process
        // with this pid; when a pid matches, the first matching entry's process name wins.
        Context context = AppContextHolder.context;
        if (context == null) {
            return "";
        }
        String processName = "";
        ActivityManager activityManager = null;
        Object manager = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager instanceof ActivityManager) {
            activityManager = (ActivityManager) manager;
        }
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    break;
                }
            }
        }
        return processName;
    }

    /**
     * 根据UID获取包名
     *
     * @param uid 应用程序对应的ID
     * @return String
     */
    public static String getPackageNameByUid(int uid) {
        Context context = AppContextHolder.context;
        if (context == null) {
            return "";
        }
        if (context.getPackageManager() == null) {
            return "";
        }
        // getNameForUid can return null for a uid with no package, so callers still need a null
        // check; isLocalService does this through TextUtils.isEmpty.
        return context.getPackageManager().getNameForUid(uid);
    }

    /**
     * 取得Emui版本
     *
     * @return String
     */
    public static String getSpecialSystemVersion() {
        String emuiVersion = SystemPropertyUtil.getProperty("ro.build.version.emui", "");
        // 鸿蒙系统标识符
        String hongmengVersion = SystemPropertyUtil.getProperty("hw_sc.build.platform.version", "");
        // With neither property set, the OS is reported as "Other".
        if (TextUtils.isEmpty(emuiVersion) && TextUtils.isEmpty(hongmengVersion)) {
            return "Other";
        }
        // A non-empty platform-version property alone is enough for "EMUI10.0", whatever the EMUI
        // property holds.
        if (!TextUtils.isEmpty(hongmengVersion)) {
            return "EMUI10.0";
        } else if (emuiVersion.toUpperCase(Locale.ENGLISH).contains("EmotionUI_10")) {
            return "EMUI10.0";
        } else  {
            // Any other non-empty EMUI property ends here as "EMUI10-".
            return "EMUI10-";
        }
    }

    /**
     * 获取版本号
     *
     * @return String
     */
    public static String getVersionName() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return "";
        }
        try {
            // Spaces become underscores, e.g. "12.0 beta" becomes "12.0_beta"; trim then strips
            // only other whitespace at the ends, such as tabs or newlines.
            String version = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version == null) {
                return "";
            }
            if (version.contains(" ")) {
                version = version.replaceAll(" ", "_");
            }
            return version.trim();
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(true, "PackageUtil", "NameNotFoundException");
            return "";
        }
    }

    /**
     * 判断是否是在开发模式中。
     *
     * @return boolean
     */
    public static boolean isDebug() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return false;
        }
        // Reads the debuggable flag the build was packaged with, not whether a debugger is
        // attached.
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * 判断是否是本地应用服务
     *
     * @param uid 应用程序对应的ID
     * @return boolean
     */
    public static boolean isLocalService(int uid) {
        // Both names must be non-empty and equal; a uid owned by another app gives a different
        // name and false, and a failed lookup on either side also gives false.
        String ipcPackageName = getPackageNameByUid(uid);
        String localPackageName = getPackageName();
        if (TextUtils.isEmpty(ipcPackageName) || TextUtils.isEmpty(localPackageName)) {
            return false;
        }
        return TextUtils.equals(ipcPackageName, localPackageName);
    }
}
