/*
 * Reads a string or int from a Bundle without throwing, falling back to the caller's default.
 */
package cafebabe;

import android.os.Bundle;

public class BundleUtil {
    public static final Bundle emptyBundle = new Bundle();

    /**
     * Returns defaultValue for a null bundle, a null key, a missing key, or any RuntimeException
     * thrown while reading.
     */
    public static String getStringSafe(Bundle bundle, String key, String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        if (key == null) {
            return defaultValue;
        }
        try {
            return bundle.getString(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * Same fallbacks as getStringSafe; a key holding a non-int value also yields defaultValue
     * through Bundle.getInt.
     */
    public static int getIntSafe(Bundle bundle, String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        if (key == null) {
            return defaultValue;
        }
        try {
            return bundle.getInt(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
