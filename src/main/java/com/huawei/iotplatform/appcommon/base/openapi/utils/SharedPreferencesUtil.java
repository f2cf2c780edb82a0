/*
 * Wraps one private preferences file named "SmartHome", opened through the application context in
 * AppContextHolder, with typed getters and setters. Most methods first call initSharedPreferences,
 * which fetches the file and creates a new shared editor, so no separate setup call is needed.
 * When there is no context, getters return their defaults and setters do nothing. Setters commit
 * synchronously. getString with a true check flag first runs isCheckOk, which compares a stored
 * hash with the hash of a stored install time and creates both through saveCheckKey on first use.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cafebabe.AppContextHolder;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

public class SharedPreferencesUtil {
    public static final String KEY_DEFAULT_CIPHER = "key_default_mbb_cipher";

    public static final String LAST_HWID = "last_id";

    /**
     * 设备PIN Key
     */
    public static final String DEVICE_PIN = "devicePin";

    /**
     * Shared by every setter and replaced on each call; each setter keeps its own reference from
     * put to commit, so a concurrent swap cannot drop its value.
     */
    public static SharedPreferences.Editor sEditor;

    /**
     * Set again by every initSharedPreferences call, and null when there is no application
     * context.
     */
    public static SharedPreferences sSharedPreferences;

    /**
     * getSharedPreferences returns the same cached instance for a given file name, so repeated
     * calls are cheap, but each call still replaces sEditor.
     */
    public static void initSharedPreferences() {
        Context context = AppContextHolder.context;
        sSharedPreferences = context == null ? null : context.getSharedPreferences("SmartHome", Context.MODE_PRIVATE);
        if (sSharedPreferences == null) {
            return;
        }
        sEditor = sSharedPreferences.edit();
    }

    /**
     * 获取布尔值
     *
     * @param key key
     * @return boolean boolean
     */
    public static boolean getBoolean(String key) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sSharedPreferences == null) {
            // Unlike the two-argument overload, an empty key, a missing store, an absent value or
            // a wrong stored type all read as true.
            return true;
        }
        try {
            return sSharedPreferences.getBoolean(key, true);
        } catch (ClassCastException e) {
            Log.error("SharedPreferencesUtil", "ClassCastException boolean");
            return true;
        }
    }

    /**
     * 获取整型值
     *
     * @param key  key
     * @param defaultValue defaultValue
     * @return value
     */
    public static int getInt(String key, int defaultValue) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sSharedPreferences == null) {
            return defaultValue;
        }
        try {
            return sSharedPreferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            Log.error("SharedPreferencesUtil", "getInt cast error");
        }
        return defaultValue;
    }

    /**
     * <br> 提供一个通用的接口，确保向下兼容
     *
     * @param key key
     * @return value
     */
    public static long getLong(String key) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sSharedPreferences == null) {
            return 0L;
        }
        try {
            return sSharedPreferences.getLong(key, 0L);
        } catch (ClassCastException e) {
            Log.error("SharedPreferencesUtil", "getLong ClassCastException");
        }
        // A value saved with putInt makes getLong throw ClassCastException, so the int read is
        // tried next; e.g. a key stored by setInt as 42 returns 42L.
        try {
            return sSharedPreferences.getInt(key, 0);
        } catch (ClassCastException e) {
            Log.error("SharedPreferencesUtil", "getInt ClassCastException");
            return 0L;
        }
    }

    /**
     * 获取字符串值
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @param check        check
     * @return String
     */
    public static String getString(String key, String defaultValue, boolean... check) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sSharedPreferences == null) {
            return defaultValue;
        }
        try {
            // With no check flag, or a false one, the value is read directly; only check[0] ==
            // true goes through isCheckOk, and a failed check returns defaultValue even when the
            // key exists.
            if (check == null || check.length < 1) {
                return sSharedPreferences.getString(key, defaultValue);
            }
            if (!check[0]) {
                return sSharedPreferences.getString(key, defaultValue);
            }
            if (isCheckOk()) {
                return sSharedPreferences.getString(key, defaultValue);
            } else {
                return defaultValue;
            }
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean isCheckOk() {
        if (sSharedPreferences == null) {
            initSharedPreferences();
        }

        String sha256key;
        // installtime and the hash under install_two form a pair that saveCheckKey writes
        // together.
        String installtime = sSharedPreferences.getString("installtime", "");
        String key = sSharedPreferences.getString("install", "");
        // A non-empty value under the older "install" key is cleared and treated as no key, which
        // forces a new pair to be created below.
        if (!TextUtils.isEmpty(key)) {
            setString("install", "");
            key = "";
        } else {
            sha256key = sSharedPreferences.getString("install_two", "");
            key = sha256key;
        }

        // With no stored hash, the current system time becomes the new install time and its hash
        // is stored, so the comparison below matches on first use.
        if (TextUtils.isEmpty(key)) {
            installtime = CommonLibUtil.getSystemTime();
            key = saveCheckKey(installtime);
        }

        // Passes only if the hash of the stored install time equals the stored hash; a change to
        // either preference on its own makes it return false.
        sha256key = CommonLibUtil.sha(installtime);
        if (TextUtils.equals(sha256key, key)) {
            return true;
        }
        Log.debug("SharedPreferencesUtil", "checkkey not pass!");
        return false;
    }

    /**
     * 清空
     *
     * @param key key
     */
    public static void removeString(String key) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sEditor == null) {
            return;
        }
        SharedPreferences.Editor editor = sEditor;
        editor.remove(key);
        // commit writes to storage synchronously and blocks the calling thread; its boolean result
        // is ignored here and in every setter.
        editor.commit();
    }

    /**
     * Stores the time and its hash as the pair that isCheckOk later compares, and returns the hash
     * so the caller can compare it at once.
     */
    public static String saveCheckKey(String systemtime) {
        String key = CommonLibUtil.sha(systemtime);
        setString("installtime", systemtime);
        setString("install_two", key);
        return key;
    }

    /**
     * 设置布尔值
     *
     * @param key   key
     * @param value value
     */
    public static void setBoolean(String key, boolean value) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sEditor == null) {
            return;
        }
        SharedPreferences.Editor editor = sEditor;
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 设置整型值
     *
     * @param key  key
     * @param value value
     */
    public static void setInt(String key, int value) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sEditor == null) {
            return;
        }
        SharedPreferences.Editor editor = sEditor;
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 设置长整型值
     *
     * @param key   key
     * @param value value
     */
    public static void setLong(String key, long value) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sEditor == null) {
            return;
        }
        SharedPreferences.Editor editor = sEditor;
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 设置字符串
     *
     * @param key   key
     * @param value value
     */
    public static void setString(String key, String value) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sEditor == null) {
            return;
        }
        SharedPreferences.Editor editor = sEditor;
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取布尔值
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return boolean
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        initSharedPreferences();
        if (TextUtils.isEmpty(key) || sSharedPreferences == null) {
            return defaultValue;
        }
        try {
            return sSharedPreferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            Log.error("SharedPreferencesUtil", "ClassCastException boolean2");
        }
        return defaultValue;
    }

    /**
     * 获取字符串值
     *
     * @param key key
     * @return String
     */
    public static String getString(String key) {
        // Reads the file without touching the shared fields, so it neither depends on nor replaces
        // sSharedPreferences or sEditor; an empty key, a missing context or a wrong stored type
        // all give "".
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        Context context = AppContextHolder.context;
        SharedPreferences sharedPreferences = context == null
                ? null : context.getSharedPreferences("SmartHome", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }

        try {
            return sharedPreferences.getString(key, "");
        } catch (ClassCastException e) {
            Log.error("SharedPreferencesUtil", "getString cast error");
        }
        return "";
    }
}
