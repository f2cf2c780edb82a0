// Stand-in for the HMS SystemUtils (not served as a jar): only what this app calls.
package com.huawei.hms.android;

import android.text.TextUtils;

import com.huawei.android.os.SystemPropertiesEx;

import java.util.Locale;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static String getSystemProperties(String key, String defaultValue) {
        return SystemPropertiesEx.get(key, defaultValue);
    }

    /**
     * The country of the device: the vendor region property, else the locale's country.
     */
    public static String getLocalCountry() {
        String region = SystemPropertiesEx.get("ro.product.locale.region", "");
        return TextUtils.isEmpty(region) ? Locale.getDefault().getCountry().toUpperCase(Locale.ROOT) : region;
    }
}
