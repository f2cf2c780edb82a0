/*
 * Static helpers that encode bytes as hex or Base64, hash with SHA-256, mask strings for display,
 * make random values, read Wi-Fi state through WifiManager, hash a package's signing certificate
 * and resolve storage paths. The only state they share is the BASE64_CHARS table and the
 * application context that some methods read from AppContextHolder.context. The hashing entry
 * points feed their digests to bytesToHex or base64Encode, and sha256 first decodes its input with
 * parseHexStringToByte. fuzzyData, evnetFuzzyData and fuzzyHwAccountName hand their real work to
 * maskMiddle and maskEmailAddress, and the Wi-Fi methods get their manager from getWifiManager. No
 * call order is required beyond the context being set before the context-reading methods run.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.util.PatternsCompat;

import cafebabe.AppContextHolder;
import cafebabe.HiCarCryptoUtils;
import cafebabe.ListUtil2;
import cafebabe.StringUtils2;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.security.whitebox.openapi.TypeEnum;
import com.huawei.iotplatform.security.whitebox.openapi.WhiteBox;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no instance state, so every method can be called from any thread as long as its own
 * arguments and the platform services it uses allow it.
 */
public class CommonLibUtil {
    /**
     * Maps each 6-bit value to its Base64 character by index, so value 19 gives 'T' and value 63
     * gives '/'.
     */
    public static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Gives two lowercase hex digits per byte, so {0x0A, -1} becomes "0aff"; a null array gives ""
     * rather than null.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(16);
        if (bytes == null) {
            return stringBuffer.toString();
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns the signed byte into 0..255, so -1 prints as "ff" and not as
            // a sign-extended "ffffffff".
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }

