/*
 * Provides static Wi-Fi helpers on Android's WifiManager. They find an SSID in the scan results
 * from BSSID arithmetic, check band, security and connection state, build WifiConfiguration
 * objects, and find, remove, add and enable saved networks. The class holds no mutable state: each
 * method takes a WifiManager as a parameter or fetches it through AppContext2.getWifiService(). A
 * typical connect path is selectNetworkIdForSsid or resolveNetworkId choosing an id, addNetwork
 * when none fits, then enableNetworkById. SSID comparisons go through isSameSsid or removeQuotes
 * because saved configurations hold SSIDs wrapped in double quotes. On SDK levels below O, each
 * successful add or remove is followed by saveConfiguration.
 */
package cafebabe;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.BitSet;
import java.util.List;
import java.util.Locale;

/**
 * Wifi辅助类
 */
public class WifiHelper {
    /**
     * Tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "g73";

    /**
     * isSsidOpen searches ScanResult.capabilities for each entry as a plain substring, and any
     * single hit counts as supported, so the order of entries does not change the result.
     */
    public static final String[] SECURITY_PROTOCOLS = {
        "WPA2-PSK",
        "WPA2-EAP",
        "RSN-PSK",
        "WPA-PSK",
        "WPA-EAP",
        "WEP",
        "RSN-SAE",
        "SAE"
    };

    /**
     * 由Mac地址获取SSID，代替 {@link android.net.wifi.WifiInfo#getSSID()}。
     *
     * @param wifiManager WIFI管理句柄
     * @param currBssid   BSSID
     * @return wifi对应的ssid
     */
    public static String findSsidByBssid(WifiManager wifiManager, String currBssid) {
        // A null manager or empty BSSID yields the empty string rather than null, the same value
        // as "not found".
        if (wifiManager == null || TextUtils.isEmpty(currBssid)) {
            Logger2.warnLog(true, TAG, "input is null");
            return "";
        }

        Logger2.infoLog(true, TAG, "getCurrentSsid bssid ", LogMasker.maskText(currBssid));

        // A null or empty scan list also ends the search with the empty string.
        List<ScanResult> scanResultList = wifiManager.getScanResults();
        if (scanResultList == null || scanResultList.isEmpty()) {
            return "";
        }

        // 根据BSSID减1/2/3后的值匹配扫描结果中的SSID
        String checkStr = currBssid.replaceAll(":", "");
        long currBssidHex;
        try {
            // The BSSID must be hex digits once colons are removed. Twelve digits are 48 bits and
            // fit in a long, while any other separator or character makes parseLong throw and the
            // method return the empty string.
            currBssidHex = Long.parseLong(checkStr, 16);
        } catch (NumberFormatException e) {
            Logger2.errorLog(true, TAG, "getCurrentSsid parse ssid fail");
            return "";
        }
        // Builds the three candidate BSSIDs one, two and three below the given one. For example
        // 00:11:22:33:44:58 parses to 0x1122334458, and minus one gives "1122334457", whose
        // leading zeros toHexString drops.
        StringBuilder bssidHex16 = new StringBuilder(Long.toHexString(currBssidHex - 1));
        StringBuilder bssidHex26 = new StringBuilder(Long.toHexString(currBssidHex - 2));
        StringBuilder bssidHex36 = new StringBuilder(Long.toHexString(currBssidHex - 3));
        // The pad count comes from the minus-one candidate only, and the same number of zeros goes
        // in front of all three. In the example, 10 digits get two zeros each, giving
        // "001122334457".
        int bassLen = bssidHex16.length();
        for (int baseI = 0; baseI < 12 - bassLen; baseI++) {
            // insert(0, 0) inserts the int 0, which appears as the character '0'.
            bssidHex16.insert(0, 0);
            bssidHex26.insert(0, 0);
            bssidHex36.insert(0, 0);
        }
        String ssid = "";
        for (ScanResult scanResult : scanResultList) {
            // Results for which AddDeviceInfoFactory.matchesHiLinkSsid returns true are skipped.
            // Because toHexString gives lowercase digits and equals is case-sensitive, only scan
            // BSSIDs written in lowercase can match.
            if (scanResult != null && !AddDeviceInfoFactory.matchesHiLinkSsid(scanResult.SSID)) {
                String checkBssid = scanResult.BSSID.replaceAll(":", "");
                Logger2.infoLog(true, TAG, "getCurrentSsid checkBssid ", LogMasker.maskText(checkBssid));
                // A minus-three match returns at once. A minus-one or minus-two match only records
                // the SSID and the loop goes on, so the last such match in list order wins unless
                // a minus-three match appears anywhere in the list.
                if (checkBssid.equals(bssidHex16.toString())) {
                    ssid = scanResult.SSID;
                } else if (checkBssid.equals(bssidHex26.toString())) {
                    ssid = scanResult.SSID;
                } else if (checkBssid.equals(bssidHex36.toString())) {
                    return scanResult.SSID;
                } else {
                    Logger2.infoLog(true, TAG, "not needed ssid");
                }
            }
        }
        Logger2.infoLog(true, TAG, "item checkSsid return ssid:", LogMasker.maskText(ssid));
        // Returns the empty string when no candidate matched.
        return ssid;
    }

