/*
 * Reads, writes and removes long and string values in one private preferences file named
 * "sharedPreferences", and can wipe the app's whole shared_prefs directory. Each accessor first
 * calls setPreferences with its context, which reopens the file into the static sSharedPreferences
 * field used by every method, so calls do not depend on one another. A null context or empty key
 * makes writers return and readers return their defaults.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cafebabe.SharedHelpers;

import java.io.File;
import java.io.IOException;

/**
 * SharedPreferencesUtil
 */
public class SharedPreferencesUtil {
    /**
     * CONFIG_FLAG_TIME
     */
    public static final String CONFIG_FLAG_TIME = "installtime";

    /**
     * FLAG_CHECK
     */
    public static final String FLAG_CHECK = "install";

    /**
     * DEFAULT_LONG_VALUE
     */
    public static final long DEFAULT_LONG_VALUE = 0L;

    /**
     * UDID_IS_NULL
     */
    public static final String UDID_IS_NULL = "udid is null";

    /**
     * Holds the last preferences instance opened by setPreferences; a null context there leaves
     * the previous value in place.
     */
    public static SharedPreferences sSharedPreferences = null;
    /**
     * Only the starting capacity of the path builder in cleanSharedPreference; a longer path
     * simply grows it.
     */
    public static final int PATH_LENGTH = 47;
    public static final String TAG = SharedPreferencesUtil.class.getSimpleName();
    public static final String DIRECTORY_DATA = "data";
    public static final String DIRECTORY_SHARED_PREFS = "shared_prefs";

    public static void setPreferences(Context context) {
        if (context == null) {
            return;
        }
        // MODE_PRIVATE limits the file to this app; repeated calls open the same named file.
        sSharedPreferences = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * SetLongConfig
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void setLongConfig(Context context, String key, long value) {
        // Any value is written, whether negative, zero or positive.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        setPreferences(context);
        if (sSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putLong(key, value);
        // apply updates memory at once and writes to disk in the background, so later reads see
        // the value before it is saved.
        editor.apply();
    }

    /**
     * getLongConfig
     *
     * @param context context
     * @param key     key
     * @return long
     */
    public static long getLongConfig(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            // A missing key also yields 0, so a stored 0 cannot be told apart from no value.
            return DEFAULT_LONG_VALUE;
        }
        setPreferences(context);
        return sSharedPreferences.getLong(key, DEFAULT_LONG_VALUE);
    }

    /**
     * SetStringConfig
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void setStringConfig(Context context, String key, String value) {
        // Empty values are refused, so a key cannot be set to an empty string here;
        // removeStringConfig is the way to clear it.
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        setPreferences(context);
        if (sSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * removeStringConfig
     *
     * @param context context
     * @param key     key
     */
    public static void removeStringConfig(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        setPreferences(context);
        if (sSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.remove(key);
        editor.apply();
    }

    /**
     * 缓存json
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void setStringCache(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        setPreferences(context);
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * getStringCache
     *
     * @param context context
     * @param key     key
     * @return string
     */
    public static String getStringCache(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            // Bad input and a missing key both give an empty string, matching the default passed
            // to getString below.
            return "";
        }
        setPreferences(context);
        return sSharedPreferences.getString(key, "");
    }

    /**
     * cleanSharedPreference
     *
     * @param context context
     */
    public static void cleanSharedPreference(Context context) {
        Log.info(TAG, "cleanSharedPreference");
        // Requires a non-null context, which is dereferenced without a check. The builder produces
        // separator, data, separator, data, separator and package name, for example
        // /data/data/<package> where / is the separator; SharedHelpers.appendTwoStrings then
        // receives the separator and shared_prefs.
        StringBuilder stringBuilder = new StringBuilder(PATH_LENGTH);
        stringBuilder.append(File.separator)
                .append(DIRECTORY_DATA).append(File.separator).append(DIRECTORY_DATA)
                .append(File.separator).append(context.getPackageName());
        String path = SharedHelpers.appendTwoStrings(stringBuilder, File.separator, DIRECTORY_SHARED_PREFS);
        File file = null;
        try {
            // Canonicalizing resolves symbolic links and relative parts; if it throws, nothing is
            // deleted.
            file = new File(path).getCanonicalFile();
        } catch (IOException e) {
            Log.error(TAG, "get file error");
            return;
        }
        Log.debug(TAG, "exist:", file.exists());
        // Deletes every preferences file in the directory, not just the one used here;
        // sSharedPreferences keeps its current instance.
        deleteFilesByDirectory(file);
    }

    public static void deleteFilesByDirectory(File directory) {
        // The result of FileHelperUtil.deleteDir is only logged and is not returned to the caller.
        boolean isDeleteDir = FileHelperUtil.deleteDir(directory);
        Log.debug(TAG, "delDir =", isDeleteDir);
    }
}
