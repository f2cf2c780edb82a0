package cafebabe;

import android.os.Bundle;

/**
 * Reads a bundle that may be missing or hold values another app put in: a missing bundle, a
 * missing key or a value that can't be read gives the default.
 */
public class BundleReader {
    private static final String TAG = BundleReader.class.getSimpleName();

    public final Bundle bundle;

    public BundleReader(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getString(String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            AppLogger.warn(true, TAG, "getString: bad value");
            return null;
        }
    }

    public int getInt(String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            return bundle.getInt(key, defaultValue);
        } catch (RuntimeException e) {
            AppLogger.warn(true, TAG, "getInt: bad value");
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        try {
            return bundle.getBoolean(key, defaultValue);
        } catch (RuntimeException e) {
            AppLogger.warn(true, TAG, "getBoolean: bad value");
            return defaultValue;
        }
    }
}