    /**
     * MBB设备获取主路由器SSID，将BSSID第二位十六进制字符替换为其前两位的字符后作为另一个BSSID进行匹配。
     *
     * @param wifiManager WIFI管理句柄
     * @param basicMac    BSSID
     * @param mbbSsid     需要排除的ssid
     * @return 返回设备wifi的ssid
     */
    public static String findMbbSsid(WifiManager wifiManager, String basicMac, String mbbSsid) {
        // Both guards return the empty string, so callers cannot tell a bad argument from no
        // match.
        if (wifiManager == null) {
            Logger2.warnLog(true, TAG, "getCurrentMbbSsid wifiManager is null");
            return "";
        }
        if (TextUtils.isEmpty(basicMac) || TextUtils.isEmpty(mbbSsid)) {
            Logger2.warnLog(true, TAG, "getCurrentMbbSsid invalid param");
            return "";
        }

        // Hex digit lookup in uppercase; the lowercase copy of it serves MACs written in
        // lowercase.
        String char73Position = "0123456789ABCDEF";

        // 计算另一个BSSID
        String otherBass = basicMac;
        // Inputs shorter than two characters keep otherBass equal to basicMac, so only the
        // original BSSID is searched.
        if (basicMac != null && basicMac.length() >= 2) {
            char secondChar = basicMac.charAt(1);
            // The second MAC character is looked up in both tables. Digits have the same index in
            // both, so the lowercase branch is reached only for 'a' to 'f'.
            int posChar37 = char73Position.indexOf(secondChar);
            int posChar3 = char73Position.toLowerCase(Locale.ENGLISH).indexOf(secondChar);
            // For a digit at index two or more, replaceMacChar swaps in the digit two places
            // lower. For example "A6..." becomes "A4..." and "3a..." becomes "38...", while '0'
            // and '1' leave otherBass unchanged.
            if (posChar37 >= 2) {
                otherBass = replaceMacChar(basicMac, char73Position, posChar37);
            } else if (posChar3 >= 2) {
                otherBass = replaceMacChar(basicMac, char73Position.toLowerCase(Locale.ENGLISH), posChar3);
            }
        }

        Logger2.infoLog(false, TAG, "getCurrentMbbSsid mBasicMac ", LogMasker.maskText(basicMac));
        Logger2.infoLog(false, TAG, "checkOtherBassid otherBass ", LogMasker.maskText(otherBass));

        List<ScanResult> scanResultList = wifiManager.getScanResults();
        if (scanResultList == null || scanResultList.isEmpty()) {
            return "";
        }
        String ssid = "";
        for (ScanResult scanResult : scanResultList) {
            if (scanResult == null) {
                continue;
            }
            // Only the scan BSSID has its colons stripped, so basicMac must be passed without
            // colons. The comparison itself ignores case.
            String checkBssid = scanResult.BSSID.replaceAll(":", "");
            Logger2.infoLog(false, TAG, "getCurrentMbbSsid checkBssid ", LogMasker.maskText(checkBssid));
            if (!(checkBssid.equalsIgnoreCase(basicMac) || checkBssid.equalsIgnoreCase(otherBass))) {
                continue;
            }
            String checkSsidStr = scanResult.SSID;
            // A result whose SSID equals mbbSsid exactly is skipped. The first other result on
            // either BSSID wins and ends the loop.
            if (mbbSsid.equals(checkSsidStr)) {
                continue;
            }
            ssid = scanResult.SSID;
            break;
        }
        return ssid;
    }

    /**
     * Precondition: position is at least 2 and less than targetStr.length() + 2, or charAt throws.
     * Only index 1 of the MAC is replaced, and a MAC shorter than two characters comes back
     * unchanged.
     */
    public static String replaceMacChar(String basicMac, String targetStr, int position) {
        char targetChar = targetStr.charAt(position - 2);
        char[] basicMacArray = basicMac.toCharArray();
        if (basicMacArray.length >= 2) {
            basicMacArray[1] = targetChar;
        }
        return new String(basicMacArray);
    }

