/*
 * Reports whether a package is installed by asking the PackageManager for its info. A null context
 * or a NameNotFoundException gives false.
 */
package com.huawei.wallet.hmspass.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            // Flags 0 asks for basic info only, which is enough to prove the package is present.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
