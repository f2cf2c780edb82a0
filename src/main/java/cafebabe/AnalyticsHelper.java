/*
 * Sets up the HiAnalytics reporting instance and supplies values for reports: an anonymized device
 * id, the network type, timestamps and hashed user ids. startup runs first and fills the two
 * static config builders, and then init builds sAnalyticsInstance once from them. init returns
 * without effect while either builder is null or after sIsInit is set. The country code stored in
 * the "NewCountryCode" preferences gates the whole setup, and the device id comes from the wlan0
 * MAC or the Android ID, passed through hidePrivacyInfo.
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

public class AnalyticsHelper {
    public static HiAnalyticsInstance sAnalyticsInstance;
    /**
     * Set only after init builds the instance; once it is true, further init calls return early,
     * so the collect URL cannot change for the life of the process.
     */
    public static boolean sIsInit;
    /**
     * Defaults to true; startup sets it false when the country code is "FOREIGNCLOUD", sets it
     * true when the code is "ZH", and leaves it untouched otherwise.
     */
    public static boolean reportSwitch = true;
    public static HiAnalyticsConfig.Builder sMaintConfBuilder;
    public static HiAnalyticsConfig.Builder sOperConfBuilder;

    public static void startup(Context context) {
        if (context == null) {
            return;
        }
        // Setup runs only for the country codes "ZH" or "FOREIGNCLOUD"; any other or missing code
        // leaves both builders null, so a later init call does nothing.
        if (isChinaCountry(context) || isForeignCloud(context)) {
            reportSwitch = isChinaCountry(context);
            logInfo("reportSwitch:" + reportSwitch);
            sOperConfBuilder = new HiAnalyticsConfig.Builder().setEnableImei(false).setEnableAndroidID(true);
            sMaintConfBuilder = new HiAnalyticsConfig.Builder().setEnableImei(false).setEnableAndroidID(true);
            String deviceId = getDeviceId(context);
            // Both builders get the same device id; with an empty id the IMEI field is left unset
            // rather than set to an empty string.
            if (!TextUtils.isEmpty(deviceId)) {
                sOperConfBuilder.setImei(deviceId);
                sMaintConfBuilder.setImei(deviceId);
            }
            String collectURL = CollectUrlProvider.getInstance().getCollectUrl(context);
            // An empty collect URL stops here with the builders prepared but no instance built, so
            // init can still be called later with a URL.
            if (TextUtils.isEmpty(collectURL)) {
                logInfo("CollectURL is empty.");
                return;
            }
            init(context, collectURL);
        }
    }

    public static void init(Context context, String collectUrl) {
        HiAnalyticsConfig.Builder builder;
        // The assignment inside the condition captures the operation builder for use below;
        // setCollectURL then changes the same builder objects that startup created.
        if (context == null || TextUtils.isEmpty(collectUrl) || sIsInit || (builder = sOperConfBuilder) == null || sMaintConfBuilder == null) {
            return;
        }
        sAnalyticsInstance = new HiAnalyticsInstance.Builder(context).setOperConf(builder.setCollectURL(collectUrl).build()).setMaintConf(sMaintConfBuilder.setCollectURL(collectUrl).build()).refresh("smarthome");
        sIsInit = true;
    }

    /**
     * Uses the wlan0 MAC address, or the Android ID when there is none, and returns it hashed and masked.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String rawId = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                Iterator iterator = Collections.list(networkInterfaces).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) iterator.next();
                    if (networkInterface != null) {
                        // Only the interface named wlan0, in any letter case, is used, and the
                        // loop stops at it whether or not it has an address.
                        if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                break;
                            }
                            StringBuilder macBuilder = new StringBuilder(10);
                            for (byte addressByte : hardwareAddress) {
                                // Each byte becomes two uppercase hex digits plus a colon; a
                                // 6-byte address gives 18 characters, and removing the last colon
                                // leaves 17, as in AA:BB:CC:DD:EE:FF.
                                macBuilder.append(String.format(Locale.ENGLISH, "%02X:", Byte.valueOf(addressByte)));
                            }
                            if (macBuilder.length() > 0) {
                                macBuilder.deleteCharAt(macBuilder.length() - 1);
                            }
                            rawId = macBuilder.toString();
                            break;
                        }
                    }
                }
            }
        } catch (SocketException unused) {
            LogUtil.error("gf0", "getNewMac failed");
        }
        // Reached when there is no wlan0 interface, when it has no hardware address, or when
        // enumeration threw SocketException.
        if (TextUtils.isEmpty(rawId)) {
            rawId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        if (!TextUtils.isEmpty(rawId)) {
            return hidePrivacyInfo(rawId);
        }
        return "";
    }

    @SuppressLint({"MissingPermission"})
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "NUKNOW";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return "NUKNOW";
        }
        // Before API 23 the deprecated NetworkInfo type is checked, where 1 is TYPE_WIFI and 0 is
        // TYPE_MOBILE; from API 23 on the active network's capabilities are checked, where
        // transport 1 is Wi-Fi and 0 is cellular. Any other or missing network yields "NUKNOW".
        if (Build.VERSION.SDK_INT < 23) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "NUKNOW";
            }
            if (activeNetworkInfo.getType() == 1) {
                return "WIFI";
            }
            if (activeNetworkInfo.getType() == 0) {
                return "DATA";
            }
            return "NUKNOW";
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return "NUKNOW";
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return "NUKNOW";
        }
        // Wi-Fi is tested first, so a network that reports both transports is classed as "WIFI".
        if (networkCapabilities.hasTransport(1)) {
            return "WIFI";
        }
        if (networkCapabilities.hasTransport(0)) {
            return "DATA";
        }
        return "NUKNOW";
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        // Alias of getCurrentTimeMillis, as is currentTime; both return wall-clock milliseconds.
        return getCurrentTimeMillis();
    }

    public static long currentTime() {
        return getCurrentTimeMillis();
    }

    public static void logInfo(String message) {
        LogUtil.info("HiAnalytics_SDK", message);
    }

    /**
     * Logs which reporter entry was called.
     */
    public static void logCall(String method) {
        logInfo("call " + method);
    }

    /**
     * The user id as reported: its SHA-256 digest in hex, never the raw id.
     */
    public static String encodeUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return SecurityHelper.sha256Hex(userId);
    }

    public static boolean isChinaCountry(Context context) {
        // Reads the same preference as isForeignCloud; the comparison is case-sensitive, so "zh"
        // does not match.
        return TextUtils.equals(context.getSharedPreferences("NewCountryCode", 0).getString("country_code", ""), "ZH");
    }

    public static boolean isForeignCloud(Context context) {
        if (context == null) {
            return false;
        }
        return TextUtils.equals(context.getSharedPreferences("NewCountryCode", 0).getString("country_code", ""), "FOREIGNCLOUD");
    }

    /**
     * Pads or trims the value to 16 characters, hashes it with SHA-256 and masks part of the hex digest.
     */
    public static String hidePrivacyInfo(String privateInfo) {
        String digestHex;
        String paddedInfo;
        if (TextUtils.isEmpty(privateInfo)) {
            LogUtil.debug("gf0", "the privateInfo is null, so return");
            return "";
        }
        String maskedDigest = "";
        int length = privateInfo.length();
        // Normalizes the value to exactly 16 characters: a 20-character value keeps its last 16,
        // and a 3-character value "abc" becomes 13 zeros followed by "abc".
        if (length > 16) {
            paddedInfo = privateInfo.substring(length - 16, length);
        } else if (length < 16) {
            int padCount = 16 - length;
            StringBuilder paddedBuilder = new StringBuilder(16);
            for (int index = 0; index < padCount; index++) {
                paddedBuilder.append("0");
            }
            paddedBuilder.append(privateInfo);
            paddedInfo = paddedBuilder.toString();
        } else {
            LogUtil.debug("gf0", "the privateInfo length is sub_lenth, no need deal");
            paddedInfo = privateInfo;
        }
        if (paddedInfo != null) {
            try {
                byte[] bytes = paddedInfo.getBytes(StandardCharsets.UTF_8);
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                sha256.update(bytes);
                byte[] digest = sha256.digest();
                StringBuilder hexBuilder = new StringBuilder(10);
                for (byte digestByte : digest) {
                    // Masking with 255 turns the signed byte into the range 0 to 255, and a single
                    // hex digit gets a leading zero, so the 32-byte digest always yields 64
                    // characters.
                    String hexString = Integer.toHexString(digestByte & 255);
                    if (hexString.length() == 1) {
                        hexBuilder.append("0");
                    }
                    hexBuilder.append(hexString);
                }
                digestHex = hexBuilder.toString();
            } catch (NoSuchAlgorithmException unused) {
                LogUtil.error("gf0", "sha failed");
                digestHex = "";
            }
        } else {
            digestHex = "";
        }
        if (!TextUtils.isEmpty(digestHex)) {
            if (TextUtils.isEmpty(digestHex)) {
                LogUtil.debug("gf0", "hidePrivacyInfo, the privateInfo is null, so return");
            } else if (digestHex.length() == 64) {
                // Replaces characters 31, 32 and 33 of the 64-character digest with "***", so the
                // result stays 64 characters long; when hashing failed the method returns "".
                maskedDigest = new StringBuilder(digestHex).replace(31, 34, "***").toString();
            }
        }
        return maskedDigest;
    }

    public static String getTimestamp() {
        // Formats the current time as 14 digits, from year down to second, using the default
        // locale and time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(getCurrentTimeMillis()));
    }

    public static String getReportTime() {
        // Alias of getTimestamp, as is reportTime.
        return getTimestamp();
    }

    public static String reportTime() {
        return getTimestamp();
    }
}
