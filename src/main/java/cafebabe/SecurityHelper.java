/*
 * Static helpers used across the app for hashing, hex and Base64 encoding, masking values before
 * they are logged or shown, checking soft-AP SSIDs, URLs and device entities, and reading app,
 * display and storage details. One key path runs through shared static state: initWhiteBoxKey or
 * loadWhiteBoxKey unwraps a blob from WhiteBox and stores the packed result in
 * ViewHelper.masterKey, which getCachedMasterKey and decryptPayload later read as clones.
 * decryptWithDerivedKey and getDefaultDevicePin rebuild a byte sequence from the WifiKeyCache key
 * with the same index mapping and reversal. appVersionName caches the version name after its first
 * successful lookup. Many later methods only forward to maskSensitive, dpToPx, sha256Hex and
 * similar helpers.
 */
package cafebabe;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.util.PatternsCompat;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hms.utils.HMSPackageManager;
import com.huawei.iotplatform.security.whitebox.openapi.TypeEnum;
import com.huawei.iotplatform.security.whitebox.openapi.WhiteBox;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件内容简介: 安全相关工具类
 */
public class SecurityHelper {
    /**
     * The standard Base64 alphabet, indexed by a 6-bit value from 0 to 63; encodeBase64 looks up
     * each sextet of its input here.
     */
    public static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/" .toCharArray();
    /**
     * Anchored at both ends, so only a non-empty string made entirely of ASCII letters and digits
     * matches.
     */
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("^[A-Za-z0-9]+$");
    /**
     * Cache for getAppVersionName. An empty value means the name has not been read yet or the
     * lookup failed, so the next call tries again. The field is public and static, so any write to
     * it changes what getAppVersionName returns.
     */
    public static String appVersionName = "";
    private static final String TAG = "nd2";


