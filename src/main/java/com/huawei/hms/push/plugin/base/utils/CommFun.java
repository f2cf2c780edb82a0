/*
 * Static helpers that read manifest meta-data, stored proxy settings and version values, and that
 * check whether a cached token sign holds only printable text. getSetting prefers the secure value
 * in ProxySettingsSp and falls back to meta-data. getCountryCode prefers the stored value and
 * falls back to the "region" option. tokenSignValid relies on isPrintable and isPrintableChar to
 * reject garbled cache data.
 */
package com.huawei.hms.push.plugin.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cafebabe.OptionsFactory;
import cafebabe.ServicesOptions;

import com.huawei.hms.aaid.utils.BaseUtils;
import com.huawei.hms.android.HwBuildEx;
import com.huawei.hms.push.plugin.base.prefs.ProxySettingsSp;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.HMSPackageManager;
import com.huawei.hms.utils.PackageManagerHelper;

public class CommFun {
    /**
     * Returns the version code as a decimal string, for example 123 becomes "123".
     */
    public static String getHmsVersionName(Context context) {
        return String.valueOf(HMSPackageManager.getInstance(context).getHmsVersionCode());
    }

    public static boolean tokenSignValid(Context context, String subjectId) {
        String cacheData = BaseUtils.getCacheData(context, "token_sign|" + subjectId, true);
        if (TextUtils.isEmpty(cacheData) || !isPrintable(cacheData)) {
            HMSLog.i("CommFun", "tokenSign is invalid.");
            return false;
        }
        HMSLog.i("CommFun", "tokenSign is valid.");
        return true;
    }

    public static String getNcVersionName(Context context) {
        return new PackageManagerHelper(context).getPackageVersionName("com.huawei.android.pushagent");
    }

    /**
     * Returns false when the package lookup fails, when there is no meta-data, or when the key is
     * absent. Bundle.getBoolean also gives false when the stored value is not a boolean.
     */
    public static boolean getBoolMeta(Context context, String key) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData == null || !applicationInfo.metaData.containsKey(key)) {
                HMSLog.i("CommFun", "meta-data not exists");
                return false;
            }
            return applicationInfo.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException unused) {
            HMSLog.i("CommFun", "application not exists");
            return false;
        }
    }

    public static String getMeta(Context context, String key) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData == null || !applicationInfo.metaData.containsKey(key)) {
                HMSLog.i("CommFun", "meta-data not exists");
                return null;
            }
            // String.valueOf renders any stored type, so an integer 5 becomes "5".
            return String.valueOf(applicationInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException unused) {
            HMSLog.i("CommFun", "application not exists");
            return null;
        }
    }

    public static boolean isHwPhone() {
        // A missing property falls back to 0, which yields false.
        return HwBuildEx.getSystemPropertiesInt("ro.build.hw_emui_api_level", 0) != 0;
    }

    /**
     * The stored secure value is returned unchanged. The first character is stripped only from the
     * meta-data fallback.
     */
    public static String getSetting(Context context, boolean stripFirstChar, String key) {
        String value = ProxySettingsSp.getInstance(context).getSecureData(key);
        if (TextUtils.isEmpty(value)) {
            value = getMeta(context, key);
            // For example, with no stored value and meta-data "a12345", passing true returns
            // "12345". A stored value "abc" is returned as "abc" regardless of the flag.
            if (stripFirstChar && !TextUtils.isEmpty(value)) {
                return value.substring(1);
            }
        }
        return value;
    }

    public static String getCountryCode(Context context, String key) {
        String countryCode = ProxySettingsSp.getInstance(context).get(key);
        if (TextUtils.isEmpty(countryCode)) {
            // Used only when ProxySettingsSp has no non-empty value under the key.
            countryCode = OptionsFactory.fromContext(context).getString("region");
        }
        HMSLog.i("CommFun", "country code:" + countryCode);
        return countryCode;
    }

    public static boolean isPrintableChar(char c) {
        // Accepts space through tilde plus CR and LF, so a tab or any non-ASCII character counts
        // as garbled.
        if ((' ' <= c && c <= '~') || c == '\r' || c == '\n') {
            return true;
        }
        return false;
    }

    /**
     * An empty sequence returns true, and tokenSignValid checks emptiness separately before
     * calling this.
     */
    public static boolean isPrintable(CharSequence charSequence) {
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            if (!isPrintableChar(charSequence.charAt(i))) {
                HMSLog.i("CommFun", "garbled characters exist.");
                return false;
            }
        }
        return true;
    }
}
