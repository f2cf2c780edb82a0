/*
 * Keeps one process-wide store of string values in the "HwIDAuthInfo" preferences file, opened in
 * private mode (0). getInstance creates it on first use, and the put and get methods read and
 * write that one file.
 */
package com.huawei.hwidauth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthInfoStore {
    /**
     * Set once by getInstance. The Context from the first call opens the file, and later calls
     * reuse that instance whatever Context they pass.
     */
    public static AuthInfoStore instance;
    public SharedPreferences prefs;

    public AuthInfoStore(Context context) {
        this.prefs = context.getSharedPreferences("HwIDAuthInfo", 0);
    }

    public static synchronized AuthInfoStore getInstance(Context context) {
        AuthInfoStore authInfoStore;
        synchronized (AuthInfoStore.class) {
            if (instance == null) {
                instance = new AuthInfoStore(context);
            }
            authInfoStore = instance;
        }
        return authInfoStore;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            // commit writes to disk before it returns. Its boolean success flag is dropped here.
            editor.putString(key, value).commit();
        }
    }

    public String getString(String key, String defValue) {
        // With no preferences object the caller's default comes back unchanged, the same result as
        // a missing key.
        if (this.prefs != null) {
            return this.prefs.getString(key, defValue);
        }
        return defValue;
    }
}
