package cafebabe;

import android.content.Context;

/**
 * The app's local key-value store of {@link RuleStatusStore}, with the string, long and remove
 * operations under the names the callers use.
 */
public class PreferenceUtil extends RuleStatusStore {
    public static String getString(String key) {
        return getValue(key);
    }

    /**
     * A value from another preferences file of the app, such as "SmartHome".
     */
    public static String getString(String prefsName, String key) {
        return AppContextHelper.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(key, "");
    }

    public static String getString(Context context, String key, String defValue, boolean... isEncrypted) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void setString(String key, String value) {
        put(key, value);
    }

    public static void putString(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static void putValue(String key, String value) {
        put(key, value);
    }

    public static void putValue(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
