package cafebabe;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks of the NFC registration page.
 */
public final class NfcCheckUtils {
    private NfcCheckUtils() {
    }

    /**
     * Whether the scanned serial number ends with the last part of the serial number read from the
     * tag.
     */
    public static boolean isSnMatch(String lastSn, String deviceSn) {
        return deviceSn != null && lastSn != null && deviceSn.endsWith(lastSn);
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
