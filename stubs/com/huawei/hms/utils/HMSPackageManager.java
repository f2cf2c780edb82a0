// Stand-in for the HMS HMSPackageManager (not served as a jar): only what this app calls.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed HMS Core package.
 */
public final class HMSPackageManager {
    private static final String HMS_PACKAGE_NAME = "com.huawei.hwid";

    private static volatile HMSPackageManager sInstance;

    private final Context mContext;

    private HMSPackageManager(Context context) {
        mContext = context;
    }

    public static HMSPackageManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HMSPackageManager.class) {
                if (sInstance == null) {
                    sInstance = new HMSPackageManager(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    public String getHMSPackageName() {
        return HMS_PACKAGE_NAME;
    }

    /**
     * The version code of HMS Core, or 0 when it is not installed.
     */
    public int getHmsVersionCode() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(HMS_PACKAGE_NAME, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
