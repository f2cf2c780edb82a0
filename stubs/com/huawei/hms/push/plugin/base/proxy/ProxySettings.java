// Stand-in for the HMS push ProxySettings (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.base.proxy;

import android.content.Context;

import com.huawei.hms.push.plugin.base.prefs.ProxySettingsSp;

/**
 * Settings shared by the third-party push channels.
 */
public final class ProxySettings {
    private ProxySettings() {
    }

    /**
     * Sets the country whose push servers the channels use.
     */
    public static boolean setCountryCode(Context context, String countryCode) {
        return ProxySettingsSp.getInstance(context).save("countryCode", countryCode);
    }
}
