/*
 * Answers questions about the device's Wi-Fi through Android's WifiManager and
 * ConnectivityManager: the frequency band, connection state, current SSID, and which security a
 * network uses. Security is read two ways. One matches an SSID against the latest scan results and
 * inspects the capabilities string. The other reads the allowed key management of the saved
 * WifiConfiguration whose network id matches the current connection. Platform SSIDs may be wrapped
 * in double quotes, so replaceQuotation strips them before most name comparisons. Most lookups
 * check ACCESS_WIFI_STATE or ACCESS_NETWORK_STATE first and answer empty string, false, zero or
 * SECURITY_NONE when a permission or service is absent, while isHavePsdKey and its two variants
 * answer true instead.
 */
package com.huawei.smarthome.content.speaker.utils.network;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.PermissionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * wifi 连接工具类
 *
 */
public class WifiConnectUtils {
    /**
     * Security codes returned by getSecurityForHighVersion and getSecurityForLowVersion.
     * SECURITY_PSD comes only from the configuration-based low-version path, and SECURITY_WPA3
     * only from the scan-based high-version path.
     */
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;
    public static final int SECURITY_PSD = 4;
    public static final int SECURITY_WPA3 = 5;
    public static final String TAG = WifiConnectUtils.class.getSimpleName();
    public static final String EMPTY_STRING = "";
    /**
     * Markers searched for with contains in a capabilities string after upper-casing with
     * Locale.ENGLISH, so "WPA-PSK" also matches inside a longer token such as "WPA-PSK-CCMP";
     * "WPA2-PSK" does not contain "WPA-PSK", which is why both are tested.
     */
    public static final String WPA_EAP = "WPA-EAP";
    public static final String WPA_PSK = "WPA-PSK";
    public static final String WPA2_PSK = "WPA2-PSK";
    public static final String WPA3_SAE_PSK = "SAE";
    /**
     * Placeholder name WifiInfo reports when the real SSID is not available; getConnectionWifiSsid
     * treats it like an empty answer and tries other sources.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    public static final String WEP = "WEP";
    public static final String WPA3_OWE_PSK = "OWE";
    public static final String WPA3_SUITE_PSK = "SUITE";
    /**
     * Quote character that WifiInfo and WifiConfiguration wrap plain-text SSIDs in;
     * replaceQuotation and getWifiSsidFromWifiList test for it.
     */
    public static final String SYMBOL_QUOTATION = "\"";

    /**
     * Exclusive MHz bounds used by isSsid5G: 5180 counts as 5 GHz, but 4900 and 5900 themselves do
     * not.
     */
    public static final int LOW_FREQ = 4900;
    public static final int HIGH_FREQ = 5900;
    /**
     * Inclusive MHz bounds used by isSsidFreqTwo: 2412 counts, and so does 3000 itself.
     */
    public static final int WIFI_2G_FREQUENCY_MIN = 2400;
    public static final int WIFI_2G_FREQUENCY_MAX = 3000;
    /**
     * Compared with the integer that isOpenAndroidAp obtains from getWifiApState through
     * reflection.
     */
    public static final int WIFI_AP_STATE_ENABLED = 13;
    public static final int VALID_LEN = 32;
    /**
     * Value String.indexOf returns when the character is absent; getWifiTypeFirstData stops with
     * an empty result on it.
     */
    public static final int ERROR_INDEX = -1;
    public static final int MACRO_SUPPORT_CHAR_MAX = 127;
    public static final int MACRO_SUPPORT_CHAR_MIN = 32;
    /**
     * Offset added to the index of "[" so the extracted text starts after the bracket.
     */
    public static final int SUBSTRING_START = 1;

    /**
     * 判断当前wifi网络是否为2.4G
     *
     * @param wifiFreq wifi频率
     * @return boolean
     */
    public static boolean isSsidFreqTwo(int wifiFreq) {
        // Example: 2437 returns true and 5180 returns false; 0, which getConnectionWifiFrequency
        // returns when nothing is known, also returns false.
        return wifiFreq >= WIFI_2G_FREQUENCY_MIN && wifiFreq <= WIFI_2G_FREQUENCY_MAX;
    }