    /**
     * Encodes each group of three bytes as four alphabet characters and pads a final one- or
     * two-byte group with '='. Null input returns "", and an empty array also yields "". Example:
     * 0x4D 0x61 0x6E gives "TWFu".
     */
    public static String encodeBase64(byte[] data) {
        if (data == null) {
            return "";
        }
        // Only a starting capacity. The real output is about 4/3 of the input length, and the
        // buffer grows as needed.
        StringBuffer sb = new StringBuffer(data.length * 3 / 2);
        int lineNum = 0;
        // end is the last index at which a full triple still starts. For a length of 5, end is 2,
        // so the loop runs once at i = 0 and leaves i = 3 with two bytes remaining.
        int end = data.length - 3;
        int i = 0;
        int n = 0;
        while (i <= end) {
            // Packs three bytes into a 24-bit int. The & 0xff removes sign extension from negative
            // bytes. For 0x4D 0x61 0x6E, d = 0x4D616E, which splits into sextets 19, 22, 5 and 46,
            // that is T, W, F and u.
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0x0ff) << 8) | (((int) data[i + 2]) & 0x0ff);
            sb.append(BASE64_CHARS[(d >> 18) & 0x3f]);
            sb.append(BASE64_CHARS[(d >> 12) & 0x3f]);
            sb.append(BASE64_CHARS[(d >> 6) & 0x3f]);
            sb.append(BASE64_CHARS[d & 0x3f]);
            i += 3;
            if (lineNum++ >= 14) {
                lineNum = 0;
                sb.append(" ");
            }
        }
        // n stays 0, so this branch runs when two bytes remain (length % 3 == 2). For length 5, i
        // = 3 equals 5 - 2. The branch writes three characters and one '='.
        if (i == data.length + n - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0xff) << 8);
            sb.append(BASE64_CHARS[(d >> 18) & 0x3f]);
            sb.append(BASE64_CHARS[(d >> 12) & 0x3f]);
            sb.append(BASE64_CHARS[(d >> 6) & 0x3f]);
            sb.append("=");
        } else if (i == data.length + n - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;
            sb.append(BASE64_CHARS[(d >> 18) & 0x3f]);
            sb.append(BASE64_CHARS[(d >> 12) & 0x3f]);
            sb.append("==");
        }
        return sb.toString().replace(" ", "");
    }

    /**
     * Writes each byte as two lower-case hex digits with no separators. Null and empty input both
     * give "". Example: {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String toHexString(byte[] data) {
        StringBuffer hs = new StringBuffer(16);
        String stmp;
        if (data == null) {
            return hs.toString();
        }
        for (int i = 0; i < data.length; ++i) {
            stmp = Integer.toHexString(data[i] & 0xFF);

            // Integer.toHexString drops the leading zero for values below 16. Padding keeps every
            // byte at exactly two characters, and hexStringToBytes relies on that width to parse
            // the text back.
            if (stmp.length() == 1) {
                hs.append("0");
            }
            hs.append(stmp);

        }
        return hs.toString();
    }

    /**
     * func check whether the app is run in foreground or not
     *
     * @return result if it's in foreground , it will return true
     */
    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }
        // The instanceof test replaces a direct cast, so a null or unexpected service object leads
        // to false instead of a ClassCastException.
        Object appListInfos = context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = null;
        if (appListInfos instanceof ActivityManager) {
            activityManager = (ActivityManager) appListInfos;
        }
        if (activityManager == null) {
            return false;
        }
        String packageName = context.getApplicationContext().getPackageName();
        // This list can be null. Entries are matched by process name against the package name, so
        // only the process named exactly after the package is considered; a process with a
        // suffixed name is skipped.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        if (appProcessInfoList == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
            if (appProcess == null || !TextUtils.equals(appProcess.processName, packageName)) {
                continue;
            }
            // Only IMPORTANCE_FOREGROUND counts. A matching process at visible or service
            // importance falls through to false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like toHexString but upper-cases each pair using LocaleUtil's locale. A null array is
     * logged and gives "". Example: {0x0A} gives "0A".
     */
    public static String toUpperHex(byte[] data) {
        if (data == null) {
            Logger.error(true, TAG, new Object[]{"para is wrong!"});
            return "";
        }
        StringBuffer hs = new StringBuffer(16);
        for (byte b : data) {
            String linedata = Integer.toHexString(b & 0xFF);
            if (linedata.length() == 1) {
                linedata = "0" + linedata;
            }
            hs.append(linedata.toUpperCase(LocaleUtil.getLocale()));
        }
        return hs.toString();
    }

    public static String getHmsPackageName() {
        // The lookup uses the application context from AppContextHelper, not a caller's context.
        return HMSPackageManager.getInstance(AppContextHelper.getAppContext()).getHMSPackageName();
    }

    public static void initWhiteBoxKey() {
        // Runs WhiteBox.init() first. If the native library fails to link, the
        // UnsatisfiedLinkError is logged and execution still continues to getKo().
        Logger.info(true, TAG, new Object[]{"getKeFromSo"});
        try {
            WhiteBox.init();
        } catch (UnsatisfiedLinkError whiteBoxUnsatisfiedLinkError) {
            Logger.error(true, TAG, new Object[]{"WhiteBox.init UnsatisfiedLinkError"});
        }
        // getKo() must return at least 32 bytes; otherwise System.arraycopy throws. Bytes 0–15 and
        // 16–31 become the two arguments of whiteBoxDecrypt, and any bytes after 32 are ignored.
        byte[] white = WhiteBox.getKo();
        byte[] first = new byte[16];
        byte[] second = new byte[16];
        System.arraycopy(white, 0, first, 0, 16);
        System.arraycopy(white, 16, second, 0, 16);
        byte[] result = WhiteBox.whiteBoxDecrypt(TypeEnum.TYPE_LOCAL_MASTER_KEY, first, second);
        byte[] newMasterKey = KeyProvider.packBytes(result);
        // Stores a clone, so the static field never shares an array with newMasterKey. A null
        // result from packBytes sets the cached key to null.
        ViewHelper.masterKey = (newMasterKey == null ? null : newMasterKey.clone());
        // Zeroes the decrypt output once it has been packed. The packed copy in newMasterKey is
        // not cleared.
        Arrays.fill(result, (byte) 0);
    }

    public static byte[] loadWhiteBoxKey() {
        // Same steps as initWhiteBoxKey but without calling WhiteBox.init(), and it also returns
        // the packed key. The returned array is separate from the clone stored in
        // ViewHelper.masterKey, so changing it leaves the cache untouched.
        byte[] white = WhiteBox.getKo();
        byte[] first = new byte[16];
        byte[] second = new byte[16];
        System.arraycopy(white, 0, first, 0, 16);
        System.arraycopy(white, 16, second, 0, 16);
        byte[] result = WhiteBox.whiteBoxDecrypt(TypeEnum.TYPE_LOCAL_MASTER_KEY, first, second);
        byte[] newMasterKey = KeyProvider.packBytes(result);
        ViewHelper.masterKey = (newMasterKey == null ? null : newMasterKey.clone());
        Arrays.fill(result, (byte) 0);
        return newMasterKey;
    }
    public static byte[] getCachedMasterKey() {
        byte[] masterKey = ViewHelper.masterKey;
        // Returns a copy so callers cannot change the shared key. Before any key is loaded it
        // returns an empty array, never null.
        return masterKey == null ? new byte[0] : masterKey.clone();
    }

    public static String getCurrentTimeString() {
        // A new SimpleDateFormat is built on every call because that class is not safe to share
        // between threads. The pattern is 24-hour time with seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtil.getLocale());
        return SharedHelpers.formatCurrentDate(simpleDateFormat);
    }

    public static boolean isValidSoftApSsid(String ssid) {
        // The checks run in this order: the SSID is non-empty, it starts with the exact
        // four-character prefix "Hi- " (space included), splitting on '-' gives exactly four
        // parts, the fourth part has at least six characters and its first six are ASCII letters
        // or digits, and the total length is exactly 32.
        boolean isValid = true;
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        if (!ssid.startsWith("Hi- ")) {
            return false;
        }
        // String.split drops trailing empty strings, so an SSID ending in '-' yields fewer parts.
        // Any extra '-' inside the second or third part also changes the count away from four.
        String[] strArray = ssid.split("-");
        if (strArray.length != 4 || strArray[3].length() < 6) {
            return false;
        }
        if (!Pattern.matches("[0-9A-Za-z]+", strArray[3].substring(0, 6))) {
            isValid = false;
        }
        if (!isValid) {
            return false;
        }
        // Of the failures, only this length check and the one below are logged.
        if (ssid.length() != 32) {
            Logger.error(true, TAG, new Object[]{"invalid softap ssid"});
            return false;
        }
        int factoryLength = strArray[1].length();
        // A combined length of 18 or more for the second and third parts is logged but does not
        // change isValid, so the method still returns true.
        if (strArray[2].length() + factoryLength >= 18) {
            Logger.error(true, TAG, new Object[]{"factory + deviceName invalid"});
        }
        return isValid;
    }

    /**
     * Turns each pair of hex characters into one byte, first character as the upper nibble. An odd
     * final character is ignored, any non-hex character returns an empty array after logging, and
     * null or empty input also returns an empty array. Example: "0aFF" gives {0x0A, (byte) 0xFF},
     * since radix-16 parsing accepts both cases.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            Logger.error(true, TAG, new Object[]{"para is wrong!"});
            return ListUtils.emptyByteArray();
        }
        byte[] bytes = new byte[hexString.length() / 2];
        try {
            for (int index = 0; index < (hexString.length() / 2); ++index) {
                int low = index * 2;
                int high = low + 1;
                // The character at low is multiplied by 16 and the one at high is added. Casting
                // to byte wraps 128–255 to negative values, so "ff" becomes 255 and then -1.
                bytes[index] = (byte) (Integer.parseInt(hexString.substring(low, high), 16) * 16 + Integer.parseInt(hexString.substring(high, low + 2), 16));
            }
        } catch (NumberFormatException error) {
            Logger.error(true, TAG, new Object[]{"parseHexStringToByte error"});
            return ListUtils.emptyByteArray();
        }
        return bytes;
    }

    /**
     * Hashes the UTF-8 bytes of the text with SHA-256 and returns 64 lower-case hex characters.
     * Null input, or either caught exception, gives "".
     */
    public static String sha256Hex(String source) {

        if (source == null) {
            return "";
        }
        String result = "";
        try {
            byte[] bts = source.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bts);
            result = toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.error(false, TAG, new Object[]{"sha NoSuchAlgorithmException"});
        } catch (UnsupportedEncodingException e) {
            Logger.error(false, TAG, new Object[]{"sha UnsupportedEncodingException"});
        }
        return result;
    }

    /**
     * Decodes the hex text first and hashes those bytes, not the characters. Malformed hex decodes
     * to an empty array, so the result is then the digest of empty input rather than "".
     */
    public static String sha256OfHexString(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        String returnValue = "";
        try {
            byte[] hexMessage = hexStringToBytes(message);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(hexMessage);
            byte[] digest = md.digest();
            returnValue = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(false, TAG, new Object[]{"sha256 NoSuchAlgorithmException : error"});
        }
        return returnValue;
    }

    /**
     * Returns the SHA-256 digest as 64 upper-case hex characters, using an English locale so
     * upper-casing does not depend on device settings. Null input, or NoSuchAlgorithmException,
     * returns null.
     */
    public static String sha256UpperHex(String str) {
        if (str == null) {
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = str.getBytes(Charset.forName("UTF-8"));
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytes);
            byte[] data = md.digest();
            if (data == null) {
                return "";
            }
            StringBuffer hs = new StringBuffer(16);
            for (byte b : data) {
                String linedata = Integer.toHexString(b & 0xFF);
                if (linedata.length() == 1) {
                    hs.append("0");
                }
                hs.append(linedata.toUpperCase(Locale.ENGLISH));
            }
            return hs.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.error(false, TAG, new Object[]{"sha256 error"});
        } finally {
            // The finally block runs on both success and failure, zeroing the UTF-8 copy of the
            // input. The String itself cannot be cleared.
            if (null != bytes) {
                Arrays.fill(bytes, (byte) 0);
            }
        }
        return null;
    }

    public static String getSsidFlag(String ssid) {
        // Runs the same prefix, part-count and six-alphanumeric checks as isValidSoftApSsid but
        // skips the length-32 check and all logging. On success it returns the first character of
        // the fourth part; for example, a fourth part of "1A2B3C" gives "1". Any failure gives
        // "-1".
        if (TextUtils.isEmpty(ssid)) {
            return "-1";
        }
        if (!ssid.startsWith("Hi- ")) {
            return "-1";
        }
        String[] strArray = ssid.split("-");
        if (strArray.length != 4 || strArray[3].length() < 6) {
            return "-1";
        }
        if (!Pattern.matches("[0-9A-Za-z]+", strArray[3].substring(0, 6)))
            return "-1";
        return strArray[3].substring(0, 1);
    }

    public static boolean isIpAddress(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;

        }
        // matches() requires the whole string to fit PatternsCompat.IP_ADDRESS, so surrounding
        // text or a port number makes the result false.
        return PatternsCompat.IP_ADDRESS.matcher(value).matches();

    }

    /**
     * Whether a query parameter is given; an empty one is logged.
     */
    public static boolean checkParam(String param) {
        if (TextUtils.isEmpty(param)) {
            Logger.error(true, TAG, new Object[]{"param is empty"});
            return false;
        }
        return true;
    }

    public static boolean isAlphanumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Null or empty input was already rejected above. Letters outside ASCII, such as accented
        // or CJK characters, do not match.
        Matcher isNum = ALPHANUMERIC_PATTERN.matcher(str);
        return isNum.matches();
    }

    public static byte[] sha256(byte[] cipherData) {
        // Returns the 32-byte SHA-256 digest of the array. If the algorithm is unavailable it logs
        // and returns an empty array instead.
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.reset();
            digest = messageDigest.digest(cipherData);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(false, TAG, new Object[]{"getHash exception"});
            digest = ListUtils.emptyByteArray();
        }
        return digest;
    }

    public static boolean isLocalUrl(String redirectUrl) throws MalformedURLException {

        if (TextUtils.isEmpty(redirectUrl)) {
            return false;
        }
        String host = new URL(redirectUrl).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // String.split takes a regular expression, so the dot is escaped to split on literal dots.
        String[] splitArr = host.split("\\.");
        if (splitArr.length > 0) {
            List<String> list = Arrays.asList(new String[]{"192", "127"});
            if (isIpAddress(host) && SharedHelpers.regexMatches("[0-9]*", splitArr[0]) && list.contains(splitArr[0])) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersionName(Context context) {
        // Once a non-empty name is cached, the context is ignored. A null context or a failed
        // lookup leaves the result as "", and the next call retries.
        if (!appVersionName.isEmpty()) {
            return appVersionName;
        }
        if (context == null) {
            return appVersionName;
        }
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException versionError) {
            Logger.error(true, TAG, new Object[]{"getAppVersionName error"});
        }
        return appVersionName;
    }

    public static String maskString(String input) {
        // Replaces ordinary characters (ASCII letters, digits and CJK ideographs in the range
        // given) with '*' and may also mask some other symbols, keeping the length unchanged.
        // Inputs of one or two characters become "**". Examples: "abcdef" becomes "***def",
        // "abcde" becomes "***de", "a-b-" becomes "*-*-" and "abc" becomes "*bc".
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(input);
        int length = input.length();
        int specialSymCount = 0;
        for (int i = 0; i < length; i++) {
            // Counts the symbols, meaning characters outside the ordinary set. The loops below use
            // the same regex for every character, so each index is classified the same way in both
            // passes.
            if (SharedHelpers.matchesCharAt(input, i, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                specialSymCount++;
            }
        }
        int diff = length / 2;
        // A negative value here means fewer than half of the characters are symbols. For "abcdef"
        // this gives 0 - 3 = -3.
        specialSymCount -= diff;
        if (length >= 4) {
            if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(buffer)) {
                if (specialSymCount < 0) {
                    if (TextUtils.isEmpty(input)) {
                        return "";
                    }
                    for (int i = 0; i < length; i++) {
                        if (!SharedHelpers.matchesCharAt(input, i, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            // For odd lengths, diff >= 0 masks one more than half. For "abcde",
                            // diff takes the values 2, 1 and 0, so three characters are masked.
                            // For even lengths, exactly half are masked. Each replace swaps one
                            // char for one, so buffer indexes stay aligned with input.
                            if (length % 2 != 0 && diff >= 0) {
                                buffer.replace(i, i + 1, "*");
                                diff--;
                            } else if (length % 2 == 0 && diff > 0) {
                                buffer.replace(i, i + 1, "*");
                                diff--;
                            }
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(input)) {
                        return "";
                    }

                    // With at least half the characters being symbols, every ordinary character is
                    // masked, plus the first (symbols − length/2) symbols. In "a-b-", that surplus
                    // is 0, so both dashes stay.
                    for (int i = 0; i < length; i++) {
                        if (!SharedHelpers.matchesCharAt(input, i, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            buffer.replace(i, i + 1, "*");
                        } else if (specialSymCount > 0) {
                            buffer.replace(i, i + 1, "*");
                            specialSymCount--;
                        }
                    }
                }
            }
        } else if (length == 3) {
            if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(buffer)) {

                // With three characters, diff is 1, so this branch means the input has no symbols
                // at all. Only the first character is masked.
                if (specialSymCount < 0) {

                    for (int i = 0; i < length; i++) {
                        if (!SharedHelpers.matchesCharAt(input, i, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            buffer.replace(i, i + 1, "*");
                            break;
                        }
                    }
                } else {


                    // Here at least one symbol exists and specialSymCount is the symbol count
                    // minus one. Masking a symbol requires a value above 1, so only three symbols
                    // leads to the first symbol being masked: "@#$" becomes "*#$", while "a-b"
                    // becomes "*-*".
                    for (int i = 0; i < length; i++) {
                        if (!SharedHelpers.matchesCharAt(input, i, "[^0-9a-zA-Z\u4e00-\u9fa5]")) {
                            buffer.replace(i, i + 1, "*");
                        } else if (specialSymCount > 1) {
                            buffer.replace(i, i + 1, "*");
                            specialSymCount--;
                        }
                    }

                }
            }
        } else {
            // Lengths 1 and 2 both become exactly "**", which hides the original length.
            buffer.replace(0, length, "**");
        }
        return buffer.toString();
    }

    public static boolean isXxxmModel(String model) {
        // The comparison is exact and case-sensitive. Calling equals on the literal means a null
        // model simply returns false.
        if ("XXXM".equals(model)) {
            return true;
        }
        return false;
    }

    /**
     * A history router is stored under the common MBB product id "XXXM" when it is detected.
     *
     * @param productId product id
     * @return true for a history router
     */
    public static boolean isHistoryRouter(String productId) {
        return isXxxmModel(productId);
    }

    /**
     * Whether the product id is the common MBB product id "XXXM".
     */
    public static boolean isMbbProduct(String productId) {
        return isXxxmModel(productId);
    }

    public static boolean isFeatureEnabled() {
        // The result comes entirely from LocaleUtil.
        return LocaleUtil.isFeatureEnabled();
    }

    public static String maskPhoneNumber(String number) {
        // Null or empty input is returned unchanged, and any value containing '@' is handled by
        // maskEmail. An 11-character value keeps its first three and last four characters:
        // "12345678901" becomes "123****8901". Any other length of 5 or more keeps the first and
        // last characters: "1234567" becomes "1*****7". Values shorter than 5 return "".
        boolean isEmpty = TextUtils.isEmpty(number);
        if (isEmpty) {
            return number;
        }
        StringBuffer errorNumber = new StringBuffer(16);
        boolean contains = number.contains("@");
        if (contains) {
            return maskEmail(number);
        }
        int length = number.length();
        if (length == 11) {
            String substring = number.substring(0, 3);
            String substring2 = number.substring(7, number.length());
            errorNumber.append(substring);
            errorNumber.append("****");
            errorNumber.append(substring2);
        } else if (number.length() >= 5) {
            String substring3 = number.substring(0, 1);
            StringBuilder stringBuilder = new StringBuilder(16);
            for (int i = 0; i < number.length() - 2; i++) {
                stringBuilder.append("*");
            }
            String substring4 = number.substring(number.length() - 1, number.length());
            errorNumber.append(substring3);
            errorNumber.append(stringBuilder);
            errorNumber.append(substring4);
        }
        return errorNumber.toString();
    }

    public static String getDeviceIdPrefix() {
        // Passes the app context's device id through StringUtils2.safeSubstring with the range 0
        // to 32. A null id gives "".
        String deviceId = AnalyticsHelper.getDeviceId(AppContextHelper.getAppContext());
        if (deviceId == null) {
            return "";
        }
        return StringUtils2.safeSubstring(deviceId, 0, 32);
    }

    public static byte[] randomBytes(int length) {
        // Fills the array from the SecureRandom instance supplied by HomeAppUtils. A length of 0
        // returns an empty array, and a negative length throws NegativeArraySizeException.
        SecureRandom secureRandom = HomeAppUtils.getSecureRandom();
        byte[] bytes = new byte[length];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    public static String maskEmail(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        int length = input.length();
        if (length > 64) {
            return "******";
        }
        int indexAt = input.indexOf("@");
        if (indexAt == -1) {
            return input;
        }
        String userName = input.substring(0, indexAt);
        String domain = input.substring(indexAt, length);
        int userLen = userName.length();
        String contact = userLen >= 4 ? SharedHelpers.concatThree(userName.substring(0, userLen - 3), "***", domain)
                : SharedHelpers.concatPair("******", domain);
        return contact;
    }

    public static byte[] decryptWithDerivedKey(byte[] aad, int cipherOff, int cipherLen)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // Derives bytes from WifiKeyCache.cachedKey and passes them, with aad, cipherOff and
        // cipherLen, to HmacUtils.pbkdf2, returning its output. An empty aad, a missing or empty
        // key, or a key longer than 1024 bytes returns an empty array before any derivation.
        if (aad == null || aad.length == 0) {
            return ListUtils.emptyByteArray();
        }
        byte[] cachedKey = WifiKeyCache.cachedKey;
        byte[] base;
        if (cachedKey == null) {
            base = ListUtils.emptyByteArray();
        } else {
            // Works on a clone, so the derivation never touches the shared cache.
            base = cachedKey.clone();
        }
        if (base == null || base.length == 0) {
            return ListUtils.emptyByteArray();
        }
        if (base.length > 1024) {
            return ListUtils.emptyByteArray();
        }
        byte[] seedBytes = base;
        // The first byte sets the derived length n. As a signed byte it only covers 0–127; a first
        // byte of 0x80 or more is negative, and new byte[n] then throws
        // NegativeArraySizeException.
        byte keyWorkLenRaw = seedBytes[0];
        byte keyWorkLen = (byte) keyWorkLenRaw;
        byte[] derivedBytes = new byte[keyWorkLen];
        for (int i = 0; i < keyWorkLen; i++) {
            // Each derived byte is taken from the key at the position IndexMapper.mapIndex returns
            // for i, n, 8 and -2. getDefaultDevicePin uses the same mapping, so the two stay in
            // step.
            derivedBytes[i] = seedBytes[IndexMapper.mapIndex(i, keyWorkLen, 8, -2)];
        }
        // Reverses the derived bytes in place: [a, b, c, d] becomes [d, c, b, a]. For odd n, the
        // middle byte stays put.
        for (int i = 0; i < keyWorkLen / 2; i++) {
            byte tmp = derivedBytes[i];
            derivedBytes[i] = derivedBytes[keyWorkLen - 1 - i];
            derivedBytes[keyWorkLen - 1 - i] = tmp;
        }

        // When n is 0, both loops above do nothing, so the empty result is returned here and
        // pbkdf2 is never called.
        if (keyWorkLen == 0) {
            return ListUtils.emptyByteArray();
        }

        byte[] plain = HmacUtils.pbkdf2(derivedBytes, aad, cipherOff, cipherLen);
        return plain;
    }

    public static String getExternalFilesPath() {

        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            Logger.info(true, TAG, new Object[]{"getAppExternalFilePath context is null"});
            return "";
        }
        File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null) {
            Logger.warn(true, TAG, new Object[]{"getAppExternalFilePath filesDir is null"});
            return "";
        }
        try {
            return filesDir.getCanonicalPath();
        } catch (IOException ioError) {
            Logger.error(true, TAG, new Object[]{"getAppExternalFilePath fail"});
            return "";
        }
    }

    public static String getPhoneServiceDir() {
        // Joins getExternalFilesPath(), File.separator and "phoneservice" through SharedHelpers.
        // An empty external path is passed along as is.
        return SharedHelpers.appendTwoStrings(new StringBuilder().append(getExternalFilesPath()), File.separator, "phoneservice");
    }

    public static String getDefaultDevicePin() {
        // Uses the same derivation as decryptWithDerivedKey but reads WifiKeyCache.getKey()
        // directly, without cloning. The loops only read from data, so the key is not altered.
        byte[] data = WifiKeyCache.getKey();
        if (data == null || data.length == 0) {
            Logger.error(true, TAG, new Object[]{"getDefaultDevicePin data is invalid"});
            return "";
        }
        if (data.length > 1024) {
            Logger.error(true, TAG, new Object[]{"getDefaultDevicePin data is invalid"});
            return "";
        }
        byte keyWorkLenRaw = data[0];
        byte keyWorkLen = (byte) keyWorkLenRaw;
        byte[] derivedBytes = new byte[keyWorkLen];
        for (int i = 0; i < keyWorkLen; i++) {
            derivedBytes[i] = data[IndexMapper.mapIndex(i, keyWorkLen, 8, -2)];
        }
        for (int i = 0; i < keyWorkLen / 2; i++) {
            byte tmp = derivedBytes[i];
            derivedBytes[i] = derivedBytes[keyWorkLen - i - 1];
            derivedBytes[keyWorkLen - i - 1] = tmp;
        }
        // Runs after the derivation, so a derived length of 0–7 yields "". Otherwise the first
        // eight derived bytes are decoded as UTF-8, and bytes that are not valid UTF-8 become
        // replacement characters.
        if (keyWorkLen < 8) {
            return "";
        }
        byte[] pinCodeBytes = Arrays.copyOfRange(derivedBytes, 0, 8);
        try {
            return new String(pinCodeBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(true, TAG, new Object[]{"getDefaultDevicePin UnsupportedEncodingException "});
            return "";
        }

    }

    public static void clearWebCookies() {
        // removeAllCookies runs asynchronously, and null means no completion callback. flush()
        // then asks the cookie store to write its state to disk.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static byte[] getBytesWithCharset(String value, String format) {
        // Null or empty text returns an empty array. An empty charset name means UTF-8, and an
        // unsupported name is logged and gives an empty array.
        if (TextUtils.isEmpty(value)) {
            return ListUtils.emptyByteArray();
        }
        try {
            if (TextUtils.isEmpty(format)) {
                return value.getBytes("UTF-8");
            }
            return value.getBytes(format);
        } catch (UnsupportedEncodingException encodingError) {
            Logger.error(true, TAG, new Object[]{"getBytes UnsupportedEncodingException"});
            return ListUtils.emptyByteArray();
        }
    }

    public static boolean isPolicyAlert(AiLifeDeviceEntity deviceEntity) {
        // Returns true as soon as a non-null service with id "kitAuth" has non-empty data whose
        // "policy" value, read through JsonUtil.getInt, equals 2. Other kitAuth services keep
        // being checked after one that does not match. A null entity or an empty service list
        // gives false.
        if (deviceEntity == null) {
            Logger.error(true, TAG, new Object[]{"isPolicyAlert entity is null"});
            return false;
        }

        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (StringUtils2.isEmpty(serviceEntities)) {
            Logger.warn(true, TAG, new Object[]{"isPolicyAlert services is null"});
            return false;
        }

        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity == null) {
                continue;
            }
            if (TextUtils.equals(serviceEntity.getServiceId(), "kitAuth")) {
                String dataString = serviceEntity.getData();
                if (TextUtils.isEmpty(dataString)) {
                    continue;
                }
                int policyValue = JsonUtil.getInt(dataString, "policy");
                Logger.info(true, TAG, new Object[]{"isPolicyAlert policyValue is : ", policyValue});
                if (policyValue == 2) {
                    Logger.info(true, TAG, new Object[]{"isPolicyAlert control value is alert"});
                    return true;
                }
            }
        }
        return false;
    }


    public static String bytesToString(byte[] data, String charSet) {
        // The reverse of getBytesWithCharset. Null or empty data gives "", an empty charset name
        // means UTF-8, and an unsupported charset is logged and gives "".
        if (data == null || data.length == 0) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(charSet)) {
                return new String(data, "UTF-8");
            }
            return new String(data, charSet);
        } catch (UnsupportedEncodingException unsupportedEncoding) {
            Logger.error(false, TAG, new Object[]{"getStrFromByte unsupport encode"});
            return "";
        }
    }

    /**
     * app version code+
     *
     * @param context of Context
     * @return versionCode
     */
    public static long getAppVersionCode(Context context) {
        // A null context returns -1. Otherwise the app's own package name is looked up through
        // getVersionCodeOfPackage.
        if (context == null) {
            return -1;
        }
        String packageName = context.getPackageName();
        return getVersionCodeOfPackage(context, packageName);
    }

    /**
     * app version code+
     *
     * @param context     of Context
     * @param packageName of String
     * @return versionCode
     */
    public static long getVersionCodeOfPackage(Context context, String packageName) {
        // Returns -1 for a null context or empty package name, and 0 when the package is not
        // installed. PackageInfoCompat supplies the long version code on every API level.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException versionError) {
            Logger.error(true, TAG, new Object[]{"getAppVersionCode error"});
        }
        return 0;
    }

    public static byte[] decryptPayload(String payloadHex, String sn, String nonce) {
        // Takes the first 32 hex characters as 16 bytes for the third argument of decryptAesCbc.
        // The rest is standard Base64 (flag 0 is DEFAULT) and is decrypted with
        // KeyProvider.unpackBytes applied to a clone of the cached master key. The plaintext is
        // not returned: a SHA-256 over two mixed 16-byte halves is returned instead. payloadHex
        // needs at least 32 characters, since substring throws otherwise, and the plaintext needs
        // at least 32 bytes for the copies below.
        if (payloadHex == null) {
            return new byte[0];
        }
        String serialNumber = sn == null ? "" : sn;
        String seed = nonce == null ? "" : nonce;
        byte[] header = hexStringToBytes(payloadHex.substring(0, 32));
        if (header.length == 0) {
            return ListUtils.emptyByteArray();
        }
        String body = payloadHex.substring(32);
        if (TextUtils.isEmpty(body)) {
            return ListUtils.emptyByteArray();
        }
        // Android's Base64.decode throws IllegalArgumentException when the body is not valid
        // Base64.
        byte[] cipherBytes = Base64.decode(body, 0);
        byte[] masterKey = ViewHelper.masterKey;
        byte[] mk = masterKey == null ? new byte[0] : masterKey.clone();
        byte[] derivedKey = KeyProvider.unpackBytes(mk);
        byte[] plainPayload = HiCarCryptoUtils.decryptAesCbc(cipherBytes, derivedKey, header);
        if (plainPayload == null || plainPayload.length == 0) {
            return ListUtils.emptyByteArray();
        }
        byte[] prefix = new byte[16];
        byte[] suffix = new byte[16];
        System.arraycopy(plainPayload, 0, prefix, 0, 16);
        System.arraycopy(plainPayload, 16, suffix, 0, 16);

        byte[] snBytes = new byte[16];
        byte[] salt = new byte[16];
        byte[] snRaw = serialNumber.getBytes(Charset.forName("UTF-8"));
        // The serial number's UTF-8 bytes are cut to 16 or padded with zeros, because the target
        // array starts zeroed. A null serial number becomes "", which gives all zeros. The nonce
        // is handled the same way just below.
        System.arraycopy(snRaw, 0, snBytes, 0, snRaw.length > 16 ? 16 : snRaw.length);
        byte[] saltRaw = seed.getBytes(Charset.forName("UTF-8"));
        System.arraycopy(saltRaw, 0, salt, 0, saltRaw.length > 16 ? 16 : saltRaw.length);

        byte[] xored = new byte[16];
        for (int i = 0; i < 16; i++) {
            // XORs each position of the serial number, the nonce and the first plaintext half. For
            // example, 0x41 ^ 0x30 ^ 0x00 gives 0x71.
            xored[i] = (byte) ((int) snBytes[i] ^ (int) salt[i] ^ (int) prefix[i]);
        }

        byte[] combined = new byte[32];
        System.arraycopy(xored, 0, combined, 0, 16);
        System.arraycopy(suffix, 0, combined, 16, 16);
        // The 32-byte input is the XOR result followed by the second plaintext half. Its SHA-256
        // digest, 32 bytes long, is the return value.
        byte[] result = sha256(combined);
        return result;
    }

    public static int dpToPx(Context context, float dp) {
        // Returns -1 for a null context, null resources, null metrics or a density near zero.
        // Example: an input of 96 at density 3.0 gives 96 / 3 + 0.5 = 32.5, which truncates to 32.
        if (context == null) {
            return -1;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return -1;
        }

        DisplayMetrics dm = resources.getDisplayMetrics();
        if (dm == null) {
            return -1;
        }

        float density = dm.density;
        // The tolerance check guards against dividing by a zero density.
        if (Math.abs(density - 0.0F) < 1e-06F) {
            return -1;
        }

        // Despite its name this turns px into dp: most callers pass px (computeMargins,
        // getDimension, status bar heights) and use the result as dp.
        return (int) (dp / density + 0.5F);
    }

    public static String randomHexString(int len) {
        // Builds len lower-case hex characters, each chosen independently with nextInt(16). A len
        // of 0 or less gives "".
        StringBuffer buffer = new StringBuffer(16);
        SecureRandom secureRandom = HomeAppUtils.getSecureRandom();
        for (int i = 0; i < len; i++) {
            buffer.append("0123456789abcdef".charAt(secureRandom.nextInt(16)));
        }
        return buffer.toString();
    }

    public static String maskSensitive(String value) {
        // Null or empty input is returned unchanged, and one character becomes "*". Values
        // containing both '@' and '.' go to maskEmail before any length rule, so even a short
        // address is masked as an email. Otherwise the kept prefix grows with length: 2–5
        // characters keep 1, 6–10 keep 4, exactly 11 keep 3 plus the last 4 ("12345678901" becomes
        // "123****8901"), and 12–18 keep 6.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        int length = value.length();
        if (length <= 1) {
            return "*";
        }
        if (value.contains("@") && value.contains(".")) {
            return maskEmail(value);
        }
        if (length <= 5) {
            return maskMiddle(value, 1, 0);
        }
        if (length <= 10) {
            return maskMiddle(value, 4, 0);
        }
        if (length <= 11) {
            return maskMiddle(value, 3, 4);
        }
        if (length <= 18) {
            return maskMiddle(value, 6, 0);
        }

        // Only values of 19 or more characters reach this point. If they contain the host string,
        // the first nine characters are kept and the rest is starred, except the host, which is
        // written back at its original index. For a 30-character value with the host at index 10,
        // characters 0–8 stay, index 9 and 22–29 become '*', and 10–21 show the host again.
        String host = "dbankcdn.com";
        if (value.contains(host)) {
            StringBuilder builder = new StringBuilder();
            int valueLength = value.length();
            StringBuilder result = new StringBuilder(value);
            if (valueLength > 21) {
                int endIndex = valueLength - 9;
                for (int i = 0; i < endIndex; i++) {
                    builder.append("*");
                }
                result.replace(9, valueLength, builder.toString());
                int hostIndex = value.indexOf(host);
                result.replace(hostIndex, host.length() + hostIndex, host);
                return result.toString();
            }
            // Covers 19–21-character values that contain the host: the first nine characters are
            // kept, followed by six stars.
            if (valueLength > 9) {
                return value.substring(0, 9) + "******";
            }
            return "******";
        }
        // Values of 19 or more characters without the host keep their first nine characters.
        return maskMiddle(value, 9, 0);
    }

    public static String maskMiddle(String input, int start, int end) {
        // Negative bounds are clamped to 0. A value longer than start + end keeps its first start
        // and last end characters and stars the rest, one star per character: ("abcdefghij", 4, 0)
        // gives "abcd******". A value that is too short but longer than start keeps start
        // characters plus six stars: ("abcde", 3, 4) gives "abc******". Anything else, including
        // empty input, gives "******".
        if (TextUtils.isEmpty(input)) {
            return "******";
        }
        int safeStart = Math.max(0, start);
        int safeEnd = Math.max(0, end);
        int length = input.length();
        StringBuilder result = new StringBuilder(input);
        if (length > safeStart + safeEnd) {
            int maskLength = length - safeStart - safeEnd;
            StringBuilder mask = new StringBuilder();
            for (int i = 0; i < maskLength; i++) {
                mask.append("*");
            }
            result.replace(safeStart, length - safeEnd, mask.toString());
            return result.toString();
        }
        if (length > safeStart) {
            return input.substring(0, safeStart) + "******";
        }
        return "******";
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * mask, fuzzy, fuzzyData, anonymize, maskValue, maskData, maskDeviceId, maskForLog,
     * maskSensitiveInfo and check each return exactly what maskSensitive returns, so a change
     * there affects all of them.
     */
    public static String mask(String value) {
        return maskSensitive(value);
    }

    public static String fuzzy(String value) {
        return maskSensitive(value);
    }

    public static String fuzzyData(String value) {
        return maskSensitive(value);
    }

    public static String anonymize(String value) {
        return maskSensitive(value);
    }

    public static String maskValue(String value) {
        return maskSensitive(value);
    }

    public static int dipToPx(Context context, float dp) {
        // dipToPx and convertMargin return dpToPx's result directly, including its division by
        // density and its -1 error results.
        return dpToPx(context, dp);
    }

    public static int convertMargin(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static byte[] getBytes(String value, String format) {
        // Same empty-input, default-charset and error behaviour as getBytesWithCharset.
        return getBytesWithCharset(value, format);
    }

    public static void clearCookies() {
        clearWebCookies();
    }

    public static String getPresetDevicePin() {
        // Same as getDefaultDevicePin, so it gives "" whenever that method does.
        return getDefaultDevicePin();
    }

    public static boolean isSoftApSsid(String ssid) {
        // isSoftApSsid and isDeviceApSsid both forward to isValidSoftApSsid, including its
        // logging.
        return isValidSoftApSsid(ssid);
    }

    public static boolean isDeviceApSsid(String ssid) {
        return isValidSoftApSsid(ssid);
    }

    public static String maskData(String value) {
        return maskSensitive(value);
    }

    public static String maskDeviceId(String value) {
        return maskSensitive(value);
    }

    public static String maskForLog(String value) {
        return maskSensitive(value);
    }

    public static String maskSensitiveInfo(String value) {
        return maskSensitive(value);
    }

    /**
     * Keeps the first start and the last end characters and masks the rest.
     */
    public static String fuzzyRange(String value, int start, int end) {
        // Through maskMiddle, negative bounds count as 0, and a value too short for both bounds
        // keeps only the first start characters followed by six stars.
        return maskMiddle(value, start, end);
    }

    public static int pxToDip(Context context, float px) {
        // Divides by density and rounds half up, like dpToPx, but without its guards: a null
        // context throws NullPointerException.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The status bar height in dp, from its height in px.
     */
    public static int getStatusBarHeightOf(Context context, int statusBarPx) {
        // The int pixel height is widened to float before the division.
        return pxToDip(context, statusBarPx);
    }

    /**
     * A device whose control policy is in the alert state; its page is not opened.
     */
    public static boolean isControlAlert(AiLifeDeviceEntity deviceEntity) {
        // Forwards to isPolicyAlert, so only a kitAuth service with policy value 2 counts as an
        // alert.
        return isPolicyAlert(deviceEntity);
    }

    /**
     * The type flag of a soft-AP SSID ("0", "1", "2"...), or "-1" when the SSID is not one.
     */
    public static String getSoftApSsidType(String ssid) {
        return getSsidFlag(ssid);
    }

    /**
     * Signs the request text: the SHA-256 of the text (path, sorted query and secret), in hex.
     */
    public static String calculateSign(String content) {
        // sha256Hex gives 64 lower-case hex characters, or "" for null input.
        return sha256Hex(content);
    }

    /**
     * The SHA-256 of a router SSID's body in hex; its first two characters are the SSID's check code.
     */
    public static String hashString(String text) {
        // Because sha256Hex produces lower-case hex, the two-character check code taken from this
        // result is lower-case.
        return sha256Hex(text);
    }

    /**
     * The SHA-256 of a router device id's body in hex; its first two characters are the id's check code.
     */
    public static String computeCheckCode(String text) {
        // Same hash as hashString and calculateSign, so all three return the same string for the
        // same input.
        return sha256Hex(text);
    }

    /**
     * The app's log folder.
     */
    public static String getLogDir() {
        // The folder path comes entirely from AppFileUtils.getLogDirectory().
        return AppFileUtils.getLogDirectory();
    }

    /**
     * The masked form of a value that is only checked for logging, as maskSensitive.
     */
    public static String check(String value) {
        return maskSensitive(value);
    }

    /**
     * The hidden value kept under the index, "" when there is none.
     */
    public static String getSecureValue(int index) {
        // The hidden values are not in the sources: every value is empty.
        return "";
    }

    /**
     * Whether the product is a router that is managed on the local network only.
     */
    public static boolean isLocalRouterProduct(String productId) {
        // The list of such routers is not in the sources: an empty list, no product is one.
        return false;
    }

    /**
     * A device is restricted (not offered for sharing) while its end-to-end protection is on.
     */
    public static boolean isRestricted(AiLifeDeviceEntity deviceEntity) {
        // The result comes from SecurityGuardUtils.isProtected for the same entity.
        return SecurityGuardUtils.isProtected(deviceEntity);
    }
}
