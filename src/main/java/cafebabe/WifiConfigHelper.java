package cafebabe;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Checks the phone's saved Wi-Fi networks before a multicast config: a hidden saved network with
 * a 32-character SSID that starts with one of the special characters keeps the config from being
 * restored afterwards. Which first characters those are is not in the sources, so the set is
 * empty and no saved network is in the way.
 */
public final class WifiConfigHelper {
    /**
     * The first characters of the SSIDs that break the restore (none known).
     */
    public static final int[] SPECIAL_SSID_CHARS = new int[0];

    private static final int SPECIAL_SSID_LENGTH = 32;

    private WifiConfigHelper() {
    }

    /**
     * Whether the saved networks can be restored after the config: none is a hidden 32-character
     * SSID that starts with a special character. True when the saved networks cannot be read.
     */
    public static boolean isWifiConfigRestoreSuccess(Context context) {
        WifiManager wifiManager = context == null ? null
            : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configurations;
        try {
            configurations = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
        } catch (SecurityException e) {
            configurations = null;
        }
        if (configurations == null) {
            return true;
        }
        for (WifiConfiguration configuration : configurations) {
            String ssid = configuration == null ? null : WifiHelper.removeQuotes(configuration.SSID);
            if (ssid == null || ssid.isEmpty() || !configuration.hiddenSSID || ssid.length() != SPECIAL_SSID_LENGTH) {
                continue;
            }
            for (int specialChar : SPECIAL_SSID_CHARS) {
                if (ssid.charAt(0) == (char) specialChar) {
                    return false;
                }
            }
        }
        return true;
    }
}
