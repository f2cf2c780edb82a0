package cafebabe;

import android.content.Context;

import com.huawei.hilink.framework.kit.utils.PackageUtil;

/**
 * The build type of the running app. This build is a release build: it is neither a beta nor a
 * gray build, and it is a debug build only when its package is debuggable. The no-argument calls
 * are the places where the code once read the build flags; they read nothing now.
 */
public class AppBuildHelper {
    private static final String MARKET_PACKAGE = "com.huawei.appmarket";

    private AppBuildHelper() {
    }

    public static boolean isDebuggable(Context context) {
        return NetworkUtils2.isDebugMode(context);
    }

    public static boolean isDebugMode(Context context) {
        return isDebuggable(context);
    }

    public static boolean isDebugVersion(Context context) {
        return isDebuggable(context);
    }

    /**
     * A beta build is never installed from this source tree.
     */
    public static boolean isBetaBuild(Context context) {
        return false;
    }

    /**
     * Whether the app market that serves plugin versions is installed.
     */
    public static boolean isMarketAvailable(Context context) {
        return PackageUtil.isAppInstalled(context, MARKET_PACKAGE);
    }

    public static void init() {
    }

    public static void initSession() {
    }

    public static void initBuildInfo() {
    }

    public static void checkBuildType() {
    }

    public static void refresh() {
    }

    public static void refreshConfig() {
    }

    public static boolean isDebugVersion() {
        return AppFileUtils.isDebuggable();
    }

    public static boolean isBetaVersion() {
        return false;
    }

    public static boolean isGray() {
        return false;
    }
}
