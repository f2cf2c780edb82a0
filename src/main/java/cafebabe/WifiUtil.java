package cafebabe;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi helpers of WifiInfoProvider and WifiHelper, under the names these callers use.
 */
public class WifiUtil extends WifiInfoProvider {
    public static final String[] securityCapabilities = WifiHelper.SECURITY_PROTOCOLS;

    public static WifiManager getWifiManager() {
        return getWifiManager(AppContextHelper.getAppContext());
    }

    public static byte[] generateWifiPsk(String password, String ssid) {
        return derivePskKey(password, ssid);
    }

    public static int getAuthType(String securityType) {
        return getEncryptionType(securityType);
    }

    public static int getSecurityType(String capabilities) {
        return getSecurityTypeFromCapabilities(capabilities);
    }

    /**
     * The network id of the device's open access point: the configured one when there is one,
     * else a newly added open network.
     */
    public static int addDeviceApNetwork(WifiManager wifiManager, String ssid, boolean isInitiator) {
        int networkId = WifiHelper.selectNetworkIdForSsid(wifiManager, ssid, isInitiator);
        if (networkId == -1) {
            networkId = wifiManager.addNetwork(WifiHelper.createOpenConfig(ssid));
        }
        return networkId;
    }

    public static void disableCurrentNetwork(Context context, WifiManager wifiManager) {
        disconnectCurrentWifi(context, wifiManager);
    }
}
