/*
 * Answers package queries through the PackageManager: whether a package is installed, its version
 * code, and the name of the current process. isHiLinkServiceInstalled reuses isAppInstalled with a
 * fixed package name. getAppVersionCode and isAppInstalled both fetch PackageInfo with no extra
 * flags and treat NameNotFoundException as absence. None of the methods throws for a null context;
 * each returns a fallback value instead.
 */
package com.huawei.hilink.framework.kit.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import com.huawei.hilink.framework.kit.log.Log;

/**
 * 包辅助部件类
 *
 */
public class PackageUtil {
    /**
     * 版本边界值
     */
    public static final int BOUND_VERSION = 19000100;

    /**
     * 版本号使用的分隔符
     */
    public static final String VERSION_DELIMITER = ".";

    /**
     * HILINK相关服务类apk包名
     */
    public static final String HILINK_SERVICE_APK_PACKAGE_NAME = "com.huawei.hilink.framework";

    public static final String TAG = "PackageUtil";

    /**
     * Zero flags ask getPackageInfo for the basic PackageInfo only, which is enough for the
     * version code and presence checks.
     */
    public static final int PACKAGE_FLAG = 0;

    /**
     * 获取app 包的Version code
     *
     * @param context context
     * @param packageName packageName
     * @return version
     */
    public static long getAppVersionCode(Context context, String packageName) {
        // A null context or empty name gives -1, whereas a package that is not installed falls
        // through and gives 0.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                PACKAGE_FLAG);
            // From Android P, getLongVersionCode returns the full 64-bit code including
            // versionCodeMajor; older systems only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(true, TAG, "getAppVersionCode error");
        }
        return versionCode;
    }

    /**
     * getProcessName
     *
     * @param context context
     * @return processName
     */
    public static String getProcessName(Context context) {
        // 系统API直接返回processName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On P and later the static call answers without the context, so a null context still
            // yields a name here.
            return Application.getProcessName();
        }
        if (context == null) {
            return "";
        }
        // 通过ActivityManager查找当前进程的processName
        Object activity = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager manager = null;
        if (activity instanceof ActivityManager) {
            manager = (ActivityManager) activity;
        }
        if (manager == null) {
            return "";
        }

        // Below P, the current process is found by matching its pid against the running app
        // processes; the first match wins, and no match gives an empty string.
        int pid = android.os.Process.myPid();
        // getRunningAppProcesses may return null on some systems, so the result is checked
        // before the loop.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo selected : processes) {
            if (selected != null && selected.pid == pid) {
                return selected.processName;
            }
        }
        return "";
    }

    /**
     * 判断指定包名的app是否安装
     *
     * @param context     上下文
     * @param packageName 需要查询是否安装的app包名
     * @return 如果安装了则返回true, 否则返回false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                context.getPackageManager().getPackageInfo(packageName, PACKAGE_FLAG);
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(true, TAG, "name not found");
        }
        // Presence is judged by whether a PackageInfo was obtained; a NameNotFoundException leaves
        // it null and yields false.
        return packageInfo != null;
    }

    /**
     * 查询hiLink基础安装包是否已安装
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isHiLinkServiceInstalled(Context context) {
        return isAppInstalled(context, HILINK_SERVICE_APK_PACKAGE_NAME);
    }
}
