package cafebabe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Network checks of {@link NetworkUtils}, and whether the debug-only network settings (test
 * environments, H5 debugging) may be shown: only in a debuggable build.
 */
public class NetworkUtils2 {
    private static final String TAG = "NetworkUtils2";

    /**
     * Whether the app had a network at the last {@link #init} or {@link #refreshNetwork}.
     */
    public static volatile boolean sIsNetworkAvailable;

    /**
     * Reads the network state once the main page is up.
     */
    public static void init() {
        refreshNetwork();
    }

    public static void refreshNetwork() {
        sIsNetworkAvailable = isNetworkAvailable(AppContextHelper.getAppContext());
    }

    /**
     * Logs when the last read network state was offline.
     */
    public static void check() {
        if (!sIsNetworkAvailable) {
            AppLogger.warn(true, TAG, "no network at the last refresh");
        }
    }

    /**
     * Logs that a server's certificate or host name was refused.
     */
    public static void notifyTrustRejected() {
        AppLogger.warn(true, TAG, "server trust rejected");
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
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