    /**
     * 是否是2.4G网络，通过获取当前的网络的频率来确定，而不是根据SSID的名称
     *
     * @param ssid    ssid
     * @param context 上下文
     * @return 是否是2.4G网络
     */
    public static boolean is24GhzNetwork(String ssid, Context context) {
        // The context is only null-checked; the WifiManager always comes from AppContext2.
        if (context == null) {
            Logger2.warnLog(true, TAG, "isWifi2Dot4G invalid context");
            return false;
        }
        WifiManager wifiManager = AppContext2.getWifiService();
        if (wifiManager == null) {
            Logger2.warnLog(true, TAG, "wifiManager is null.");
            return false;
        }

        List<ScanResult> list = wifiManager.getScanResults();
        if (list != null && list.size() > 0) {
            for (ScanResult scanResult : list) {
                if (scanResult == null) {
                    continue;
                }

                boolean isContainSsid = isSameSsid(ssid, scanResult.SSID);
                int frequency = scanResult.frequency;
                // The 2.4 GHz band is taken as 2400 to 2999 MHz, so 2437 counts and 5180 does not.
                boolean isIn2Dot4G = frequency >= 2400 && frequency < 3000;
                // Returns true at the first result with the same SSID, ignoring one pair of
                // surrounding quotes, that is on 2.4 GHz. If a result has the SSID but on another
                // band, the loop keeps looking.
                if (isContainSsid && isIn2Dot4G) {
                    Logger2.infoLog(true, TAG, "get frequency from scanResults");
                    return true;
                }
            }
            // Falls back to the current connection's frequency whether or not that connection is
            // on the given SSID. A target seen only at 5 GHz still yields true while the device is
            // connected elsewhere at 2412 MHz.
            return isConnectionIn24Ghz(wifiManager);
        }
        return isConnectionIn24Ghz(wifiManager);
    }

    /**
     * wifiManager must be non-null, because getConnectionInfo is called without a check. The same
     * 2400 to 2999 MHz range applies to WifiInfo.getFrequency, which is in MHz.
     */
    public static boolean isConnectionIn24Ghz(WifiManager wifiManager) {
        WifiInfo info = null;
        info = wifiManager.getConnectionInfo();
        if (info != null && info.getFrequency() >= 2400 && info.getFrequency() < 3000) {
            Logger2.infoLog(true, TAG, "get frequency from ConnectionInfo");
            return true;
        }
        return false;
    }

