// Stand-in for the HMS push Xiaomi channel settings (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.xiaomi;

import android.content.Context;

import com.huawei.hms.push.plugin.base.prefs.ProxySettingsSp;

/**
 * The app's credentials for the Xiaomi push channel, kept encrypted.
 */
public final class MiPushSettings {
    private static final String PREFIX = "xiaomi_";

    private MiPushSettings() {
    }

    public static boolean setAppId(Context context, String appId) {
        return ProxySettingsSp.getInstance(context).saveSecureData(PREFIX + "appId", appId);
    }

    public static boolean setAppKey(Context context, String appKey) {
        return ProxySettingsSp.getInstance(context).saveSecureData(PREFIX + "appKey", appKey);
    }
}
