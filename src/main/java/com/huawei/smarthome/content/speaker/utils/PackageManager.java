/*
 * Reports whether a package is installed by looking it up through the package manager of
 * CommonLibUtil's matched activity. It returns INSTALLED_APP_CODE or NOT_INSTALLED_APP_CODE rather
 * than a boolean.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class PackageManager {
    public static final int INSTALLED_APP_CODE = 1;
    public static final int NOT_INSTALLED_APP_CODE = -1;
    public static final int FLAG = 0;
    public static final String TAG = PackageManager.class.getSimpleName();

    /**
     * checkInstallApp
     *
     * @param packageName packageName
     * @return result
     */
    public static int checkInstallApp(String packageName) {
        Context context = CommonLibUtil.getMatchedActivity();
        // An empty name or a missing matched activity gets the same not-installed code as a
        // package that is really absent.
        if (TextUtils.isEmpty(packageName) || context == null) {
            Log.warn(TAG, "packageName is empty or context is null");
            return NOT_INSTALLED_APP_CODE;
        }
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 requests no extra package details; a NameNotFoundException leaves packageInfo
            // null, which is then reported as not installed.
            packageInfo = packageManager.getPackageInfo(packageName, FLAG);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            Log.warn(TAG, "judge InstallApp packageInfo is null");
        }
        if (packageInfo == null) {
            return NOT_INSTALLED_APP_CODE;
        } else {
            return INSTALLED_APP_CODE;
        }
    }
}
