// Stand-in for the HMS PackageManagerHelper (not served as a jar): only what this app calls.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerHelper {
    private final PackageManager mPackageManager;

    public PackageManagerHelper(Context context) {
        mPackageManager = context.getPackageManager();
    }

    /**
     * The version name of the installed package, or "" when it is not installed.
     */
    public String getPackageVersionName(String packageName) {
        try {
            String name = mPackageManager.getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