    /**
     * 依据wifi频率判断当前wifi网络是否为5G
     *
     * @param wifiFreq wifi频率
     * @return boolean
     */
    public static boolean isSsid5G(int wifiFreq) {
        // The two ranges do not overlap, so for any frequency at most one of isSsidFreqTwo and
        // isSsid5G returns true, and 0 makes both false.
        return wifiFreq > LOW_FREQ && wifiFreq < HIGH_FREQ;
    }

    /**
     * 依据SSID进行密码检测
     *
     * @param ssidName SSID
     * @param context content
     * @return 安全类型
     */
    @SuppressLint("MissingPermission")
    public static int getSecurityForHighVersion(Context context, String ssidName) {
        // Every early exit reports SECURITY_NONE, the same code an open network produces.
        if (context == null || TextUtils.isEmpty(ssidName)) {
            Log.warn(TAG, "context == null or ssidName is null");
            return SECURITY_NONE;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || !isHaveWifiPermission(context)) {
            Log.warn(TAG, "wifiManager == null or isHaveWifiPermission is not");
            return SECURITY_NONE;
        }
        // Reads the platform's last cached scan results and does not start a new scan, so a
        // network absent from the last scan is not found.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null || scanResults.isEmpty()) {
            Log.warn(TAG, "scan results is empty");
            return SECURITY_NONE;
        }
        // The first scan result whose unquoted SSID equals ssidName decides the answer; later
        // entries with the same name, such as other access points of that network, are never
        // examined. Entries with no SSID or empty capabilities are skipped before the comparison.
        for (ScanResult sr : scanResults) {
            if (sr == null) {
                continue;
            }
            String ssid = sr.SSID;
            if (ssid == null) {
                continue;
            }
            // Only the scan SSID is unquoted; ssidName is compared exactly and case-sensitively,
            // so a quoted name, such as the raw result of getConnectionWifiSsid, matches nothing.
            ssid = replaceQuotation(ssid);
            String capabilities = sr.capabilities;
            if (TextUtils.isEmpty(capabilities)) {
                continue;
            }

            if (ssid.equals(ssidName)) {
                // Checks run in a fixed order and the first hit wins. Example:
                // "[WPA2-PSK-CCMP][RSN-SAE-CCMP][ESS]" contains SAE but also WPA2-PSK, so
                // isWpa3NotWpa2 is false and the answer is SECURITY_PSK; "[RSN-SAE-CCMP][ESS]"
                // gives SECURITY_WPA3; "[WPA2-EAP-CCMP][ESS]" gives SECURITY_EAP; "[ESS]" alone
                // falls through to SECURITY_NONE.
                String upperCaseCapabilities = capabilities.toUpperCase(Locale.ENGLISH);
                if (isWpa3NotWpa2(upperCaseCapabilities)) {
                    return SECURITY_WPA3;
                } else if (upperCaseCapabilities.contains(WPA_PSK) || upperCaseCapabilities.contains(WPA2_PSK)) {
                    return SECURITY_PSK;
                } else if (upperCaseCapabilities.contains(WPA_EAP) || upperCaseCapabilities.contains("EAP")) {
                    return SECURITY_EAP;
                } else if (upperCaseCapabilities.contains(WEP)) {
                    return SECURITY_WEP;
                }
                return SECURITY_NONE;
            }
        }
        return SECURITY_NONE;
    }

    // true when the capabilities announce WPA3 without a WPA2-PSK fallback
    public static boolean isWpa3NotWpa2(String upperCaseCapabilities) {
        // Either SAE or SUITE in the capabilities counts as WPA3; OWE is enhanced open and needs no
        // password. The argument must already be upper case, because the markers are matched
        // case-sensitively.
        if (upperCaseCapabilities.contains(WPA3_SAE_PSK) || upperCaseCapabilities.contains(WPA3_SUITE_PSK)) {
            Log.info(TAG, "WPA3_PSK");
            if (!upperCaseCapabilities.contains(WPA2_PSK)) {
                Log.info(TAG, "not WPA2-PSK");
                return true;
            }
        }
        // Capabilities with neither SAE nor SUITE, including OWE-only networks, return false; the
        // argument must be non-null because contains is called on it at once.
        return false;
    }

    /**
     * 判断当前WiFi是否为WPA3网络
     *
     * @param context content
     * @return false
     */
    public static boolean isWpa3Wifi(Context context) {
        Log.warn(TAG, "isWpa3Wifi not available");
        return false;
    }

    /**
     * 判断当前WiFi是否为WPA3网络
     *
     * @param context context
     * @param wifiManager wifiManager
     * @return true if wpa3
     */
    @SuppressLint("MissingPermission")
    public static boolean isWpa3WifiForHighVersion(Context context, WifiManager wifiManager) {
        // Precondition: wifiManager is non-null, since it is dereferenced immediately.
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            Log.warn(TAG, "isWpa3WifiForHighVersion info is null");
            return false;
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null || scanResults.isEmpty()) {
            Log.warn(TAG, "scanResults is null");
            return false;
        }
        // The connected SSID is unquoted so it can equal an unquoted scan SSID. The loop only
        // confirms the current network appears in the scan list; getSecurityForHighVersion then
        // repeats its own search and permission check, and any failure there yields SECURITY_NONE
        // and so false. Example: connected to "\"Home\"" with a scan entry "Home" advertising
        // "[RSN-SAE-CCMP]" gives true.
        String ssid = replaceQuotation(info.getSSID());
        for (ScanResult scanResult : scanResults) {
            if (scanResult == null) {
                continue;
            }
            String scanSsid = replaceQuotation(scanResult.SSID);
            if (TextUtils.equals(scanSsid, ssid)) {
                return getSecurityForHighVersion(context, ssid) == SECURITY_WPA3;
            }
        }
        return false;
    }

    /**
     * 依据WIFI配置信息进行密码检测
     *
     * @param wifiConfiguration WIFI配置信息
     * @return 安全类型
     */
    public static int getSecurityForLowVersion(WifiConfiguration wifiConfiguration) {
        // Precondition: wifiConfiguration is non-null. Order decides ties: a WPA_PSK bit wins over
        // EAP bits, and either wins over WEP; the WEP test looks only at whether the first key
        // slot holds a value, not at key management bits.
        if (wifiConfiguration.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
            Log.info(TAG, "SECURITY_PSK");
            return SECURITY_PSK;
        }
        if (wifiConfiguration.allowedKeyManagement.get(KeyMgmt.WPA_EAP)
                || wifiConfiguration.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
            Log.info(TAG, "SECURITY_EAP");
            return SECURITY_EAP;
        }
        if ((wifiConfiguration.wepKeys != null) && (wifiConfiguration.wepKeys.length > 0)
                && (wifiConfiguration.wepKeys[0] != null)) {
            Log.info(TAG, "SECURITY_WEP");
            return SECURITY_WEP;
        }
        // Reached only without PSK, EAP or WEP evidence: any other allowed key management bit
        // yields SECURITY_PSD, and only an empty or NONE-only bit set yields SECURITY_NONE.
        if (isHasPassword(wifiConfiguration)) {
            Log.info(TAG, "SECURITY_PSD");
            return SECURITY_PSD;
        }
        Log.info(TAG, "SECURITY_NONE");
        return SECURITY_NONE;
    }

    // true when any key management other than NONE is allowed
    public static boolean isHasPassword(WifiConfiguration wifiConfiguration) {
        // A null configuration or a null bit set counts as having no password.
        if (wifiConfiguration == null) {
            return false;
        }
        BitSet keyManagement = wifiConfiguration.allowedKeyManagement;
        if (keyManagement == null) {
            return false;
        }
        boolean hasPassword = false;
        // Iterates up to BitSet.size(), the allocated capacity rather than the highest set bit;
        // set bits beyond KeyMgmt.strings are not logged but still count. The first set bit other
        // than NONE ends the loop with true, so {NONE, WPA_PSK} returns true while {NONE} alone
        // returns false.
        for (int i = 0; i < keyManagement.size(); i++) {
            if (keyManagement.get(i)) {
                if (i < KeyMgmt.strings.length) {
                    Log.info(TAG, "index:", KeyMgmt.strings[i]);
                }
                hasPassword = i != KeyMgmt.NONE;
                if (hasPassword) {
                    break;
                }
            }
        }
        return hasPassword;
    }

    /**
     * 获取当前已连接的wifi频率
     *
     * @param context context
     * @return wifi频率
     */
    @SuppressLint("MissingPermission")
    public static int getConnectionWifiFrequency(Context context) {
        // Returns 0 when the context, service, permission or connection info is missing, or when
        // the info has a null MAC address; otherwise the MHz frequency of the current link, ready
        // for isSsidFreqTwo or isSsid5G.
        if (context == null) {
            return 0;
        }
        WifiManager wifiManager = getWifiManager(context);
        WifiInfo info = null;
        if (wifiManager != null && isHaveWifiPermission(context)) {
            info = wifiManager.getConnectionInfo();
        }
        int frequency = 0;
        if (info != null) {
            if (info.getMacAddress() != null) {
                frequency = info.getFrequency();
                Log.info(TAG, "current frequency : ", frequency);
            } else {
                Log.debug(TAG, "getConnectionWiFiInfo(): No WiFi Device");
            }
        }
        return frequency;
    }

    /**
     * 获取当前已连接的wifi名称，如果未连接网络，返回空字符串
     *
     * @param context context
     * @return wifi的名称
     */
    @SuppressLint("MissingPermission")
    public static String getConnectionWifiSsid(Context context) {
        // Tries three sources in order: WifiInfo.getSSID, then the active network's extra info
        // from ConnectivityManager, then the saved configuration matching the current network id.
        // The result keeps any quotes its source added, so callers comparing with a plain name
        // need replaceQuotation.
        if (context == null || !isHaveWifiPermission(context)) {
            return "";
        }
        WifiManager wifiManager = getWifiManager(context);
        WifiInfo info = null;
        if (wifiManager != null) {
            info = wifiManager.getConnectionInfo();
        }
        String ssid = "";
        // A null MAC address is taken to mean no Wi-Fi device, leaving ssid empty so the fallbacks
        // run.
        if (info != null && info.getMacAddress() != null) {
            ssid = info.getSSID();
        }
        if (TextUtils.isEmpty(ssid) || TextUtils.equals(ssid, UNKNOWN_SSID)) {
            // A non-empty ConnectivityManager answer is returned as-is, bypassing the UNKNOWN_SSID
            // check further down.
            String ssidFromConnectivityManager = getWifiSsidFromConnectivityManager(context);
            Log.info(TAG, "getWifiSsidFromConnectivityManager result");
            if (!TextUtils.isEmpty(ssidFromConnectivityManager)) {
                return ssidFromConnectivityManager;
            }
            String ssidFromWifiList = getWifiSsidFromWifiList(context);
            Log.info(TAG, "getWifiSsidFromWifiList result");
            ssid = ssidFromWifiList;
        }
        if (TextUtils.equals(ssid, UNKNOWN_SSID)) {
            Log.warn(TAG, "get wifi ssid error");
            return "";
        }
        return ssid;
    }

    /**
     * Requires a non-null context. Returns null instead of throwing when the service is absent or
     * of another type; unlike getWifiManager, it asks the given context rather than the
     * application context.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService instanceof ConnectivityManager) {
            return (ConnectivityManager) systemService;
        }
        return null;
    }

    /**
     * Looks the Wi-Fi service up on the application context; null means the platform returned no
     * WifiManager.
     */
    public static WifiManager getWifiManager(Context context) {
        Object systemService = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (systemService instanceof WifiManager) {
            return (WifiManager) systemService;
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsidFromConnectivityManager(Context context) {
        if (!isHaveNetworkPermission(context)) {
            return "";
        }
        Log.info(TAG, "getWifiSsidFromConnectivityManager");
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String ssid = "";
        if (networkInfo != null) {
            ssid = networkInfo.getExtraInfo();
        }
        return ssid;
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsidFromWifiList(Context context) {
        if (!isHaveWifiPermission(context)) {
            return "";
        }
        Log.info(TAG, "getWifiSsidFromWifiList");
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null || configuredNetworks.isEmpty()) {
            return "";
        }
        // The first matching configuration wins; with no match ssid stays empty and the method
        // returns the empty string.
        int networkId = info.getNetworkId();
        String ssid = "";
        for (WifiConfiguration configuration : configuredNetworks) {
            if (configuration == null) {
                continue;
            }
            if (configuration.networkId == networkId) {
                ssid = configuration.SSID;
                break;
            }
        }
        if (TextUtils.isEmpty(ssid) || !ssid.startsWith(SYMBOL_QUOTATION)) {
            return "";
        } else {
            return ssid;
        }
    }

    /**
     * 判断当前连接的WLAN是否为员工WIFI
     *
     * @param context context
     * @param wifiName wifi名
     * @return true if wifi is employee
     */
    @SuppressLint("MissingPermission")
    public static boolean isEmployeeWifi(Context context, String wifiName) {
        // Only the first scan result carrying the given unquoted name is examined, and the loop
        // stops there whatever it finds; the answer is true when its capabilities contain EAP.
        // Example: "[WPA2-EAP-CCMP][ESS]" gives true, "[WPA2-PSK-CCMP][ESS]" gives false, and a
        // name absent from the scan list gives false.
        if (context == null || TextUtils.isEmpty(wifiName)) {
            return false;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || !isHaveWifiPermission(context)) {
            return false;
        }
        boolean isEmployeeWifi = false;
        for (ScanResult scanResult : getScanResults(wifiManager)) {
            String scanSsid = scanResult.SSID;
            if (scanSsid == null || !replaceQuotation(scanSsid).equals(wifiName)) {
                continue;
            }
            String capabilities = scanResult.capabilities;
            Log.info(TAG, "check is Employee Wifi");
            if (!TextUtils.isEmpty(capabilities) && capabilities.toUpperCase(Locale.ENGLISH)
                    .contains("EAP")) {
                Log.info(TAG, "Wifi is employee");
                isEmployeeWifi = true;
            }
            break;
        }
        return isEmployeeWifi;
    }

    /**
     * 当前WLAN网络的类型
     *
     * @param context context
     * @param ssidName wifi名
     * @return [WPA2-PSK-CCMP][ESS]
     */
    public static String getWlanType(Context context, String ssidName) {
        // Returns the raw capabilities string of the first scan result whose unquoted SSID equals
        // ssidName, in the platform's own case and format, or the empty string when nothing
        // matches or a precondition fails.
        if (context == null || TextUtils.isEmpty(ssidName)) {
            Log.warn(TAG, "context is null or wifiName is null in getWlanType");
            return "";
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || !isHaveWifiPermission(context)) {
            Log.warn(TAG, "getWlanType wifiManager is null");
            return "";
        }
        for (ScanResult scanResult : getScanResults(wifiManager)) {
            if (scanResult == null) {
                continue;
            }
            String ssid = scanResult.SSID;
            if (ssid == null) {
                continue;
            }
            if (replaceQuotation(ssid).equals(ssidName)) {
                return scanResult.capabilities;
            }
        }
        Log.info(TAG, "default value in getWlanType");
        return "";
    }

    /**
     * 当前WLAN网络的类型的第一个分组值
     *
     * @param context context
     * @param wifiName wifi名
     * @return 第一个分组的值，eg：WPA2-PSK-CCMP
     */
    public static String getWifiTypeFirstData(Context context, String wifiName) {
        // Extracts the text inside the first bracket pair. Example: "[WPA2-PSK-CCMP][ESS]" has "["
        // at 0 and "]" at 14, start becomes 1, and substring(1, 14) is "WPA2-PSK-CCMP"; "[]" gives
        // start 1 and end 1, so start < end fails and the empty string is returned.
        String data = getWlanType(context, wifiName);
        if (TextUtils.isEmpty(data)) {
            Log.warn(TAG, "data is empty");
            return "";
        }
        int start = data.indexOf("[");
        if (start == ERROR_INDEX) {
            return "";
        }
        // indexOf searches from index 0, so a "]" that appears before the first "[" leaves end
        // below start and the result empty.
        int end = data.indexOf("]");
        if (end == ERROR_INDEX) {
            return "";
        }
        start = start + SUBSTRING_START;
        if (end < data.length() && start < data.length() && start < end) {
            return data.substring(start, end);
        }
        Log.info(TAG, "default value in getWifiTypeFirstData");
        return "";
    }

    /**
     * 判断Wifi是否开启
     *
     * @param context content
     * @return 若mWifiManager不为null且当前Wifi状态为开启，返回true
     */
    public static boolean isWifiOpened(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = getWifiManager(context);
        // Reports whether the Wi-Fi radio is switched on, not whether a network is joined; a
        // missing service gives false.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 判断WiFi是否已经连接好
     *
     * @param context context
     * @return 连接成功为true
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null || !isHaveNetworkPermission(context)) {
            Log.warn(TAG, "isWifiConnected check fail, manager is null or have no permission");
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Needs both an active network and NetworkUtil.getConnectedType() equal to TYPE_WIFI
        // before the detailed state is examined.
        if (networkInfo == null || NetworkUtil.getConnectedType() != ConnectivityManager.TYPE_WIFI) {
            return false;
        }
        NetworkInfo.DetailedState state = networkInfo.getDetailedState();
        Log.info(TAG, "====wifi getState:", state);
        try {
            // CONNECTED counts, and so do VERIFYING_POOR_LINK and CAPTIVE_PORTAL_CHECK, so a link
            // still being checked or held by a captive portal is reported as connected. The
            // NoSuchFieldError catch covers a runtime whose enum lacks one of these constants;
            // that path returns false.
            if (state == NetworkInfo.DetailedState.CONNECTED) {
                Log.info(TAG, "====wifi has been connected ====");
                return true;
            }
            if (state == NetworkInfo.DetailedState.VERIFYING_POOR_LINK
                    || state == NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK) {
                Log.info(TAG, "====wifi has been connected ====");
                return true;
            }
        } catch (NoSuchFieldError ignored) {
            Log.error(TAG, "isWifiConnected error");
        }
        return false;
    }

    /**
     * 判断WiFi是否已经连接好
     *
     * @param cm manager
     * @return 连接成功为true
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnectedForHighVersion(ConnectivityManager cm) {
        if (cm == null) {
            return false;
        }
        // Needs no context and checks no permission itself; any null along the way means false.
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return false;
        }
        // NET_CAPABILITY_INTERNET means the network is meant to reach the internet, not that
        // access has been validated; NetworkUtil must also report Wi-Fi for a true answer.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && NetworkUtil.getConnectedType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 当前WLAN网络是否需要密码
     *
     * @param context context
     * @param ssidName wifi名
     * @return true need key
     */
    @SuppressLint("MissingPermission")
    public static boolean isHaveKey(Context context, String ssidName) {
        // A null context, empty name, missing service or missing permission gives false, but a
        // name absent from the scan list falls through to true at the end.
        if (context == null || TextUtils.isEmpty(ssidName)) {
            Log.error(TAG, "context == null or ssidName is null");
            return false;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || !isHaveWifiPermission(context)) {
            Log.error(TAG, "wifiManager == null or isHaveWifiPermission is not");
            return false;
        }
        List<ScanResult> scanResultsList = getScanResults(wifiManager);
        String ssid;
        String capabilities;
        for (ScanResult sr : scanResultsList) {
            String ssidStr = sr.SSID;
            if (ssidStr == null) {
                continue;
            }
            ssid = replaceQuotation(ssidStr);
            Log.debug(TAG, "ssid :" + CommonLibUtil.fuzzyData(ssid));
            // Only the first scan result with the unquoted name decides: any WPA or WPA2 PSK, EAP,
            // WEP or SAE marker means a key is needed, while capabilities such as "[ESS]" or
            // "[RSN-OWE-CCMP][ESS]" return false.
            if (ssid.equals(ssidName)) {
                capabilities = sr.capabilities.toUpperCase(Locale.ENGLISH);
                if (capabilities.contains(WPA_PSK) || capabilities.contains(WPA_EAP)
                        || capabilities.contains(WEP) || capabilities.contains(WPA2_PSK)
                        || capabilities.contains(WPA3_SAE_PSK) || capabilities.contains("EAP")) {
                    Log.debug(TAG, "Have Key");
                } else {
                    return false;
                }
                return true;
            }
        }
        Log.debug(TAG, "default return have key");
        return true;
    }

    /**
     * The last scan results, or an empty list when the platform gives none.
     */
    private static List<ScanResult> getScanResults(WifiManager wifiManager) {
        List<ScanResult> scanResults = wifiManager.getScanResults();
        // Lets the for-each loops in isEmployeeWifi, getWlanType, isHaveKey and isWepEncryption
        // iterate over the result without a null check.
        return scanResults == null ? Collections.<ScanResult>emptyList() : scanResults;
    }

    /**
     * 判断是否开启Android AP
     *
     * @param context content
     * @return true 开启 false 关闭
     */
    public static boolean isOpenAndroidAp(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = getWifiManager(context);
        int stateIndex = 0;
        try {
            // getWifiApState is called through reflection; a failed lookup or call, or a
            // non-Integer result, leaves stateIndex at 0, which never equals
            // WIFI_AP_STATE_ENABLED, so the answer is false.
            Method method = WifiManager.class.getMethod("getWifiApState");
            Object object = method.invoke(wifiManager);
            if (object instanceof Integer) {
                stateIndex = (Integer) object;
            }
            Log.debug(TAG, "stateIndex", stateIndex);

        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException error) {
            Log.error(TAG, "isOpenAndroidAp error");
        }
        return stateIndex == WIFI_AP_STATE_ENABLED;
    }

    /**
     * 判断WiFi是否使用的是WEP加密方式
     *
     * @param context content
     * @param wifiName wifiName
     * @return boolean
     */
    @SuppressLint("MissingPermission")
    public static boolean isWepEncryption(Context context, String wifiName) {
        if (context == null || TextUtils.isEmpty(wifiName)) {
            return false;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || !isHaveWifiPermission(context)) {
            return false;
        }

        boolean isWepEncryption = false;
        // Same first-match scan as isEmployeeWifi, testing for WEP instead of EAP: "[WEP][ESS]"
        // gives true, and a name absent from the scan list gives false.
        for (ScanResult scanResult : getScanResults(wifiManager)) {
            String scanSsid = scanResult.SSID;
            if (scanSsid == null || !replaceQuotation(scanSsid).equals(wifiName)) {
                continue;
            }
            String capabilities = scanResult.capabilities;
            Log.info(TAG, "isWepEncryption, capabilities");
            if (!TextUtils.isEmpty(capabilities) && capabilities.toUpperCase(Locale.ENGLISH).contains(WEP)) {

                isWepEncryption = true;
            }
            break;
        }
        return isWepEncryption;
    }

    /**
     * 判断网络是否连接
     *
     * @param context content
     * @return true是有网络 false是没网络
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // Covers any transport, not only Wi-Fi; without ACCESS_NETWORK_STATE networkInfo stays
        // null and the answer is false.
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = null;
        if (isHaveNetworkPermission(context)) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * 判断WIFI是否有秘钥
     *
     * @param context content
     * @return true有秘钥 false没有秘钥
     */
    public static boolean isHavePsdKey(Context context) {
        // Every failure answers true, the same as a protected network. The Wi-Fi service is looked
        // up on the given context rather than through getWifiManager's application context before
        // delegating to the configuration-based check.
        if (context == null || !isHaveWifiPermission(context)) {
            Log.error(TAG, "isHavePsdKey context is null");
            return true;
        }
        Object wifiManagerObject = context.getSystemService(Context.WIFI_SERVICE);
        if (!(wifiManagerObject instanceof WifiManager)) {
            Log.error(TAG, "isHavePsdKey object mWifiManager is null");
            return true;
        }
        WifiManager wifiManager = (WifiManager) wifiManagerObject;
        return isHavePsdKeyForLowVersion(wifiManager);
    }

    @SuppressLint("MissingPermission")
    public static boolean isHavePsdKeyForLowVersion(WifiManager wifiManager) {
        // Only a saved configuration matching the current connection by both unquoted SSID and
        // network id can produce false, and only when getSecurityForLowVersion reports
        // SECURITY_NONE. Example: connected to id 3 "\"Cafe\"" with a saved open configuration id
        // 3 "\"Cafe\"" gives false; no match, or a secured match, ends in true.
        if (wifiManager == null) {
            return true;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            Log.error(TAG, "isHavePsdKey info is null");
            return true;
        }
        List<WifiConfiguration> wifiConfigList = wifiManager.getConfiguredNetworks();
        if (wifiConfigList == null || wifiConfigList.size() == 0) {
            Log.error(TAG, "isHavePsdKey wifiConfigList is null");
            return true;
        }
        int size = wifiConfigList.size();
        String ssid = replaceQuotation(info.getSSID());
        for (int i = 0; i < size; i++) {
            WifiConfiguration wifiConfiguration = wifiConfigList.get(i);
            String configSsid = replaceQuotation(wifiConfiguration.SSID);
            if (ssid.equals(configSsid) && info.getNetworkId() == wifiConfiguration.networkId) {
                if (getSecurityForLowVersion(wifiConfiguration) == SECURITY_NONE) {
                    Log.info(TAG, "indicating no password");
                    return false;
                }
            }
        }
        Log.info(TAG, "indicating have password");
        return true;
    }

    @SuppressLint("MissingPermission")
    public static boolean isHavePsdKeyForHighVersion(Context context, WifiManager wifiManager) {
        // Scan-based counterpart of isHavePsdKeyForLowVersion: every failure or lack of a match
        // answers true.
        if (context == null || wifiManager == null) {
            Log.warn(TAG, "context or wifiManager is null");
            return true;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            Log.warn(TAG, "isHavePsdKey info is null");
            return true;
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null || scanResults.isEmpty()) {
            Log.warn(TAG, "scanResults is null");
            return true;
        }
        String ssid = replaceQuotation(info.getSSID());
        for (ScanResult scanResult : scanResults) {
            if (scanResult == null) {
                continue;
            }
            String scanSsid = replaceQuotation(scanResult.SSID);
            // An empty connected SSID never matches, so that case ends in true. Once the SSID is
            // found, getSecurityForHighVersion decides; it checks the Wi-Fi permission itself and
            // reports SECURITY_NONE on failure, which makes this method return false.
            if (!ssid.isEmpty() && ssid.equals(scanSsid)) {
                return getSecurityForHighVersion(context, ssid) != SECURITY_NONE;
            }
        }
        return true;
    }

    public static boolean isHaveWifiPermission(@NonNull Context context) {
        String[] arrays = new String[]{permission.ACCESS_WIFI_STATE,};
        // Checked against the application context through PermissionManager; the WifiManager reads
        // in most methods are gated on this result.
        return PermissionManager.isSelfPermissionGranted(context.getApplicationContext(), arrays);
    }

    public static boolean isHaveNetworkPermission(@NonNull Context context) {
        // Same check for ACCESS_NETWORK_STATE, gating the ConnectivityManager reads in
        // isWifiConnected, isNetworkConnected and getWifiSsidFromConnectivityManager.
        String[] arrays = new String[]{permission.ACCESS_NETWORK_STATE};
        return PermissionManager.isSelfPermissionGranted(context.getApplicationContext(), arrays);
    }

    /**
     * 去除SSID左右的引号
     *
     * @param ssid wifi ssid or name
     * @return wifi ssid
     */
    public static String replaceQuotation(String ssid) {
        // Null or empty input gives the empty string, so callers may pass an SSID that could be
        // null.
        if (TextUtils.isEmpty(ssid)) {
            return EMPTY_STRING;
        }
        // Strips one quote from each end only when both ends have one: "\"Home\"" becomes "Home",
        // while "Home" and "\"Home" are returned unchanged.
        if (ssid.startsWith(SYMBOL_QUOTATION) && ssid.endsWith(SYMBOL_QUOTATION)) {
            return ssid.substring(1, ssid.length() - 1);
        } else {
            return ssid;
        }
    }
}