    /**
     * Returns null for null input, a 64-character lowercase hex string for a normal digest, and ""
     * when SHA-256 is unavailable, because the catch falls through to the still-empty buffer.
     */
    public static String sha256Hex(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(128);
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.reset();
            instance.update(data);
            byte[] digest = instance.digest();
            if (digest == null || digest.length <= 0) {
                return null;
            }
            for (int i = 0; i < digest.length; i++) {
                if (Integer.toHexString(digest[i] & 255).length() == 1) {
                    stringBuffer.append("0");
                    stringBuffer.append(Integer.toHexString(digest[i] & 255));
                } else {
                    stringBuffer.append(Integer.toHexString(digest[i] & 255));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            Log.error("CommonLibUtil", " encryptionSha256 NoSuchAlgorithmException");
        }
        return stringBuffer.toString();
    }

    /**
     * Encodes with the standard alphabet and '=' padding, three input bytes to four characters;
     * null input gives null and an empty array gives "".
     */
    public static String base64Encode(byte[] data) {
        if (data == null) {
            Log.debug(true, "CommonLibUtil", "base64Encode : invalid param");
            return null;
        }
        int length = data.length;
        StringBuffer stringBuffer = new StringBuffer((data.length * 3) / 2);
        // Full groups run while at least three bytes remain from pos, so a 5-byte input makes one
        // full group and leaves a 2-byte tail.
        int lastGroupStart = length - 3;
        int pos = 0;
        int groupCount = 0;
        while (true) {
            if (pos <= lastGroupStart) {
                // Packs three bytes big-endian into 24 bits, and the four appends take them six
                // bits at a time from the top.
                int triple = ((data[pos] & 255) << 16) | ((data[pos + 1] & 255) << 8) | (data[pos + 2] & 255);
                stringBuffer.append(BASE64_CHARS[(triple >> 18) & 63]);
                stringBuffer.append(BASE64_CHARS[(triple >> 12) & 63]);
                stringBuffer.append(BASE64_CHARS[(triple >> 6) & 63]);
                stringBuffer.append(BASE64_CHARS[triple & 63]);
                pos += 3;
                // a space marks every 15 groups; all spaces are stripped before returning
                if (groupCount >= 14) {
                    stringBuffer.append(" ");
                    groupCount = 0;
                } else {
                    groupCount++;
                }
            } else {
                int end = length + 0;
                if (pos == end - 2) {
                    // Two leftover bytes give three characters and one '='; for "Ma" (0x4D, 0x61)
                    // the value 0x4D6100 splits into 19, 22, 4, giving "TWE=".
                    int pair = ((data[pos + 1] & 255) << 8) | ((data[pos] & 255) << 16);
                    stringBuffer.append(BASE64_CHARS[(pair >> 18) & 63]);
                    stringBuffer.append(BASE64_CHARS[(pair >> 12) & 63]);
                    stringBuffer.append(BASE64_CHARS[(pair >> 6) & 63]);
                    stringBuffer.append("=");
                } else if (pos == end - 1) {
                    // One leftover byte gives two characters and "=="; 0x4D becomes 0x4D0000,
                    // split into 19 and 16, giving "TQ==".
                    int single = (data[pos] & 255) << 16;
                    stringBuffer.append(BASE64_CHARS[(single >> 18) & 63]);
                    stringBuffer.append(BASE64_CHARS[(single >> 12) & 63]);
                    stringBuffer.append("==");
                } else {
                    Log.debug(true, "CommonLibUtil", "not append anything");
                }
                return stringBuffer.toString().replace(" ", "");
            }
        }
    }

    /**
     * Reads the four bytes little-endian, so {1, 0, 0, 0} gives 1 and {0, 0, 0, 1} gives 16777216;
     * Integer.MAX_VALUE marks null or any length other than 4.
     */
    public static int byteArrayToInt(byte[] bytes) {
        if (bytes == null) {
            Log.warn(true, "CommonLibUtil", "byteArrayToInt byteData is null ");
            return Integer.MAX_VALUE;
        }
        Log.info(true, "CommonLibUtil", "byteArrayToInt ", HiCarCryptoUtils.bytesToHex(bytes));
        if (bytes.length != 4) {
            Log.warn(true, "CommonLibUtil", "byteArrayToInt byteData length ", Integer.valueOf(bytes.length));
            return Integer.MAX_VALUE;
        }
        return (bytes[0] & 255) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    /**
     * Picks a mask by length: up to 2 characters gives "**", 3 to 8 keeps the first character and
     * length/3-1 trailing ones, and longer strings keep three at each end, so "abcdefghi" becomes
     * "abc***ghi".
     */
    public static String evnetFuzzyData(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        if (length <= 2) {
            return "**";
        }
        if (length <= 8) {
            // For 3 to 5 characters the trailing count is 0, so "abcde" becomes "a****"; for 6 to
            // 8 it is 1, so "abcdef" becomes "a****f".
            return maskMiddle(str, 1, (length / 3) - 1);
        }
        return maskMiddle(str, 3, 3);
    }

    /**
     * Overwrites the caller's array with zeros in place; null is ignored.
     */
    public static void fillByte(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        Arrays.fill(bytes, (byte) 0);
    }

    /**
     * A 1-character string gives "*", and a string with both '@' and '.' is masked as an email.
     * Otherwise the kept head grows with length: 1 for up to 5 characters, 4 for up to 10, 6 for
     * up to 18 and 9 beyond.
     */
    public static String fuzzyData(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        if (length <= 1) {
            return "*";
        }
        if (str.contains("@") && str.contains(".")) {
            return maskEmailAddress(str);
        }
        if (length <= 5) {
            return maskMiddle(str, 1, 0);
        }
        if (length <= 10) {
            return maskMiddle(str, 4, 0);
        }
        // Exactly 11 characters keep three at the start and four at the end, so "12345678901"
        // becomes "123****8901".
        if (length <= 11) {
            return maskMiddle(str, 3, 4);
        }
        if (length <= 18) {
            return maskMiddle(str, 6, 0);
        }
        return maskMiddle(str, 9, 0);
    }

    /**
     * Stars about half the string, starting a quarter of the way in. Three characters have their
     * middle starred, and one or two characters become "**".
     */
    public static String fuzzyHalfData(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str);
        StringBuilder stars = new StringBuilder(16);
        int length = str.length();
        // For 8 characters, four stars replace indexes 2 to 5, so "abcdefgh" becomes "ab****gh";
        // for 9, one extra star is added and the end widens by one, so "abcdefghi" becomes
        // "ab*****hi".
        if (length >= 4) {
            for (int i = 0; i < str.length() / 2; i++) {
                stars.append("*");
            }
            if (str.length() % 2 != 0) {
                stars.append("*");
                sb.replace(str.length() / 4, str.length() / 4 + (str.length() - stars.length()) + 1, stars.toString());
            } else {
                sb.replace(str.length() / 4, str.length() / 4 + (str.length() - stars.length()), stars.toString());
            }
        } else if (length == 3) {
            sb.replace(1, 2, "*");
        } else {
            sb.replace(0, str.length(), "**");
        }
        return sb.toString();
    }

    /**
     * Any '@' sends the name to maskEmailAddress. Exactly 11 characters keep three in front and
     * four at the end around "****", and 5 or more keep only the first and last characters, so
     * "abcde" becomes "a***e". Lengths 1 to 4 return "" because nothing is appended.
     */
    public static String fuzzyHwAccountName(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer(16);
        if (str.contains("@")) {
            return maskEmailAddress(str);
        }
        if (str.length() == 11) {
            String prefix = str.substring(0, 3);
            String suffix = str.substring(7, str.length());
            stringBuffer.append(prefix);
            stringBuffer.append("****");
            stringBuffer.append(suffix);
        } else if (str.length() >= 5) {
            String first = str.substring(0, 1);
            String last = str.substring(str.length() - 1, str.length());
            StringBuilder sb = new StringBuilder(16);
            for (int i = 0; i < str.length() - 2; i++) {
                sb.append("*");
            }
            stringBuffer.append(first);
            stringBuffer.append(sb);
            stringBuffer.append(last);
        } else {
            Log.debug(true, "CommonLibUtil", "accountName.length() less than ACCOUNT_SAFE_LENGTH!");
        }
        return stringBuffer.toString();
    }

    /**
     * Counts the characters that StringUtils2.matchesCharAt matches against a class excluding
     * ASCII letters, digits and the U+4E00 to U+9FA5 range, then masks according to how that count
     * compares with half the length. Lengths 1 and 2 become "**".
     */
    public static String fuzzySpecialData(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(str);
        int length = str.length();
        int specialCount = 0;
        for (int idx = 0; idx < length; idx++) {
            if (StringUtils2.matchesCharAt(str, idx, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                specialCount++;
            }
        }
        int half = length / 2;
        // how many special characters exceed half of the string length
        int excess = specialCount - half;
        int index = 0;
        if (length >= 4) {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(stringBuffer)) {
                // When the matched characters are at least half the string, every unmatched
                // character is starred plus the first excess matched ones, so "a!!!" (3 matched,
                // half 2, excess 1) becomes "**!!".
                if (excess >= 0) {
                    if (!TextUtils.isEmpty(str)) {
                        while (index < length) {
                            if (!StringUtils2.matchesCharAt(str, index, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                                stringBuffer.replace(index, index + 1, "*");
                            } else if (excess > 0) {
                                stringBuffer.replace(index, index + 1, "*");
                                excess--;
                            } else {
                                Log.debug("CommonLibUtil", "fuzzySpecialData >= 4");
                            }
                            index++;
                        }
                    }
                } else if (!TextUtils.isEmpty(str)) {
                    // With fewer matched characters, only unmatched ones are starred while the
                    // half counter lasts. It must still be above zero for even lengths and at
                    // least zero for odd lengths, so "abcd" becomes "**cd" and "abcde" becomes
                    // "***de".
                    while (index < length) {
                        if (!StringUtils2.matchesCharAt(str, index, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            int parity = length % 2;
                            if (parity == 0 || half < 0) {
                                if (parity == 0 && half > 0) {
                                    stringBuffer.replace(index, index + 1, "*");
                                } else {
                                    Log.debug("CommonLibUtil", "fuzzySpecialData >=4 other ");
                                }
                            } else {
                                stringBuffer.replace(index, index + 1, "*");
                            }
                            half--;
                        }
                        index++;
                    }
                }
            }
        } else if (length == 3) {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(stringBuffer)) {
                // At length 3 with no matched characters, only the first unmatched character is
                // starred and the method returns at once, so "abc" becomes "*bc".
                if (excess < 0) {
                    while (index < length) {
                        if (!StringUtils2.matchesCharAt(str, index, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            stringBuffer.replace(index, index + 1, "*");
                            return stringBuffer.toString();
                        }
                        index++;
                    }
                } else {
                    // At length 3 with matched characters, every unmatched character is starred,
                    // and matched ones are starred only while excess is above 1, so "a!b" becomes
                    // "*!*".
                    while (index < length) {
                        if (!StringUtils2.matchesCharAt(str, index, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            stringBuffer.replace(index, index + 1, "*");
                        } else if (excess > 1) {
                            stringBuffer.replace(index, index + 1, "*");
                            excess--;
                        } else {
                            Log.debug("CommonLibUtil", "fuzzySpecialData other 3");
                        }
                        index++;
                    }
                }
            }
        } else {
            stringBuffer.replace(0, length, "**");
        }
        return stringBuffer.toString();
    }

    /**
     * The result has length lowercase hex characters, carrying 4 random bits each. Zero or a
     * negative length yields "".
     */
    public static String generateRandom(int length) {
        StringBuffer stringBuffer = new StringBuffer(16);
        // A new SecureRandom per call, and nextInt(16) picks each hex digit uniformly.
        SecureRandom secureRandom = new SecureRandom();
        for (int index = 0; index < length; index++) {
            stringBuffer.append("0123456789abcdef".charAt(secureRandom.nextInt(16)));
        }
        return stringBuffer.toString();
    }

    /**
     * A negative length throws NegativeArraySizeException, and zero gives an empty array.
     */
    public static byte[] generateRandomNumber(int length) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] randomBytes = new byte[length];
        secureRandom.nextBytes(randomBytes);
        return randomBytes;
    }

    /**
     * Prefers the canonical form of <external storage>/Android/data/<package>/files when
     * WRITE_EXTERNAL_STORAGE is granted. In every other case it falls back to the canonical path
     * of getExternalFilesDir(null), which is "" when that directory is null or cannot be resolved.
     */
    public static String getAppExternalFilePath() {
        Context context = AppContextHolder.context;
        String canonicalPath = "";
        if (context == null) {
            Log.warn(false, "CommonLibUtil", "getAppExternalFilePath context is null");
            return "";
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED, checked for this process's own pid
        // and uid.
        if (context.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0) {
            Log.info(false, "CommonLibUtil", "getAppExternalFilePath has WRITE EXTERNAL permission");
            Context appContext = AppContextHolder.context;
            if (appContext != null) {
                String packageName = appContext.getPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    Log.warn(false, "CommonLibUtil", "getEnvironmentExternalFilePath packageName is null");
                } else {
                    String externalPath = Environment.getExternalStorageDirectory().getPath();
                    if (TextUtils.isEmpty(externalPath)) {
                        Log.warn(false, "CommonLibUtil", "getEnvironmentExternalFilePath externalPath is null");
                    } else {
                        String filesPath = StringUtils2.concatFourStrings(externalPath, "/Android/data/", packageName, "/files");
                        String path = getCanonicalPathOrEmpty(new File(filesPath));
                        if (TextUtils.isEmpty(path)) {
                            Log.warn(false, "CommonLibUtil", "getEnvironmentExternalFilePath canonicalPath is null");
                        } else {
                            canonicalPath = path;
                        }
                    }
                }
            }
            // An empty result from any failed step above drops through to the getExternalFilesDir
            // fallback rather than returning "".
            if (!TextUtils.isEmpty(canonicalPath)) {
                return canonicalPath;
            }
        } else {
            Log.warn(false, "CommonLibUtil", "getAppExternalFilePath no WRITE EXTERNAL permission");
        }
        return getCanonicalPathOrEmpty(context.getExternalFilesDir(null));
    }

    /**
     * Returns the device id from the crypto helper unchanged, except that PackageUtil.isDebug()
     * builds have every '-' replaced with 'D'.
     */
    public static String getAppInstallUuid() {
        String deviceId = HiCarCryptoUtils.getDeviceId();
        return PackageUtil.isDebug() ? deviceId.replaceAll("-", "D") : deviceId;
    }

    /**
     * Hashes only the first signer's certificate, as lowercase SHA-256 hex via sha256Hex. Null
     * comes back for a null context, empty name, missing package manager, unknown package or
     * absent signatures.
     */
    public static String getAppSha256(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            // Below API level 28 the flag is GET_SIGNATURES (64), and from 28 on it is
            // GET_SIGNING_CERTIFICATES, so the next line must read the matching field.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, Build.VERSION.SDK_INT < 28 ? 64 : 134217728);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatures = Build.VERSION.SDK_INT < 28 ? packageInfo.signatures : packageInfo.signingInfo.getApkContentsSigners();
            if (signatures != null && signatures.length > 0) {
                Signature signature = signatures[0];
                if (signature == null) {
                    return null;
                }
                return sha256Hex(signature.toByteArray());
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.error("CommonLibUtil", packageName, " not found");
            return null;
        }
    }

    /**
     * Null or empty text, or an unsupported charset name, gives the ListUtil2.emptyByteArray()
     * result; a null or empty charset name means UTF-8.
     */
    public static byte[] getBytes(String str, String charsetName) {
        if (TextUtils.isEmpty(str)) {
            return ListUtil2.emptyByteArray();
        }
        try {
            return TextUtils.isEmpty(charsetName) ? str.getBytes(StandardCharsets.UTF_8) : str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            Log.error(true, "CommonLibUtil", "getBytes UnsupportedEncodingException ");
            return ListUtil2.emptyByteArray();
        }
    }

    /**
     * Formats the current instant as a compact UTC stamp such as yyyyMMddTHHmmssZ. The English
     * locale keeps the digits ASCII whatever the device locale is.
     */
    public static String getCurrentFormateTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(date);
    }

    /**
     * Reads the application context from AppContextHolder, so it returns "" until that is set or
     * when Wi-Fi reports no SSID.
     */
    public static String getCurrentSsid() {
        WifiManager wifiManager = getWifiManager(AppContextHolder.context);
        if (wifiManager == null) {
            Log.debug("CommonLibUtil", "The WifiManager is null!!!!");
            return "";
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            Log.debug("CommonLibUtil", "The WifiInfo is null!!!!");
            return "";
        }
        String ssid = connectionInfo.getSSID();
        if (ssid == null || "".equals(ssid)) {
            Log.debug("CommonLibUtil", "The SSID is null!!!!");
            return "";
        }
        // The platform reports a named SSID wrapped in double quotes, so a leading quote is
        // dropped here and a trailing one is handled on the next line.
        if (ssid.startsWith("\"")) {
            ssid = ssid.substring(1);
        }
        return ssid.endsWith("\"") ? StringUtils2.substringTrimEnd(ssid, 1, 0) : ssid;
    }

    /**
     * Returns 0 for a null context, no WifiManager, no connection info or a null BSSID, which is
     * how a missing association shows up.
     */
    public static int getCurrentWifiSignal(Context context, int levelCount) {
        if (context == null) {
            Log.debug(true, "CommonLibUtil", "getCurrentWifiSignal : invalid param");
            return 0;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            Log.debug("CommonLibUtil", "The WifiManager is null!!!!");
            return 0;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            Log.debug("CommonLibUtil", "The wifiInfo is null!!!!");
            return 0;
        } else if (connectionInfo.getBSSID() == null) {
            return 0;
        } else {
            // A negative levelCount returns the raw RSSI in dBm. Otherwise the RSSI is bucketed into a
            // level from 0 to levelCount-1.
            if (levelCount < 0) {
                return connectionInfo.getRssi();
            }
            return WifiManager.calculateSignalLevel(connectionInfo.getRssi(), levelCount);
        }
    }

    public static String getDhcpIpAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return "";
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int gateway = 0;
        if (dhcpInfo != null) {
            Log.debug(true, "CommonLibUtil", "dhcpInfo not null");
            gateway = dhcpInfo.gateway;
        }
        InetAddress gatewayAddress = intToInetAddress(gateway);
        return gatewayAddress != null ? gatewayAddress.getHostAddress() : "0.0.0.0";
    }

