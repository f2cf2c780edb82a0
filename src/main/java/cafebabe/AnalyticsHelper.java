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

/**
 * Holds the analytics instance and the two config builders; init only builds the instance once
 * both builders exist, so startup must run first.
 */
public class AnalyticsHelper {
    public static HiAnalyticsInstance sAnalyticsInstance;
    public static boolean sIsInit;
    public static boolean reportSwitch = true;
    public static HiAnalyticsConfig.Builder sMaintConfBuilder;
    public static HiAnalyticsConfig.Builder sOperConfBuilder;

    public static void startup(Context context) {
        if (context == null) {
            return;
        }
        // Reporting is set up only for the two country codes; for any other stored code, nothing
        // is built and init stays a no-op.
        if (isChinaCountry(context) || isForeignCloud(context)) {
            // Foreign cloud still builds the configs, but turns the report switch off; only the
            // China code keeps it on.
            reportSwitch = isChinaCountry(context);
            logInfo("reportSwitch:" + reportSwitch);
            // The IMEI slot of both builders is filled with the hashed device id below, not a real
            // IMEI.
            sOperConfBuilder = new HiAnalyticsConfig.Builder().setEnableImei(false).setEnableAndroidID(true);
            sMaintConfBuilder = new HiAnalyticsConfig.Builder().setEnableImei(false).setEnableAndroidID(true);
            String deviceId = getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                sOperConfBuilder.setImei(deviceId);
                sMaintConfBuilder.setImei(deviceId);
            }
            String collectURL = CollectUrlProvider.getInstance().getCollectUrl(context);
            // Without a collect URL the builders stay set but no instance is created; a later init
            // call with a URL can still finish the setup.
            if (TextUtils.isEmpty(collectURL)) {
                logInfo("CollectURL is empty.");
                return;
            }
            init(context, collectURL);
        }
    }

    public static void init(Context context, String str) {
        HiAnalyticsConfig.Builder builder;
        // Runs at most once: after sIsInit is set, later calls return even with a different URL.
        if (context == null || TextUtils.isEmpty(str) || sIsInit || (builder = sOperConfBuilder) == null || sMaintConfBuilder == null) {
            return;
        }
        // Both configs get the same collect URL; refresh is keyed by the tag "smarthome".
        sAnalyticsInstance = new HiAnalyticsInstance.Builder(context).setOperConf(builder.setCollectURL(str).build()).setMaintConf(sMaintConfBuilder.setCollectURL(str).build()).refresh("smarthome");
        sIsInit = true;
    }

    /**
     * Uses the wlan0 MAC address, or the Android ID when there is none, and returns it hashed and masked.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String str = "";
        try {
            // Only the interface named wlan0 counts; the loop stops at it even when it has no
            // hardware address.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                Iterator it = Collections.list(networkInterfaces).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                    if (networkInterface != null) {
                        if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                break;
                            }
                            StringBuilder sb2 = new StringBuilder(10);
                            for (byte b : hardwareAddress) {
                                // Each byte becomes two upper-case hex digits plus a colon, e.g.
                                // 0x0A gives "0A:"; the trailing colon is removed below.
                                sb2.append(String.format(Locale.ENGLISH, "%02X:", Byte.valueOf(b)));
                            }
                            if (sb2.length() > 0) {
                                sb2.deleteCharAt(sb2.length() - 1);
                            }
                            str = sb2.toString();
                            break;
                        }
                    }
                }
            }
        } catch (SocketException unused) {
            LogUtil.error("gf0", "getNewMac failed");
        }
        // Falls back to the Android ID when no wlan0 MAC was read, including after a
        // SocketException.
        if (TextUtils.isEmpty(str)) {
            str = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        // Both sources empty gives "", and startup then sets no device id.
        if (!TextUtils.isEmpty(str)) {
            return hidePrivacyInfo(str);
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
        // Before API 23 the deprecated NetworkInfo type is used; transport 1 is Wi-Fi and 0 is
        // cellular, matching the constants used after it.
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
        return getCurrentTimeMillis();
    }

    public static long currentTime() {
        return getCurrentTimeMillis();
    }

    public static void logInfo(String str) {
        LogUtil.info("HiAnalytics_SDK", str);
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
        // Unlike isForeignCloud this has no null check, so a null context throws here; startup
        // guards against that before calling.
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
    public static String hidePrivacyInfo(String str) {
        String str2;
        String str3;
        if (TextUtils.isEmpty(str)) {
            LogUtil.debug("gf0", "the privateInfo is null, so return");
            return "";
        }
        String str4 = "";
        int length = str.length();
        // Keeps the last 16 characters; shorter input is left-padded with '0', e.g. "abc" becomes
        // 13 zeros then "abc".
        if (length > 16) {
            str3 = str.substring(length - 16, length);
        } else if (length < 16) {
            int i = 16 - length;
            StringBuilder sb3 = new StringBuilder(16);
            for (int i2 = 0; i2 < i; i2++) {
                sb3.append("0");
            }
            sb3.append(str);
            str3 = sb3.toString();
        } else {
            LogUtil.debug("gf0", "the privateInfo length is sub_lenth, no need deal");
            str3 = str;
        }
        if (str3 != null) {
            try {
                byte[] bytes = str3.getBytes(StandardCharsets.UTF_8);
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(bytes);
                byte[] digest = instance.digest();
                StringBuilder sb4 = new StringBuilder(10);
                for (byte b : digest) {
                    // Masking with 255 makes bytes unsigned, and a single digit gets a leading
                    // zero, so the digest is always 64 hex characters.
                    String hexString = Integer.toHexString(b & 255);
                    if (hexString.length() == 1) {
                        sb4.append("0");
                    }
                    sb4.append(hexString);
                }
                str2 = sb4.toString();
            } catch (NoSuchAlgorithmException unused) {
                LogUtil.error("gf0", "sha failed");
                str2 = "";
            }
        } else {
            str2 = "";
        }
        if (!TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(str2)) {
                LogUtil.debug("gf0", "hidePrivacyInfo, the privateInfo is null, so return");
            } else if (str2.length() == 64) {
                // Replaces characters 31 to 33 of the 64-character digest with "***"; if hashing
                // failed the result is "".
                str4 = new StringBuilder(str2).replace(31, 34, "***").toString();
            }
        }
        return str4;
    }

    public static String getTimestamp() {
        // Uses the default locale and time zone, e.g. 20240131235959 style with no separators.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(getCurrentTimeMillis()));
    }

    public static String getReportTime() {
        return getTimestamp();
    }

    public static String reportTime() {
        return getTimestamp();
    }
}
