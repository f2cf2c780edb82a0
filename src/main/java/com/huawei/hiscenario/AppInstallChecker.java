package com.huawei.hiscenario;

import android.content.Context;

/**
 * Checks installed packages for entries that name several packages.
 */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    /**
     * Whether every one of the packages is installed.
     */
    public static boolean areAllInstalled(String[] packageNames, Context context) {
        for (String packageName : packageNames) {
            if (!AppUtils.isAppInstalled(context, packageName.trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether at least one of the packages (alternatives of one entry) is installed.
     */
    public static boolean checkInstalled(String[] packageNames, Context context) {
        for (String packageName : packageNames) {
            if (AppUtils.isAppInstalled(context, packageName.trim())) {
                return true;
            }
        }
        return false;
    }
}