    /**
     * The first element is always getCurrentSsid(), even when that is "", and the soft-AP SSID
     * with quotes stripped is added second when it can be read.
     */
    public static List<String> getSsidList(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (context == null) {
            Log.warn("CommonLibUtil", "getWifiManager context is null");
            return arrayList;
        }
        // Uses AppContextHolder's context, not the context argument, which only gates the early
        // return and the WifiManager lookup.
        String currentSsid = getCurrentSsid();
        arrayList.add(currentSsid);
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return arrayList;
        }
        try {
            // the hotspot configuration is only reachable through reflection
            Object apConfig = wifiManager.getClass().getMethod("getWifiApConfiguration", new Class[0]).invoke(wifiManager, new Object[0]);
            if (apConfig instanceof WifiConfiguration) {
                WifiConfiguration wifiConfiguration = (WifiConfiguration) apConfig;
                if (!TextUtils.isEmpty(wifiConfiguration.SSID)) {
                    arrayList.add(wifiConfiguration.SSID.replace("\"", ""));
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.error("CommonLibUtil", "getSsid Exception");
        }
        return arrayList;
    }

    /**
     * Mirrors getBytes: null or empty bytes, or an unknown charset, give "", and a null or empty
     * charset name means UTF-8.
     */
    public static String getStrFromByte(byte[] bytes, String charsetName) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        try {
            return TextUtils.isEmpty(charsetName) ? new String(bytes, "UTF-8") : new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            Log.error("CommonLibUtil", "getStrFromByte unsupport encode");
            return "";
        }
    }

