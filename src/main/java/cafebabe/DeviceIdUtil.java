package cafebabe;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

/**
 * The device facts the push client registers with: its device id ("a-" and the SHA-1 of the
 * Android id, or of a random id kept in the "mipush_extra" preferences when the phone gives
 * none), the virtual device id the server handed out, the advertising id, the IMEIs where the app
 * may read them, the user space, and the sizes of memory and storage in MB.
 */
public class DeviceIdUtil {
    private static final String PREFS_NAME = "mipush_extra";

    private static final String KEY_VIRTUAL_ID = "vdevid";

    private static final String KEY_RANDOM_ID = "device_random_id";

    private static final int MB = 1024 * 1024;

    /**
     * Android puts the users of one phone 100000 uids apart.
     */
    private static final int PER_USER_RANGE = 100000;

    private static String deviceId;

    /**
     * The device id, worked out again when refresh is set, else the one worked out before.
     */
    public static synchronized String getDeviceId(Context context, boolean refresh) {
        if (refresh || deviceId == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String source = TextUtils.isEmpty(androidId) ? getRandomId(context) : androidId;
            deviceId = "a-" + ListUtil2.sha1Upper(source);
        }
        return deviceId;
    }

    public static String getDeviceIdSync(Context context) {
        return getDeviceId(context, false);
    }

    /**
     * Whether the id is not one this client makes ("a-" and the SHA-1 in upper-case hex).
     */
    public static boolean isInvalidDeviceId(String id) {
        return id == null || !id.matches("a-[0-9A-F]{32,40}");
    }

    public static String getVirtualDeviceId(Context context) {
        return prefs(context).getString(KEY_VIRTUAL_ID, null);
    }

    /**
     * Keeps the virtual device id the server answered; an empty answer keeps the one there was.
     */
    public static void saveVirtualDeviceId(Context context, String virtualId) {
        if (!TextUtils.isEmpty(virtualId)) {
            prefs(context).edit().putString(KEY_VIRTUAL_ID, virtualId).commit();
        }
    }

    /**
     * The advertising id; null on the main thread or when the phone's advertising id service does
     * not answer.
     */
    public static String getGaid(Context context) {
        try {
            AdvertisingIdInfo info = ListUtil2.getOpenAdvertisingId(context);
            return info == null ? null : info.id;
        } catch (Throwable thrown) {
            ErrorReporter.logInfo("no advertising id: " + thrown.getClass().getSimpleName());
            return null;
        }
    }

    public static String getImei(Context context) {
        return readImei(context, 0);
    }

    public static String getSecondaryImei(Context context) {
        return readImei(context, 1);
    }

    /**
     * The user space the app runs in (0 for the phone's owner).
     */
    public static int getSpaceId() {
        return android.os.Process.myUid() / PER_USER_RANGE;
    }

    /**
     * The memory size in MB, "" when it cannot be read.
     */
    public static String getRam() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    String kiloBytes = line.substring("MemTotal:".length()).replace("kB", "").trim();
                    return String.valueOf(Long.parseLong(kiloBytes) / 1024L);
                }
            }
        } catch (IOException | NumberFormatException ex) {
            ErrorReporter.logException(ex);
        }
        return "";
    }

    /**
     * The size of the data storage in MB, "" when it cannot be read.
     */
    public static String getRom() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            return String.valueOf(statFs.getTotalBytes() / MB);
        } catch (IllegalArgumentException ex) {
            ErrorReporter.logException(ex);
            return "";
        }
    }

    private static String readImei(Context context, int slot) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        if (!(service instanceof TelephonyManager)) {
            return null;
        }
        try {
            return ((TelephonyManager) service).getImei(slot);
        } catch (SecurityException | UnsupportedOperationException ex) {
            // Recent Android versions keep the IMEI from apps.
            ErrorReporter.logInfo("imei not readable");
            return null;
        }
    }

    private static synchronized String getRandomId(Context context) {
        SharedPreferences prefs = prefs(context);
        String randomId = prefs.getString(KEY_RANDOM_ID, null);
        if (TextUtils.isEmpty(randomId)) {
            randomId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_RANDOM_ID, randomId).commit();
        }
        return randomId;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
