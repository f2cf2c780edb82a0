// Stand-in for the HMS push Xiaomi channel settings (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.xiaomi;

import android.content.Context;

import com.huawei.hms.aaid.encrypt.PushEncrypter;
import com.huawei.hms.aaid.utils.PushPreferences;

/**
 * The app's credentials for the Xiaomi push channel, kept encrypted in the push plugin's
 * "proxy_settings_info" file (as ProxySettingsSp.saveSecureData stores them).
 */
public final class MiPushSettings {
    private static final String PREFIX = "xiaomi_";

    private MiPushSettings() {
    }

    public static boolean setAppId(Context context, String appId) {
        return save(context, "appId", appId);
    }

    public static boolean setAppKey(Context context, String appKey) {
        return save(context, "appKey", appKey);
    }

    private static boolean save(Context context, String key, String value) {
        return new PushPreferences(context, "proxy_settings_info")
                .saveString(PREFIX + key, PushEncrypter.encrypter(context, value));
    }
}