    public static String getSystemTime() {
        // Uses the system configuration's primary locale, read through getLocales() from API level
        // 24 and the older locale field before that.
        return StringUtils2.formatCurrentDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Build.VERSION.SDK_INT < 24 ? Resources.getSystem().getConfiguration().locale : Resources.getSystem().getConfiguration().getLocales().get(0)));
    }

    /**
     * Returns null without a WifiManager or connection info, and the address comes from
     * AppContextHolder's context.
     */
    public static String getWifiIp() {
        WifiManager wifiManager = getWifiManager(AppContextHolder.context);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return null;
        }
        int ipAddress = connectionInfo.getIpAddress();
        return (ipAddress & 255) + "." + ((ipAddress >> 8) & 255) + "." + ((ipAddress >> 16) & 255) + "." + ((ipAddress >> 24) & 255);
    }

    public static InetAddress intToInetAddress(int address) {
        byte[] addressBytes = {(byte) (address & 255), (byte) ((address >> 8) & 255), (byte) ((address >> 16) & 255), (byte) ((address >> 24) & 255)};
        try {
            return InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            Log.error("CommonLibUtil", "UnknownHostException");
            return null;
        }
    }

    public static boolean isCustomNfcDevice(String str) {
        // TextUtils.equals tolerates null, so a null argument simply returns false.
        return TextUtils.equals(str, "24FH");
    }

    /**
     * True as soon as one character matches the same class fuzzySpecialData counts; null or empty
     * gives false.
     */
    public static boolean isSpecialData(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (StringUtils2.matchesCharAt(str, i, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidIpAddress(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // matches() requires the whole string to be an address, so text around a valid address
        // fails.
        return PatternsCompat.IP_ADDRESS.matcher(str).matches();
    }

    /**
     * Gives two uppercase hex digits per byte in the default locale, so {0x0A, -1} becomes "0AFF";
     * null gives "".
     */
    public static String parseByte2HexStr(byte[] bytes) {
        if (bytes == null) {
            Log.error(true, "CommonLibUtil", "para is wrong!");
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            stringBuffer.append(hexString.toUpperCase(Locale.getDefault()));
        }
        return stringBuffer.toString();
    }

    public static String parseByteToHexString(byte[] bytes) {
        if (bytes == null) {
            Log.error(true, "CommonLibUtil", "para is wrong!");
            return "";
        }
        // A null locale from LocaleUtil returns "" before any bytes are converted.
        Locale defaultLocale = LocaleUtil.getDefaultLocale();
        if (defaultLocale == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(16);
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            stringBuffer.append(hexString.toUpperCase(defaultLocale));
        }
        return stringBuffer.toString();
    }

    /**
     * Reads two hex digits per byte, high digit first, so "1F" gives 31. An odd trailing digit is
     * ignored, so "0aF" gives {0x0A}, and any non-hex digit makes the whole result empty.
     */
    public static byte[] parseHexStr2Byte(String str) {
        if (TextUtils.isEmpty(str)) {
            Log.error(true, "CommonLibUtil", "para is wrong!");
            return new byte[0];
        }
        byte[] result = new byte[str.length() / 2];
        try {
            for (int i = 0; i < str.length() / 2; i++) {
                int offset = i * 2;
                result[i] = (byte) ((Integer.parseInt(str.substring(offset, offset + 1), 16) * 16) + Integer.parseInt(str.substring(offset + 1, offset + 2), 16));
            }
            return result;
        } catch (NumberFormatException e) {
            Log.error(true, "CommonLibUtil", "parseHexStr2Byte error");
            return new byte[0];
        }
    }

    /**
     * Same decoding as parseHexStr2Byte, but empty or invalid input returns the
     * ListUtil2.emptyByteArray() result; sha256 relies on this.
     */
    public static byte[] parseHexStringToByte(String str) {
        if (TextUtils.isEmpty(str)) {
            Log.error(true, "CommonLibUtil", "para is wrong!");
            return ListUtil2.emptyByteArray();
        }
        byte[] result = new byte[str.length() / 2];
        try {
            for (int i = 0; i < str.length() / 2; i++) {
                int offset = i * 2;
                result[i] = (byte) ((Integer.parseInt(str.substring(offset, offset + 1), 16) * 16) + Integer.parseInt(str.substring(offset + 1, offset + 2), 16));
            }
            return result;
        } catch (NumberFormatException e) {
            Log.error(true, "CommonLibUtil", "parseHexStringToByte error");
            return ListUtil2.emptyByteArray();
        }
    }

    /**
     * Hashes the UTF-8 bytes of the text into 64 lowercase hex characters; null gives "", while an
     * empty string still hashes.
     */
    public static String sha(String str) {
        if (str == null) {
            return "";
        }
        String result = "";
        try {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(bytes);
            result = bytesToHex(instance.digest());
            return result;
        } catch (NoSuchAlgorithmException e) {
            Log.error("CommonLibUtil", "sha NoSuchAlgorithmException");
            return result;
        }
    }

    /**
     * Treats the input as hex and hashes the decoded bytes, not the characters. Input that fails
     * to decode therefore hashes as an empty byte array instead of raising an error.
     */
    public static String sha256(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] hexBytes = parseHexStringToByte(str);
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(hexBytes);
            return bytesToHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            Log.error("CommonLibUtil", "sha256 NoSuchAlgorithmException : error");
            return "";
        }
    }

    /**
     * A 32-byte SHA-256 digest always encodes to 44 Base64 characters ending in one '=': ten full
     * groups plus a two-byte tail.
     */
    public static String sha256AndBase64EncodeString(String str) {
        String result = "";
        if (TextUtils.isEmpty(str)) {
            Log.warn(true, "CommonLibUtil", "encode string error, input is null.");
            return "";
        }
        try {
            byte[] bytes = str.getBytes("utf-8");
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(bytes);
            result = base64Encode(instance.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log.error("CommonLibUtil", "encode string exception.");
        }
        return result;
    }

    /**
     * Keeps only the low 8 bits of each value, so -1 becomes 255 and 300 becomes 44; null gives an
     * empty array.
     */
    public static int[] transIntToUnsigned(int[] values) {
        if (values == null) {
            return new int[0];
        }
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] & 255;
        }
        return result;
    }

    /**
     * Each value is cut to its low 8 bits and stored as a signed byte, so 200 is stored as -56.
     */
    public static byte[] transIntToUnsignedBytes(int[] values) {
        if (values == null) {
            return ListUtil2.emptyByteArray();
        }
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) (values[i] & 255);
        }
        return result;
    }

    /**
     * The key material comes Base64-encoded in str and is decoded before use. Empty data, a null
     * str, or a key that fails to decode or decodes to nothing all return the
     * ListUtil2.emptyByteArray() result without calling WhiteBox.
     */
    public static byte[] whiteBoxEncrypt(int i, byte[] bArr, String str) {
        TypeEnum typeEnum;
        Log.info(true, "CommonLibUtil", "whiteBoxEncrypt mode is: ", Integer.valueOf(i));
        if (bArr == null || bArr.length == 0) {
            Log.error(true, "CommonLibUtil", "whiteBoxEncrypt para are wrong!");
            return ListUtil2.emptyByteArray();
        } else if (str == null) {
            return ListUtil2.emptyByteArray();
        } else {
            byte[] decoded = null;
            try {
                // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
                // is caught so decoded stays null.
                decoded = Base64.decode(str, 0);
            } catch (IllegalArgumentException e) {
                Log.error(true, "CommonLibUtil", "whiteBoxEncrypt IllegalArgumentException: error");
            }
            if (decoded == null || decoded.length == 0) {
                Log.error(true, "CommonLibUtil", "whiteBoxEncrypt Base64 decode error!");
                return ListUtil2.emptyByteArray();
            }
            // mode 100: local, 101: member, 110: host master key
            if (i != 100) {
                typeEnum = i != 101 ? i == 110 ? TypeEnum.TYPE_HOST_MASTER_KEY : null : TypeEnum.TYPE_MEMBER_MASTER_KEY;
            } else {
                typeEnum = TypeEnum.TYPE_LOCAL_MASTER_KEY;
            }
            return WhiteBox.whiteBoxEncrypt(typeEnum, bArr, decoded);
        }
    }

    /**
     * Canonical resolution removes "." and ".." segments and resolves links. A null file or an
     * IOException gives "", which callers read as failure.
     */
    public static String getCanonicalPathOrEmpty(File file) {
        if (file == null) {
            return "";
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            Log.error(false, "CommonLibUtil", "getCanonicalPath exception");
            return "";
        }
    }

    /**
     * Requires a non-null context and returns null when the "wifi" system service is absent or not
     * a WifiManager.
     */
    public static WifiManager getWifiManager(@NonNull Context context) {
        Object systemService = context.getSystemService("wifi");
        if (systemService instanceof WifiManager) {
            return (WifiManager) systemService;
        }
        return null;
    }

    /**
     * Keeps keepStart leading and keepEnd trailing characters and stars the rest one for one, so
     * ("abcdefgh", 2, 2) gives "ab****gh". When the kept parts would overlap it returns the head
     * plus six stars, or only six stars if the string is no longer than keepStart; str must not be
     * null.
     */
    public static String maskMiddle(String str, int keepStart, int keepEnd) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(str);
        int maskEnd = length - keepEnd;
        if (length > keepStart + keepEnd) {
            StringBuilder stars = new StringBuilder();
            for (int k = keepStart; k < maskEnd; k++) {
                stars.append("*");
            }
            sb.replace(keepStart, maskEnd, stars.toString());
            return sb.toString();
        } else if (length > keepStart) {
            return str.substring(0, keepStart) + "******";
        } else {
            return "******";
        }
    }

    public static String maskEmailAddress(String str) {
        int length = str.length();
        if (length > 64) {
            return "******";
        }
        int atIndex = str.indexOf("@");
        if (atIndex == -1) {
            return str;
        }
        String localPart = str.substring(0, atIndex);
        String domainPart = str.substring(atIndex, length);
        if (localPart.length() < 4) {
            return StringUtils2.concatPair("******", domainPart);
        }
        int keepLength = localPart.length() - 3;
        return StringUtils2.concatThree(localPart.substring(0, keepLength), "***", domainPart);
    }

    /**
     * Allocates a new zero-length array on every call.
     */
    public static byte[] getEmptyByteArray() {
        return new byte[0];
    }
}
