// Stand-in for the HMS push ProxySettings (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.base.proxy;

import android.content.Context;

import com.huawei.hms.aaid.utils.PushPreferences;

/**
 * Settings shared by the third-party push channels, kept in the "proxy_settings_info" file that
 * the push plugin's ProxySettingsSp reads.
 */
public final class ProxySettings {
    private ProxySettings() {
    }

    /**
     * Sets the country whose push servers the channels use (read back as "country_code" by
     * CommFun.getCountryCode).
     */
    public static boolean setCountryCode(Context context, String countryCode) {
        return new PushPreferences(context, "proxy_settings_info").saveString("country_code", countryCode);
    }
}
