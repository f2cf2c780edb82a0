/*
 * Holds a process-wide language and country override in two public static fields, and falls back
 * to the first system locale for whichever one is empty. getSystemLanguageAndRegion joins them as
 * language-country, which LanguageUtil.getLanguage maps further. isChineseLocale defers to
 * LanguageUtil when the user picked a language. isGlobalRegion reads the region from the config
 * held by HwIotSdk.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;


import com.huawei.iotplatform.appcommon.base.openapi.CommonConfig;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;

import java.util.Locale;

public class LocaleUtil {
    public static String currentCountry;
    public static String currentLanguage;

    static {
        currentLanguage = "";
        // The country starts empty, so until setCurrentCountry is called the system country is used.
        currentCountry = "";
    }

    /**
     * False when no config is available; otherwise true only for the exact region string OVERSEA.
     */
    public static boolean isGlobalRegion() {
        CommonConfig commonConfig = HwIotSdk.getConfig();
        if (commonConfig == null) {
            return false;
        }
        return TextUtils.equals(commonConfig.region, "OVERSEA");
    }

    /**
     * Chinese means a CN, TW or HK country together with zh or bo language: zh_TW counts, but
     * zh_SG and en_CN do not. A Uighur locale also counts, since this path runs only when no user
     * language is set.
     */
    public static boolean isChineseLocale() {
        if (LanguageUtil.isSetLanguage()) {
            return LanguageUtil.isChineseLocale();
        }
        boolean chinese = false;
        Locale defaultLocale = getDefaultLocale();
        if (defaultLocale == null) {
            return false;
        }
        String country = defaultLocale.getCountry();
        String language = defaultLocale.getLanguage();
        boolean country_ch;
        boolean language_ch;
        if (TextUtils.equals(country, "CN") || TextUtils.equals(country, "TW") || TextUtils.equals(country, "HK")) {
            country_ch = true;
        } else {
            country_ch = false;
        }
        if (TextUtils.equals(language, "bo") || TextUtils.equals(language, "zh")) {
            language_ch = true;
        } else {
            language_ch = false;
        }
        if ((country_ch && language_ch) || LanguageUtil.isUighurAndSetLanguage(defaultLocale.toString())) {
            chinese = true;
        }
        return chinese;
    }

    /**
     * An empty country still leaves the dash, e.g. en- for a locale without a country.
     */
    public static String getSystemLanguageAndRegion() {
        return getCurrentLanguage() + "-" + getCurrentCountry();
    }

    /**
     * An override that is null or empty falls back to the system locale on each call, so setting
     * null or "" clears it.
     */
    public static String getCurrentLanguage() {
        if (TextUtils.isEmpty(currentLanguage)) {
            return getDefaultLocale().getLanguage();
        }
        return currentLanguage;
    }

    public static String getCurrentCountry() {
        if (TextUtils.isEmpty(currentCountry)) {
            return getDefaultLocale().getCountry();
        }
        return currentCountry;
    }

    public static Locale getDefaultLocale() {
        if (Build.VERSION.SDK_INT < 24) {
            return Resources.getSystem().getConfiguration().locale;
        }
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static void setCurrentLanguage(String language) {
        currentLanguage = language;
    }

    public static void setCurrentCountry(String country) {
        currentCountry = country;
    }
}
