package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Phone state checks used by the accessory screens: Bluetooth, network, language, foreground and
 * address checks, and starting activities without crashing.
 */
public class NotificationUtils {
    private static final String TAG = "NotificationUtils";

    /**
     * The application context the security helpers work with (set by initApplicationContext).
     */
    public static Context sAppContext;

    /**
     * Base64 text of the bytes, on one line ("" for null).
     */
    public static String encodeBytes(byte[] bytes) {
        return bytes == null ? "" : android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /**
     * Two lowercase hex digits per byte ("" for null).
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(Character.forDigit((value >> 4) & 0xf, 16)).append(Character.forDigit(value & 0xf, 16));
        }
        return builder.toString();
    }

    /**
     * The bytes of Base64 text; text that is not Base64 gives an empty array.
     */
    public static byte[] decodeString(String text) {
        if (text == null || text.isEmpty()) {
            return new byte[0];
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True for a Bluetooth address such as "00:11:22:AA:BB:CC".
     */
    public static boolean isValidMac(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    public static boolean isValidMacAddress(String address) {
        return isValidMac(address);
    }

    public static boolean isChineseLocale(Context context) {
        return LanguageUtil.isChineseLocale();
    }

    public static boolean isChineseLanguage(Context context) {
        return LanguageUtil.isChineseLanguage();
    }

    public static String getAppLanguage(Context context) {
        return LanguageUtil.getLanguage();
    }

    /**
     * Starts the activity; false when the context is missing or no activity handles the intent.
     */
    public static boolean safeStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, TAG, "activity not found");
            return false;
        }
    }

    public static boolean startActivity(Context context, Intent intent) {
        return safeStartActivity(context, intent);
    }

    /**
     * Keeps the application context of the given context for the security helpers.
     */
    public static void initApplicationContext(Context context) {
        if (context != null) {
            sAppContext = context.getApplicationContext();
        }
    }

    /**
     * The log tag of a security component: the tag behind the security prefix.
     */
    public static String withSecurityPrefix(String tag) {
        return "SecurityComp_" + tag;
    }
}