    /**
     * wifi是否开启，通过wifiManager判断
     *
     * @param context 上下文
     * @return 是否开启
     */
    public static boolean isWifiEnabled(Context context) {
        // Returns false both for a null context and for a missing WifiManager, the same value as
        // Wi-Fi being off.
        if (context == null) {
            Logger2.warnLog(true, TAG, "isWifiEnable invalid context");
            return false;
        }
        WifiManager wifiManager = AppContext2.getWifiService();
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        } else {
            Logger2.warnLog(true, TAG, "wifiManager is null.");
            return false;
        }
    }

    /**
     * 判断输入的SSID的加密方式是否在支持列表中，未获取到加密方式时也返回true
     *
     * @param context 上下文
     * @param ssid    ssid
     * @return 加密方式是否受支持
     */
    public static boolean isSsidOpen(Context context, String ssid) {
        // The result reads as "security supported". A null context or SSID counts as supported,
        // and false comes only when a matching scan result has capabilities that contain none of
        // SECURITY_PROTOCOLS.
        if (context == null || ssid == null) {
            return true;
        }
        WifiManager wifiManager = AppContext2.getWifiService();
        String wifiKey = "";
        if (wifiManager != null) {
            List<ScanResult> list = wifiManager.getScanResults();
            // The input SSID goes through WifiStateUtil.stripSsidQuotes, while scan SSIDs are
            // compared exactly as reported.
            String wifiSsid = WifiStateUtil.stripSsidQuotes(ssid);
            // As in the other scan helpers, a null result from getScanResults is checked before
            // calling isEmpty.
            if (list != null && !list.isEmpty()) {
                String checkSsid = "";
                String capabilities = "";
                for (ScanResult scanResult : list) {
                    if (scanResult == null) {
                        continue;
                    }
                    checkSsid = scanResult.SSID;
                    // The first scan result whose SSID equals the WifiStateUtil.b form of the input
                    // decides the capabilities string.
                    if (checkSsid != null && checkSsid.equals(wifiSsid)) {
                        capabilities = scanResult.capabilities;
                        Logger2.infoLog(true, TAG, "capabilities: ", capabilities);
                        AppLogger.info(true, TAG, "add_device| wifiKey");
                        wifiKey = capabilities;
                        break;
                    }
                }
            }
        } else {
            Logger2.warnLog(true, TAG, "wifiManager is null.");
        }

        Logger2.infoLog(true, TAG, "wifiKey = ", wifiKey);
        // An empty wifiKey counts as supported. That covers no manager, no scan results, no
        // matching SSID, or empty capabilities.
        if (TextUtils.isEmpty(wifiKey)) {
            return true;
        }
        // For example "[WPA2-PSK-CCMP][ESS]" contains WPA2-PSK and yields true, while an open
        // network's "[ESS]" matches nothing and yields false.
        for (String protocol : SECURITY_PROTOCOLS) {
            if (wifiKey.contains(protocol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前是否连接该wifi
     *
     * @param wifiManager wifiManager
     * @param ssid        ssid
     * @param context     上下文
     * @return 是否连接到 ssid对应的wifi
     */
    public static boolean isConnectedToSsid(WifiManager wifiManager, String ssid, Context context) {
        boolean isConnected = false;
        // Connection state is checked first through WifiStateUtil.isOnWifi; only when that holds
        // is the connection's SSID compared, ignoring surrounding quotes.
        isConnected = WifiStateUtil.isOnWifi(context);
        if (isConnected) {
            if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
                isConnected = false;
                Logger2.warnLog(true, TAG, "wifiManager or connection info is null.");
            } else {
                // getConnectionInfo is called twice; the null check above applies to the first
                // call.
                isConnected = isSameSsid(wifiManager.getConnectionInfo().getSSID(), ssid);
            }
        }
        // Returns exactly isConnected.
        if (!isConnected) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * wifi是否使用中
     *
     * @param ssid ssid
     * @return 是否使用
     */
    public static boolean isSsidInUse(String ssid) {
        // Uses the global context and WifiManager from AppContext2 with the same logic as
        // isConnectedToSsid.
        WifiManager wifiManager = AppContext2.getWifiService();
        Context context = AppContext2.getGlobalContext();
        return isConnectedToSsid(wifiManager, ssid, context);
    }

    /**
     * Check whether two SSID are the same
     *
     * @param ssid1 ssid1
     * @param ssid2 ssid2
     */
    public static boolean isSameSsid(String ssid1, String ssid2) {
        // A null or empty value on either side gives false, so two empty SSIDs are not treated as
        // equal.
        if (TextUtils.isEmpty(ssid1) || TextUtils.isEmpty(ssid2)) {
            return false;
        }

        char[] ssidArray1 = ssid1.toCharArray();
        char[] ssidArray2 = ssid2.toCharArray();

        // Each side is handled on its own: only when isQuoted holds is the string passed through
        // StringUtils2.trimEnds(…, 1, 1); otherwise it is compared as is.
        final String newSsid1 = isQuoted(ssidArray1) ? StringUtils2.trimEnds(ssid1, 1, 1) : ssid1;
        final String newSsid2 = isQuoted(ssidArray2) ? StringUtils2.trimEnds(ssid2, 1, 1) : ssid2;

        return newSsid1.equals(newSsid2);
    }

    /**
     * 判断SSID是否被引号包裹
     */
    public static boolean isQuoted(char[] ssidArray) {
        // The array must be non-null. A length of two or less is never treated as quoted, so the
        // two-character string of just two quotes stays as it is.
        if (ssidArray.length <= 2) {
            return false;
        }
        return ssidArray[0] == '"'
            && ssidArray[ssidArray.length - 1] == '"';
    }

    /**
     * 移除SSID名称两端的双引号
     *
     * @param ssid ssid
     * @return ssid
     */
    public static String removeQuotes(String ssid) {
        // Null or empty input comes back unchanged, null included.
        String newSsid = ssid;
        if (TextUtils.isEmpty(ssid)) {
            return newSsid;
        }

        int length = ssid.length();
        // Unlike isQuoted, two characters are enough here, so a pair of bare quotes becomes the
        // empty string. "\"Home\"" becomes "Home", and "\"Home" is left as is.
        if (length > 1
            && ssid.charAt(0) == '"'
            && ssid.charAt(length - 1) == '"') {
            newSsid = ssid.substring(1, length - 1);
        }
        return newSsid;
    }

    /**
     * 创建开放WiFi配置参数
     *
     * @param ssid ssid
     * @return 根据ssid生成的WifiConfiguration信息
     */
    public static WifiConfiguration createOpenConfig(String ssid) {
        // All five allowed bitsets are cleared before the bits below are set, so only those bits
        // end up in the configuration.
        WifiConfiguration config = new WifiConfiguration();
        config.allowedProtocols.clear();
        config.allowedKeyManagement.clear();
        config.allowedAuthAlgorithms.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedGroupCiphers.clear();

        // WifiConfiguration.SSID expects an ASCII name wrapped in double quotes. A null ssid
        // becomes the quoted text null through string concatenation.
        config.SSID = "\"" + ssid + "\"";
        config.status = WifiConfiguration.Status.DISABLED;
        config.BSSID = null;

        int sdkInt = Build.VERSION.SDK_INT;
        // WPA protocol and TKIP pairwise cipher are added only below SDK P; RSN, CCMP and both
        // group ciphers are set at every level.
        if (sdkInt < Build.VERSION_CODES.P) {
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        }
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        // KeyMgmt.NONE marks the configuration as open; selectNetworkIdForSsid and
        // resolveNetworkId test this bit to decide whether a saved network can be reused without a
        // password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        return config;
    }

    /**
     * 创建隐藏WiFi配置参数
     *
     * @param ssid ssid
     * @return WifiConfiguration
     */
    public static WifiConfiguration createHiddenConfig(String ssid) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // An empty SSID returns a fresh configuration with no SSID and no bits set.
        if (TextUtils.isEmpty(ssid)) {
            return wifiConfig;
        }

        wifiConfig.allowedProtocols.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedGroupCiphers.clear();

        wifiConfig.SSID = "\"" + ssid + "\"";
        // The pre-shared key is the quoted SSID itself, so the configuration can authenticate only
        // when the network's passphrase equals its name.
        wifiConfig.preSharedKey = "\"" + ssid + "\"";
        // hiddenSSID makes the platform probe for a network that does not broadcast its name;
        // unlike createOpenConfig, the status is ENABLED.
        wifiConfig.hiddenSSID = true;
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        wifiConfig.BSSID = null;
        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.P) {
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        }
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        Logger2.infoLog(true, TAG, "getHiddenWifiParams ok");
        return wifiConfig;
    }

    /**
     * 连接隐藏WiFi
     *
     * @param wifiManager       wifiManager
     * @param updatedSsid       ssid
     * @param wifiConfiguration 未配置时添加的WiFi配置
     */
    public static void connectHiddenNetwork(WifiManager wifiManager, String updatedSsid,
        WifiConfiguration wifiConfiguration) {
        // Returns quietly when either argument is null, without trying to connect.
        if (wifiManager == null || wifiConfiguration == null) {
            Logger2.warnLog(true, TAG, "sendProbeSsid wifiManager or wifiConfiguration is null");
            return;
        }
        // 优先复用已配置的网络，没有时再添加
        int newNetId = selectNetworkIdForSsid(wifiManager, updatedSsid, true);
        if (newNetId == -1) {
            // addNetwork returns -1 on failure, and that value still goes to enableNetworkById
            // below.
            newNetId = wifiManager.addNetwork(wifiConfiguration);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                wifiManager.saveConfiguration();
            }
        }
        enableNetworkById(wifiManager, newNetId);
    }

    /**
     * 根据扫描结果查找对应的已配置网络
     *
     * @param configs    已配置的网络列表
     * @param scanResult 扫描结果
     * @return 匹配的WifiConfiguration，没有时返回null
     */
    public static WifiConfiguration getWifiConfigByScanResult(List<WifiConfiguration> configs,
        ScanResult scanResult) {
        // A null list or scan result gives null, the same value as no match.
        if (configs == null || scanResult == null) {
            Logger2.warnLog(true, TAG, "getWifiConfigByScanResult invalid param");
            return null;
        }
        for (WifiConfiguration config : configs) {
            // Saved SSIDs are quoted and scan SSIDs are not; isSameSsid hides that difference, and
            // the first match in list order is returned.
            if (config != null && isSameSsid(config.SSID, scanResult.SSID)) {
                return config;
            }
        }
        return null;
    }

    /**
     * 判断目标WiFi在wifiManager任务
     *
     * @param ssid        ssid
     * @param isInitiator 是否直接复用已配置的网络
     * @return {@link android.net.wifi.WifiConfiguration}中的目标{@link android.net.wifi.WifiConfiguration#networkId networkId}
     */
    public static int selectNetworkIdForSsid(WifiManager wifiManager, String ssid, boolean isInitiator) {
        // Returns -1 when nothing fits. wifiManager must be non-null because it is used without a
        // check.
        int openNetworkId = -1;
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            Logger2.warnLog(true, TAG, " connectSelectSsidWifi() configs is null");
            return openNetworkId;
        }

        for (WifiConfiguration config : configs) {
            if (config == null || TextUtils.isEmpty(config.SSID)) {
                continue;
            }
            // The caller's ssid is compared exactly against the saved SSID with its quotes
            // removed, so ssid must be passed without quotes.
            String ssidAfterRemoveQuotes = removeQuotes(config.SSID);
            Logger2.infoLog(true, TAG, "getOpenNetworkId open 1: ", LogMasker.maskText(ssidAfterRemoveQuotes),
                ", 2: ", LogMasker.maskText(ssid));

            // ssid不相同继续检测列表
            if (!TextUtils.equals(ssid, ssidAfterRemoveQuotes)) {
                continue;
            }

            // 如果能连上设备，部分wifi密码正好为空，所以连接上设备时，先不做清理
            BitSet bitSet = config.allowedKeyManagement;
            // An open saved configuration wins at once: the loop breaks with its id whatever
            // isInitiator is.
            if (bitSet != null && bitSet.get(WifiConfiguration.KeyMgmt.NONE)) {
                Logger2.infoLog(true, TAG, "device softap no password directly connect id");
                openNetworkId = config.networkId;
                break;
            }

            // As initiator, the first matching secured configuration is returned as is and nothing
            // is removed.
            if (isInitiator) {
                return config.networkId;
            } else {
                // Otherwise each matching secured configuration is removed. A failed removal
                // records its id, but the scan continues, so a later failed removal or open match
                // replaces it. For example, if id 5 cannot be removed and a later copy is removed,
                // the result is 5.
                boolean isRemoveSucceeded = wifiManager.removeNetwork(config.networkId);
                Logger2.infoLog(true, TAG, " connectSelectSsidWifi() removeNetwork target = ",
                    config.networkId, " isRemoveSucceeded = ", isRemoveSucceeded);
                if (isRemoveSucceeded) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        wifiManager.saveConfiguration();
                        continue;
                    }
                } else {
                    openNetworkId = config.networkId;
                }
            }
        }
        return openNetworkId;
    }

    /**
     * 获取当前使用网络对应的networkId
     *
     * @param wifiManager  wifiManager
     * @param ssid         名称
     * @param password     密码
     * @param ssidToRemove 目标注销网络
     * @param preNetworkId 前一个networkId
     * @return 首选的networkID
     */
    public static int resolveNetworkId(WifiManager wifiManager, String ssid, @Nullable String password, String ssidToRemove,
        int preNetworkId) {
        // Chooses a network id for ssid: it removes saved copies where it can, reuses one that
        // could not be removed, or adds a new configuration. preNetworkId is preferred in the
        // cases described further down.
        Logger2.infoLog(false, TAG, " getNetworkId() ssid ", LogMasker.maskText(ssid), "pre network ",
            preNetworkId);
        if (TextUtils.isEmpty(ssid)) {
            Logger2.warnLog(true, TAG, " getNetworkId() error");
            return -1;
        }
        if (wifiManager == null) {
            Logger2.warnLog(true, TAG, "getNetworkId() wifiManager is null");
            return -1;
        }

        // flag becomes 1 once a same-SSID configuration that could not be removed carries
        // preNetworkId; the else branch below keeps it at 0 until then, and it never goes back.
        int flag = 0;
        int newNetId = -1;
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        int sameSsidCount = 0;
        if (configs != null) {
            boolean isRemoveSucceededAgain;
            for (WifiConfiguration config : configs) {
                if (config == null || TextUtils.isEmpty(config.SSID)) {
                    continue;
                }
                String ssidAfterRemoveQuotes = removeQuotes(config.SSID);
                Logger2.infoLog(true, TAG, "getOpenNetworkId router 1: ",
                    LogMasker.maskText(ssidAfterRemoveQuotes), " 2: ", LogMasker.maskText(ssid),
                    " 3:rm ssid ", LogMasker.maskText(ssidToRemove));

                // 需要去除的ssid
                if (TextUtils.equals(ssidToRemove, ssidAfterRemoveQuotes)) {
                    removeNetworkById(wifiManager, config.networkId);
                }

                // ssid不相同继续检测列表
                if (!TextUtils.equals(ssid, ssidAfterRemoveQuotes)) {
                    continue;
                }
                // Each same-SSID configuration is removed where possible. A successful removal
                // leaves nothing to reuse from that entry.
                isRemoveSucceededAgain = wifiManager.removeNetwork(config.networkId);
                Logger2.infoLog(true, TAG, " getNetworkId() removeNetwork target = ",
                    config.networkId, " isRemoveSucceededAgain = ", isRemoveSucceededAgain);
                if (isRemoveSucceededAgain) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        wifiManager.saveConfiguration();
                    }
                } else {
                    // A configuration that could not be removed is reused only if the password
                    // matches its openness: an empty password needs the NONE bit, and a non-empty
                    // one needs it absent. Later reusable entries replace earlier ones.
                    if (TextUtils.isEmpty(password)) {
                        Logger2.warnLog(true, TAG, " getNetworkId() password is empty ");
                    }
                    if (TextUtils.isEmpty(password)
                        && config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                        Logger2.infoLog(true, TAG, " getNetworkId() reuse open mode id: ",
                            config.networkId);
                        newNetId = config.networkId;
                    } else if (!TextUtils.isEmpty(password)
                        && !config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                        Logger2.infoLog(true, TAG, " getNetworkId() reuse id: ", config.networkId);
                        newNetId = config.networkId;
                    } else {
                        Logger2.infoLog(true, TAG, " getNetworkId() mode id: ", config.networkId);
                    }
                    // Counts only the same-SSID configurations whose removal failed.
                    sameSsidCount++;
                    if (flag == 0) {
                        if (config.networkId == preNetworkId) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                    }
                }
            }
        } else {
            Logger2.warnLog(true, TAG, "config is empty");
        }
        Logger2.infoLog(true, TAG, " getNetworkId() for over newNetId = ", newNetId);
        // preNetworkId replaces the chosen id if it was among the unremovable copies and either
        // more than one copy was unremovable or none was reusable. For example, unremovable open
        // id 3 and secured id 7, an empty password and pre id 7 give newNetId 3 and a count of 2,
        // so the result becomes 7.
        boolean isPreIdOk = flag != 0 && preNetworkId != -1;
        boolean isSameNetIdNewNetIdOk = sameSsidCount > 1 || newNetId == -1;
        if (isPreIdOk && isSameNetIdNewNetIdOk) {
            Logger2.infoLog(true, TAG, "getNetworkId networkId change to ", preNetworkId,
                ", same ssid count ", sameSsidCount);
            newNetId = preNetworkId;
        }

        // With nothing to reuse, a new configuration is added: an open one when the password is
        // empty, otherwise WPA-PSK.
        if (newNetId == -1) {
            if (TextUtils.isEmpty(password)) {
                newNetId = wifiManager.addNetwork(createOpenConfig(ssid));
            } else {
                Logger2.infoLog(true, TAG, " setWifiParamsByWpa()");
                WifiConfiguration config = new WifiConfiguration();
                config.allowedProtocols.clear();
                config.allowedKeyManagement.clear();
                config.allowedAuthAlgorithms.clear();
                config.allowedPairwiseCiphers.clear();
                config.allowedGroupCiphers.clear();

                config.SSID = "\"" + ssid + "\"";
                // The password goes between two double-quote strings in
                // StringUtils2.concatenateThree, which is the quoted-passphrase form preSharedKey
                // takes.
                config.preSharedKey = StringUtils2.concatenateThree("\"", password, "\"");
                config.status = WifiConfiguration.Status.ENABLED;
                config.BSSID = null;
                // Open System authentication with WPA_PSK key management. Unlike createOpenConfig,
                // no allowedProtocols bits are set here.
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

                int sdkInt = Build.VERSION.SDK_INT;
                // TKIP pairwise is allowed only below SDK P; CCMP is always allowed.
                if (sdkInt < Build.VERSION_CODES.P) {
                    config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                }
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                newNetId = wifiManager.addNetwork(config);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                boolean isSaved = wifiManager.saveConfiguration();
                Logger2.infoLog(true, TAG, "add built newNetId = ", newNetId, " isSaved:", isSaved);
            }
        }

        // A valid id from reuse, preNetworkId or addNetwork ends the method here.
        if (newNetId != -1) {
            return newNetId;
        }

        // If addNetwork returned -1, the saved list is read again and the last configuration with
        // the same unquoted SSID supplies the id, or -1 stays.
        configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return newNetId;
        }

        for (WifiConfiguration config : configs) {
            if (config == null || TextUtils.isEmpty(config.SSID)) {
                continue;
            }
            if (TextUtils.equals(ssid, removeQuotes(config.SSID))) {
                newNetId = config.networkId;
            }
        }
        Logger2.infoLog(true, TAG, "add equal newNetId = ", newNetId);
        return newNetId;
    }

    /**
     * 移除指定的WiFi
     *
     * @param wifiManager wifiManager
     * @param ssid        ssid
     */
    public static void removeNetworksWithSsid(WifiManager wifiManager, String ssid) {
        // Removes every saved configuration whose SSID, quotes removed, equals ssid; a null
        // manager or empty ssid does nothing.
        if (wifiManager == null) {
            Logger2.warnLog(true, TAG, "removeNetwork wifiManager is null");
            return;
        }
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return;
        }
        for (WifiConfiguration config : configs) {
            if (config == null) {
                continue;
            }
            // removeQuotes passes a null saved SSID through as null, and TextUtils.equals treats
            // null as unequal to the non-empty ssid.
            if (TextUtils.equals(removeQuotes(config.SSID), ssid)) {
                removeNetworkById(wifiManager, config.networkId);
            }
        }
    }

    /**
     * 根据id移除网络
     *
     * @param wifiManager wifiManager
     * @param netId       netId
     */
    public static void removeNetworkById(@NonNull WifiManager wifiManager, int netId) {
        // The removal result is only logged and used to decide on saveConfiguration, which runs
        // below SDK O and only after a successful removal.
        boolean isRemoveSucceeded = wifiManager.removeNetwork(netId);
        Logger2.infoLog(true, TAG, " getNetworkId() removeNetwork remove = ", netId,
            " isRemoveSucceeded = ", isRemoveSucceeded);
        if (isRemoveSucceeded && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            wifiManager.saveConfiguration();
        }
    }

    /**
     * enable指定的wifi
     *
     * @param wifiManager wifiManager
     * @param netId       netId
     * @return 是否链接成功
     */
    public static boolean enableNetworkById(WifiManager wifiManager, int netId) {
        // Returns false for a null manager without touching the current connection.
        if (wifiManager == null) {
            return false;
        }
        // 先断开原有WiFi
        if (WifiStateUtil.isOnWifi(AppContext2.getGlobalContext())) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                wifiManager.disableNetwork(info.getNetworkId());
            }
            wifiManager.disconnect();
        }

        // 连接指定WiFi
        boolean connectFlag;
        // Above SDK O, reconnect follows enableNetwork and its result is ignored. On both paths
        // the return value is enableNetwork's, whose true second argument also disables all other
        // configured networks.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            connectFlag = wifiManager.enableNetwork(netId, true);
            Logger2.infoLog(true, TAG, "SDK >= 27 only enableNetwork flag: ", connectFlag);
            wifiManager.reconnect();
        } else {
            connectFlag = wifiManager.enableNetwork(netId, true);
            Logger2.infoLog(true, TAG, "only enableNetwork flag: ", connectFlag);
        }

        return connectFlag;
    }

    /**
     * 获取当前连接wifi的bssid
     *
     * @param context 上下文
     * @return BSSID
     */
    public static String getConnectedBssid(Context context) {
        // A null context, manager or connection info gives the empty string; otherwise getBSSID's
        // value is returned unchanged.
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = AppContext2.getWifiService();
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return "";
        }
        return wifiManager.getConnectionInfo().getBSSID();
    }

    public static int getConfiguredNetworkId(WifiManager wifiManager, String ssid, boolean isInitiator) {
        // Delegates unchanged, so with isInitiator false it may remove saved networks.
        return selectNetworkIdForSsid(wifiManager, ssid, isInitiator);
    }

    public static WifiConfiguration getConfiguration(List<WifiConfiguration> configs, ScanResult scanResult) {
        // Same result as getWifiConfigByScanResult, null included.
        return getWifiConfigByScanResult(configs, scanResult);
    }

    public static boolean isSameName(String name1, String name2) {
        // Same rules as isSameSsid: empty or null names are never equal.
        return isSameSsid(name1, name2);
    }

    public static String getCurrentBssid(Context context) {
        // Same result as getConnectedBssid, including the empty string when no context or
        // connection info is available.
        return getConnectedBssid(context);
    }
}
