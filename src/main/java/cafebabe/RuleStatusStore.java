/*
 * Stores strings, ints and booleans in a single private SharedPreferences file named by
 * PREFS_NAME. The Context-taking methods do the reading and writing. The context-less overloads
 * pass in the app context from AppContextHelper. Several names are plain aliases of one another:
 * get and getValue, put and save, putInt and setInt, putBoolean and setBoolean.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储：各项状态与缓存的字符串、整数和布尔值保存在同一个 SharedPreferences 文件中。
 */
public class RuleStatusStore {
    public static final String PREFS_NAME = "rule_status_store";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key) {
        // A missing key reads as "" rather than null, so callers cannot tell an absent key from an
        // empty stored value.
        return getPrefs(context).getString(key, "");
    }

    public static void putValue(Context context, String key, String value) {
        // apply() updates the in-memory map at once and writes to disk later, so a read right
        // after a write already sees the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return getValue(AppContextHelper.getAppContext(), key);
    }

    public static String getValue(String key) {
        return getValue(AppContextHelper.getAppContext(), key);
    }

    public static void put(String key, String value) {
        putValue(AppContextHelper.getAppContext(), key, value);
    }

    public static void save(String key, String value) {
        putValue(AppContextHelper.getAppContext(), key, value);
    }

    public static void save(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(AppContextHelper.getAppContext(), key, value);
    }

    /**
     * Removes every key in this file, whichever method wrote it.
     */
    public static void clearCache(Context context) {
        getPrefs(context).edit().clear().apply();
    }
}
