package com.huawei.hiscenario;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.multiscreen.DensityUtils;

/**
 * App and package information for the scene module.
 */
public final class AppUtils {
    /**
     * Base URL of the scene cloud, set by HiScenario when the host or the cache supplies it.
     */
    public static String sceneCloudUrl;

    /**
     * Scene-cloud id of the host app, as the cloud login answers it (LoginCloudCallback); scene
     * lists that pick scenes of this app keep only briefs with this id.
     */
    public static String appId;

    private static final String SMART_HOME_PACKAGE = "com.huawei.smarthome";

    private AppUtils() {
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static String getPackageName() {
        Context context = getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    public static String getVersionName(Context context) {
        return context == null ? "" : getAppVersion(context, context.getPackageName());
    }

    /**
     * Version name of an installed package.
     *
     * @return the version name, or "" when the package is not installed
     */
    public static String getAppVersion(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A meta-data value of a package's application, as text.
     *
     * @return the value, or "" when the package or the key is missing
     */
    public static String getMetaData(Context context, String packageName, String key) {
        try {
            ApplicationInfo info =
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted version names part by part as numbers, e.g. "11.2.10" is above "11.2.9". A
     * missing part counts as 0, a non-numeric part as 0, and an empty version is below any other.
     *
     * @return negative, zero or positive as first is below, equal to or above second
     */
    public static int compareVersion(String first, String second) {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return Boolean.compare(!TextUtils.isEmpty(first), !TextUtils.isEmpty(second));
        }
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        int count = Math.max(firstParts.length, secondParts.length);
        for (int i = 0; i < count; i++) {
            long a = i < firstParts.length ? toNumber(firstParts[i]) : 0;
            long b = i < secondParts.length ? toNumber(secondParts[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static long toNumber(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the scene module runs inside the voice assistant app.
     */
    public static boolean isInVAssistant() {
        return "com.huawei.vassistant".equals(getPackageName());
    }

    public static boolean isHuaweiDevice() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isPad() {
        Context context = getAppContext();
        return context != null && DensityUtils.isPad(context);
    }

    /**
     * Whether the scene module runs inside the smart home app (its scene tab and device data).
     */
    public static boolean isSmartHomeApp() {
        return SMART_HOME_PACKAGE.equals(getPackageName());
    }

    /**
     * Whether scenes can be shared with the smart home app: it is the host or it is installed.
     */
    public static boolean isSmartHomeEnabled() {
        Context context = getAppContext();
        return isSmartHomeApp() || (context != null && isAppInstalled(context, SMART_HOME_PACKAGE));
    }

    /**
     * Whether the scene module has its own main page (HiscenarioMainActivity) as the scene list,
     * rather than the host's scene tab reached by a deep link.
     */
    public static boolean isStandaloneApp() {
        return !isSmartHomeApp() && !isInVAssistant();
    }

    /**
     * Whether a navigation bar sits at the side: a pad held in landscape.
     */
    public static boolean isSideNavigation() {
        Context context = getAppContext();
        return isPad() && context.getResources().getConfiguration().orientation
            == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }
}
