/*
 * Wraps one Android SharedPreferences file opened in private mode, giving typed reads with caller
 * defaults and puts that each commit one key through apply, which updates memory at once and
 * queues the disk write without blocking the caller.
 */
package com.huawei.hiscenario.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private shared preferences of one name; each put is written at once.
 */
public class PLSharedPreferences {
    private final SharedPreferences preferences;

    public PLSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as the empty string, not null, so a caller cannot tell an absent key
     * from a stored empty one.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
