/*
 * Keeps one process-wide store of site-list values, strings and ints, in its own private-mode
 * preferences file, apart from AuthInfoStore's file. getInstance creates the instance on first
 * use. Each write, remove or clear opens a new editor and commits it at once, so the change is on
 * disk before the method returns.
 */
package com.huawei.hwidauth.sitelist;

import android.content.Context;
import android.content.SharedPreferences;

public class SiteListStore {
    /**
     * Created lazily by getInstance. The Context from the first call picks the file for the life
     * of the process.
     */
    public static SiteListStore instance;
    public SharedPreferences prefs;

    public SiteListStore(Context context) {
        this.prefs = context.getSharedPreferences("com.huawei.hwid.site_list_info", 0);
    }

    public static synchronized SiteListStore getInstance(Context context) {
        SiteListStore siteListStore;
        synchronized (SiteListStore.class) {
            if (instance == null) {
                instance = new SiteListStore(context);
            }
            siteListStore = instance;
        }
        return siteListStore;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.putString(key, value).commit();
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.putInt(key, value).commit();
        }
    }

    public String getString(String key, String defValue) {
        if (this.prefs == null) {
            return defValue;
        }
        return this.prefs.getString(key, defValue);
    }

    /**
     * SharedPreferences.getInt throws ClassCastException when the key holds a value that is not an
     * int, for example one written by putString.
     */
    public int getInt(String key, int defValue) {
        if (this.prefs == null) {
            return defValue;
        }
        return this.prefs.getInt(key, defValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.remove(key).commit();
        }
    }

    public void clear() {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            // Removes every key in this file only. Values held by AuthInfoStore are not touched.
            editor.clear().commit();
        }
    }
}
