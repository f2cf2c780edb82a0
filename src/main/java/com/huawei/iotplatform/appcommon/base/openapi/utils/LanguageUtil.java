/*
 * Maps the user-chosen app language, or failing that the system locale, to language tags such as
 * zh-CN, zh-HK, zh-TW, bo-CN, ug-CN and en-UK. getCurrentLanguage and isChineseLocale prefer the
 * user language read from AppContext2.getUserLanguage; getLanguage works from LocaleUtil's
 * language-region string instead. Tibetan and Uighur locales are folded into Chinese by
 * getLanguage, and Uighur by getUgLocale. isChineseLocale and LocaleUtil.isChineseLocale call each
 * other on opposite conditions, so at most one hop happens while the user language stays the same.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import cafebabe.AppContext2;

import com.huawei.iotplatform.appcommon.base.R;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Locale;

public class LanguageUtil {
    public static final String LANGUAGE_UIGHUR = "ug";
    public static final String LOCALE_COUNTRY_CN = "CN";
    public static final String LOCALE_COUNTRY_HK = "HK";
    public static final String LOCALE_COUNTRY_TW = "TW";
    public static final String LOCALE_LANGUAGE_BO = "bo";
    public static final String LOCALE_LANGUAGE_ZH = "zh";
    static final String TAG = "LanguageUtil";

    public enum LanguageType {
        LANGUAGE_CN("zh-CN"),
        LANGUAGE_EN("en");
        
        public String mLanguage;

        private LanguageType(String languageType) {
            this.mLanguage = languageType;
        }

        public String getLanguage() {
            return this.mLanguage == null ? "" : this.mLanguage;
        }
    }

    /**
     * zh, bo, and Uighur when no user language is set all give zh-CN, and any en gives en-UK;
     * anything else passes through, e.g. fr-FR stays fr-FR.
     */
    public static String getLanguage() {
        String language = LocaleUtil.getSystemLanguageAndRegion();
        if (TextUtils.isEmpty(language)) {
            return LanguageType.LANGUAGE_CN.getLanguage();
        }
        if (language.startsWith("zh") || language.startsWith(LOCALE_LANGUAGE_BO) || isUighurAndSetLanguage(language)) {
            return LanguageType.LANGUAGE_CN.getLanguage();
        }
        if (language.startsWith("en")) {
            return "en-UK";
        }
        return language;
    }

    /**
     * Replaces a Uighur locale such as ug_CN with simplified Chinese unless the user picked a
     * language; Locale.toString uses an underscore, which isUighur accepts.
     */
    public static Locale getUgLocale(Locale locale) {
        if (locale == null) {
            return locale;
        }
        String localeString = locale.toString();
        if (localeString != null && isUighurAndSetLanguage(localeString)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return locale;
    }

    /**
     * The order of fallbacks is the user language, then the system language. bo, ug and en map to
     * fixed tags, traditional-script Chinese to zh-HK or zh-TW, other Chinese to zh-CN, and
     * anything else to the oversea_locale_code string resource. A missing locale or empty language
     * gives en-UK.
     */
    public static String getCurrentLanguage() {
        String language = AppContext2.getUserLanguage();
        Log.info(true, TAG, new Object[]{"getCurrentLanguage language is ", language});
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        Locale systemLocale = getSystemLocale();
        if (systemLocale == null) {
            Log.warn(true, TAG, new Object[]{"getCurrentLanguage systemLocale is null"});
            return "en-UK";
        }
        String systemLocaleString = systemLocale.toString();
        String systemLanguage = getSystemLanguage();
        Log.info(true, TAG, new Object[]{"systemLocaleString is ", systemLocaleString, " systemLanguage is ", systemLanguage});
        if (TextUtils.isEmpty(systemLocaleString) || TextUtils.isEmpty(systemLanguage)) {
            return "en-UK";
        }
        if (TextUtils.equals(systemLanguage, LOCALE_LANGUAGE_BO)) {
            return "bo-CN";
        }
        if (TextUtils.equals(systemLanguage, LANGUAGE_UIGHUR)) {
            return "ug-CN";
        }
        if (TextUtils.equals(systemLanguage, "en")) {
            return "en-UK";
        }
        // The script shows in Locale.toString, e.g. zh_TW_#Hant. The country is then read from the
        // default LocaleList (or from Locale.getDefault below API 24) rather than from the system
        // resources: HK or MO give zh-HK, and any other country gives zh-TW.
        if (TextUtils.equals(systemLanguage, LOCALE_LANGUAGE_ZH) && systemLocaleString.contains("Hant")) {
            String systemCountry;
            Locale systemDefaultLocale;
            if (Build.VERSION.SDK_INT >= 24) {
                systemDefaultLocale = LocaleList.getDefault().get(0);
            } else {
                systemDefaultLocale = Locale.getDefault();
            }
            if (systemDefaultLocale == null || systemDefaultLocale.getCountry() == null) {
                systemCountry = "";
            } else {
                systemCountry = systemDefaultLocale.getCountry().toUpperCase(Locale.ENGLISH);
            }
            return (TextUtils.equals(systemCountry, "HK") || TextUtils.equals(systemCountry, "MO")) ? "zh-HK" : "zh-TW";
        } else if (TextUtils.equals(systemLanguage, LOCALE_LANGUAGE_ZH)) {
            return "zh-CN";
        } else {
            return AppContext2.getStringById(R.string.oversea_locale_code);
        }
    }

    /**
     * Only the exact user tag zh-CN counts as Chinese, so any other set tag, such as zh-HK, gives
     * false; with no user tag, LocaleUtil decides from the system locale.
     */
    public static boolean isChineseLocale() {
        if (TextUtils.isEmpty(AppContext2.getUserLanguage())) {
            return LocaleUtil.isChineseLocale();
        }
        String locale = AppContext2.getUserLanguage();
        switch (locale) {
            case "zh-CN":
                return true;
            case "en":
                return false;
            default:
                return false;
        }
    }

    public static String getSystemLanguage() {
        Locale locale = getSystemLocale();
        if (locale == null) {
            return "";
        }
        return locale.getLanguage();
    }

    /**
     * From API 24 the configuration holds a locale list, and its first entry is used in place of
     * the single locale of older versions.
     */
    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT < 24) {
            return Resources.getSystem().getConfiguration().locale;
        }
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static boolean isSetLanguage() {
        return !TextUtils.isEmpty(AppContext2.getUserLanguage());
    }

    /**
     * Uighur counts only while no user language is set.
     */
    public static boolean isUighurAndSetLanguage(String localString) {
        if (TextUtils.isEmpty(localString)) {
            return false;
        }
        return isUighur(localString) && !isSetLanguage();
    }

    /**
     * Accepts tags of exactly two parts whose first part is ug, split on - if present and
     * otherwise on _. So ug-CN and ug_CN match, while ug and ug_CN_#Arab do not.
     */
    public static boolean isUighur(String localString) {
        String[] strAry;
        if (TextUtils.isEmpty(localString)) {
            return false;
        }
        if (localString.contains("-")) {
            strAry = localString.split("-");
        } else if (!localString.contains("_")) {
            return false;
        } else {
            strAry = localString.split("_");
        }
        if (strAry.length != 2 || !TextUtils.equals(strAry[0], LANGUAGE_UIGHUR)) {
            return false;
        }
        return true;
    }
}
