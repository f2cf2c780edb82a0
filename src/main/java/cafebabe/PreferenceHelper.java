/*
 * Wraps the preferences RuleStatusStore.getPrefs returns for a context; reads fall back to the
 * given default, and every write is its own edit.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's local key-value store of {@link RuleStatusStore} for one context.
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = RuleStatusStore.getPrefs(context);
    }

    /**
     * No instance is cached: each call builds a helper and looks up the preferences again.
     */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and disk in the background, so an immediate read sees the
        // value but a crash may lose it.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
