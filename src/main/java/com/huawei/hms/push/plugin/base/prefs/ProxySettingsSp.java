/*
 * String key-value store in the proxy_settings_info preferences, kept as a lazy process-wide
 * singleton. Plain get and save store text as given, while the secure variants pass values through
 * PushEncrypter using the singleton's Context. Every method rejects a null or empty key up front:
 * reads return an empty string, and writes and deletes return false. Any exception during
 * encryption or decryption is logged and turned into the same empty-string or false result, so a
 * failed decrypt looks like an empty value to callers.
 */
package com.huawei.hms.push.plugin.base.prefs;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.huawei.hms.aaid.encrypt.PushEncrypter;
import com.huawei.hms.aaid.utils.PushPreferences;

public final class ProxySettingsSp extends PushPreferences {
    public static final String TAG = "ProxySettingsSp";
    /**
     * Volatile for double-checked locking. The first caller's Context is kept and used for all
     * later encryption and decryption.
     */
    public static volatile ProxySettingsSp instance;
    public Context context;

    public ProxySettingsSp(Context context) {
        super(context, "proxy_settings_info");
        this.context = context;
    }

    public static ProxySettingsSp getInstance(Context context) {
        if (instance == null) {
            synchronized (ProxySettingsSp.class) {
                if (instance == null) {
                    instance = new ProxySettingsSp(context);
                }
            }
        }
        return instance;
    }

    public boolean delete(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return removeKey(key);
    }

    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return getString(key);
    }

    public String getSecureData(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            // Decrypts the stored text written by saveSecureData, using the kept Context.
            return PushEncrypter.decrypter(this.context, getString(key));
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.newBuilder("getSecureData"), TAG);
            return "";
        }
    }

    public boolean save(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return saveString(key, value);
    }

    public boolean saveSecureData(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            // Only the encrypted form is stored. If encryption throws, saveString is never reached
            // and false is returned.
            return saveString(key, PushEncrypter.encrypter(this.context, value));
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.newBuilder("saveSecureData"), TAG);
            return false;
        }
    }
}
