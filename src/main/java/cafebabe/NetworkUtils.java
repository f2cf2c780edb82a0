package cafebabe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * Network state of the phone. Connection, SSID, gateway and type come from {@link WifiInfoProvider};
 * these are the names the callers use, and the few checks it lacks.
 */
public class NetworkUtils extends WifiInfoProvider {
    private static final int TYPE_WIFI = 1;

    private static final String NO_IP = "0.0.0.0";

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Whether any network is switched on and usable, connected or about to be.
     */
    public static boolean isNetworkEnabled(Context context) {
        if (context == null) {
            return false;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) service).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        return isNetworkConnected(context) && getNetworkType(context) == TYPE_WIFI;
    }

    public static boolean isWifiNetwork(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isWifiEnabled(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * True while the phone is joined to a device's own access point ("Hi-..." soft AP).
     */
    public static boolean isDeviceApWifi(Context context) {
        return SecurityHelper.isValidSoftApSsid(getSsid(context));
    }

    /**
     * The SSID without the quotes the platform puts around it.
     */
    public static String formatSsid(String ssid) {
        return WifiHelper.removeQuotes(ssid);
    }

    public static String getSsid(Context context) {
        return formatSsid(getWifiSsid(context));
    }

    public static String getCurrentSsid(Context context) {
        return getSsid(context);
    }

    public static String getNetworkInfo(Context context) {
        return getSsid(context);
    }

    public static String getCurrentNetworkInfo(Context context) {
        return getSsid(context);
    }

    public static String formatMac(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ENGLISH);
    }

    public static String getGatewayAddress(Context context) {
        return getGatewayIp(context);
    }

    public static String getRouterIp(Context context) {
        return getGatewayIp(context);
    }

    /**
     * The phone's Wi-Fi address as dotted text; "0.0.0.0" when there is none.
     */
    public static String getWifiIp(Context context) {
        int ip = getWifiIpAddress(context);
        if (ip == 0 || ip == -1) {
            return NO_IP;
        }
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff,
            (ip >> 24) & 0xff);
    }

    public static String getIpAddress(Context context) {
        return getWifiIp(context);
    }
}
