// Stand-in for the HMS push PushPreferences (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * A named preferences file of the push kit.
 */
public class PushPreferences {
    private final SharedPreferences mPreferences;

    public PushPreferences(Context context, String fileName) {
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean saveString(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean saveInt(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public boolean removeKey(String key) {
        return mPreferences.edit().remove(key).commit();
    }

    public boolean containsKey(String key) {
        return mPreferences.contains(key);
    }

    public boolean clear() {
        return mPreferences.edit().clear().commit();
    }

    public Map<String, ?> getAll() {
        return mPreferences.getAll();
    }
}
