// Stand-in for the HMS push OPPO channel settings (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.oppo;

import android.content.Context;

import com.huawei.hms.push.plugin.base.prefs.ProxySettingsSp;

/**
 * The app's credentials for the OPPO push channel, kept encrypted.
 */
public final class OPushSettings {
    private static final String PREFIX = "oppo_";

    private OPushSettings() {
    }

    public static boolean setAppId(Context context, String appId) {
        return ProxySettingsSp.getInstance(context).saveSecureData(PREFIX + "appId", appId);
    }

    public static boolean setAppKey(Context context, String appKey) {
        return ProxySettingsSp.getInstance(context).saveSecureData(PREFIX + "appKey", appKey);
    }

    public static boolean setAppSecret(Context context, String appSecret) {
        return ProxySettingsSp.getInstance(context).saveSecureData(PREFIX + "appSecret", appSecret);
    }
}
