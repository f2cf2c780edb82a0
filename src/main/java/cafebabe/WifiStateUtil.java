package cafebabe;

import android.content.Context;
import android.net.NetworkInfo;

/**
 * The network state helpers of NetworkUtils, under the names these callers use.
 */
public class WifiStateUtil extends NetworkUtils {
    public static boolean isConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isOnWifi(Context context) {
        return isWifiConnected(context);
    }

    public static String stripSsidQuotes(String ssid) {
        return formatSsid(ssid);
    }
}
