package cafebabe;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * The proxy setting of the portal page: the host of the phone the local proxy server runs on,
 * and the HTTP(S) proxy properties the page's web requests take.
 */
public class ProxyConfig {
    private static final String TAG = "kx2";

    private static final String[] HOST_KEYS = {"http.proxyHost", "https.proxyHost"};

    private static final String[] PORT_KEYS = {"http.proxyPort", "https.proxyPort"};

    /**
     * The phone's own address on the Wi-Fi (some Android 7.0 WebViews do not reach "localhost"),
     * or "" when it has none.
     */
    public static String getLocalHost(Context context) {
        if (context == null) {
            return "";
        }
        Object service = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!(service instanceof WifiManager)) {
            return "";
        }
        WifiInfo wifiInfo = ((WifiManager) service).getConnectionInfo();
        int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        if (ip == 0) {
            AppLogger.warn(true, TAG, "no wifi address");
            return "";
        }
        // The address is kept little-endian: its lowest byte is the first part.
        return String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xFF, (ip >> 8) & 0xFF, (ip >> 16) & 0xFF,
            (ip >> 24) & 0xFF);
    }

    public static void apply(String host, int port) {
        for (String key : HOST_KEYS) {
            System.setProperty(key, host);
        }
        for (String key : PORT_KEYS) {
            System.setProperty(key, String.valueOf(port));
        }
    }

    public static void clear() {
        for (String key : HOST_KEYS) {
            System.clearProperty(key);
        }
        for (String key : PORT_KEYS) {
            System.clearProperty(key);
        }
    }
}
