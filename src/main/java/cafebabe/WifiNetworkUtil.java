/*
 * Exposes WifiHelper's network helpers under the names its callers use, and adds its own helpers
 * for building WPA-PSK configurations, filtering and describing 2.4 GHz scan results, and reading
 * a saved network's password. Most methods only delegate to an inherited helper.
 * getSecurityNetworkId and findReusableNetworkId make the same call, and so do the connect and
 * reconnect methods. SSIDs are matched in their double-quoted form, the way WifiConfiguration
 * stores them.
 */
package cafebabe;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.deviceadd.device.WifiApInfo;

import java.util.List;
import java.util.Map;

/**
 * The Wi-Fi network helpers of WifiHelper under the names these callers use, and the 2.4 GHz
 * access points found by the last scan.
 */
public class WifiNetworkUtil extends WifiHelper {
    /**
     * The 2.4 GHz access points of the last Wi-Fi scan.
     */
    public static List<WifiApInfo> wifiApInfos;

    public static WifiManager getWifiManager() {
        // The manager is looked up from the application context, so callers need no Context of
        // their own.
        return WifiInfoProvider.getWifiManager(AppContextHelper.getAppContext());
    }

    public static int getOpenNetworkId(WifiManager wifiManager, String ssid, boolean isInitiator) {
        return selectNetworkIdForSsid(wifiManager, ssid, isInitiator);
    }

    public static int getSecurityNetworkId(WifiManager wifiManager, String ssid, String password, String ssidToRemove,
        int preNetworkId) {
        return resolveNetworkId(wifiManager, ssid, password, ssidToRemove, preNetworkId);
    }

    /**
     * This makes the same resolveNetworkId call as getSecurityNetworkId, so both return the same
     * id for the same arguments.
     */
    public static int findReusableNetworkId(WifiManager wifiManager, String ssid, String password, String ssidToRemove,
        int preNetworkId) {
        return resolveNetworkId(wifiManager, ssid, password, ssidToRemove, preNetworkId);
    }

    public static boolean connectWifiByNetworkId2(WifiManager wifiManager, int networkId) {
        return enableNetworkById(wifiManager, networkId);
    }

    /**
     * This makes the same enableNetworkById call as connectWifiByNetworkId2.
     */
    public static boolean reconnectWifiByNetworkId2(WifiManager wifiManager, int networkId) {
        return enableNetworkById(wifiManager, networkId);
    }

    public static void removeNetwork(WifiManager wifiManager, String ssid) {
        removeNetworksWithSsid(wifiManager, ssid);
    }

    public static WifiConfiguration createOpenConfiguration(String ssid) {
        return createOpenConfig(ssid);
    }

    /**
     * A WPA-PSK network with the given password.
     */
    public static WifiConfiguration createWpaConfiguration(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects ASCII SSIDs and keys wrapped in double quotes, so "Home" is
        // stored as "\"Home\"".
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        config.status = WifiConfiguration.Status.ENABLED;
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        // Pairwise traffic allows only CCMP, while the group cipher accepts either CCMP or TKIP.
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        return config;
    }

    public static String stripQuotes(String ssid) {
        return removeQuotes(ssid);
    }

    public static String replaceSecondChar(String basicMac, String targetStr, int position) {
        return replaceMacChar(basicMac, targetStr, position);
    }

    public static boolean is24GHzFrequency(int frequency) {
        // Both bounds are exclusive. Channel 1 (2412) and channel 13 (2472) pass, while 2400 and
        // 2500 themselves fail.
        return frequency > 2400 && frequency < 2500;
    }

    public static boolean isValid24GScanResult(ScanResult scanResult) {
        // A null result, a result outside 2.4 GHz, or one with an empty SSID is rejected.
        return scanResult != null && is24GHzFrequency(scanResult.frequency) && !TextUtils.isEmpty(scanResult.SSID);
    }

    /**
     * The access point of a scan result: whether a saved network has its SSID, its security type,
     * signal level (0 to 4), channel and whether it is the connected one.
     */
    public static WifiApInfo buildWifiApInfo(Map savedNetworks, WifiInfo connectedWifiInfo, ScanResult scanResult) {
        WifiApInfo wifiApInfo = new WifiApInfo();
        wifiApInfo.setSsid(scanResult.SSID);
        wifiApInfo.setBssid(scanResult.BSSID);
        // The saved-network map is expected to be keyed by quoted SSIDs.
        wifiApInfo.setIsHasDefaultPassword(savedNetworks.containsKey("\"" + scanResult.SSID + "\""));
        wifiApInfo.setSecurityType(String.valueOf(WifiInfoProvider.getSecurityTypeFromCapabilities(scanResult.capabilities)));
        // With 5 levels, the RSSI maps to a signal level from 0 to 4.
        wifiApInfo.setSignalLevel(WifiManager.calculateSignalLevel(scanResult.level, 5));
        // Channels are 5 MHz apart starting at 2412. For example, 2412 gives 1 and 2437 gives (25
        // / 5) + 1 = 6.
        wifiApInfo.setChannel((scanResult.frequency - 2412) / 5 + 1);
        // The access point is compared by BSSID, so another access point with the same SSID is not
        // marked as connected.
        wifiApInfo.setIsCurrentConnection(connectedWifiInfo != null
            && TextUtils.equals(connectedWifiInfo.getBSSID(), scanResult.BSSID));
        return wifiApInfo;
    }

    /**
     * The password the phone keeps for a saved network with this SSID (the pre-shared key without
     * its quotes), or "" when the network is not saved or its key cannot be read.
     */
    public static String getSavedPassword(Context context, String ssid) {
        WifiManager wifiManager = WifiInfoProvider.getWifiManager(context);
        if (wifiManager == null || TextUtils.isEmpty(ssid)) {
            return "";
        }
        // The configured-network list can be null, which yields "".
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            return "";
        }
        String quotedSsid = "\"" + ssid + "\"";
        for (WifiConfiguration configuration : configurations) {
            if (configuration != null && TextUtils.equals(configuration.SSID, quotedSsid)
                && !TextUtils.isEmpty(configuration.preSharedKey) && !"*".equals(configuration.preSharedKey)) {
                // The first matching configuration wins, and its stored quotes are removed before
                // the key is returned.
                return removeQuotes(configuration.preSharedKey);
            }
        }
        return "";
    }
}
