package cafebabe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Network checks of {@link NetworkUtils}, and whether the debug-only network settings (test
 * environments, H5 debugging) may be shown: only in a debuggable build.
 */
public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }

    public static boolean isDebugMode(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isSupported(Context context) {
        return isDebugMode(context);
    }

    public static boolean isNetworkSupported(Context context) {
        return isDebugMode(context);
    }
}
