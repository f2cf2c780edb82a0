/*
 * Reads the system locale and derives facts about its language: whether it is one of five fixed
 * right-to-left codes, and an uppercase language tag. isRtl instead asks the platform about the
 * locale from HiScenario.INSTANCE, so the two right-to-left checks can disagree.
 */
package com.huawei.hiscenario;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;
import java.util.Locale;

public class LocaleUtils {
    /**
     * These are codes as Locale.getLanguage reports them; Java reports Hebrew as the legacy code
     * "iw".
     */
    public static final HashSet<String> rtlLanguages = new HashSet<>();

    static {
        rtlLanguages.add("ar");
        rtlLanguages.add("ug");
        rtlLanguages.add("iw");
        rtlLanguages.add("ur");
        rtlLanguages.add("fa");
    }

    /**
     * 判断是否是从右到左的语种 从右到左阅读的语种：希伯来语、阿拉伯语、乌尔都语、波斯语、维吾尔语
     */
    public static boolean isRtlLanguage() {
        Locale locale = getSystemLocale();
        // A null locale gives "", which is not in the set, so the result is false.
        String language = locale != null ? locale.getLanguage() : "";
        return rtlLanguages.contains(language);
    }

    public static Locale getSystemLocale() {
        // getLocales exists only from API 24, so older versions read the single deprecated locale
        // field; newer ones take the first, primary locale.
        return Build.VERSION.SDK_INT < 24
                ? Resources.getSystem().getConfiguration().locale
                : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static String getLanguage() {
        Locale locale = getSystemLocale();
        if (locale == null) {
            return "";
        }
        // zh-TW gives "ZH_TW", zh-CN gives "ZH", fr-FR gives "FR_FR", and a locale with no country
        // gives "FR_".
        String zhLocalesJsonSuffix = locale.getLanguage().toUpperCase(Locale.ROOT);
        if (zhLocalesJsonSuffix.equals("EN")) {
            return "EN";
        } else if (zhLocalesJsonSuffix.equals("BO")) { // 藏文
            return "BO";
        } else if (zhLocalesJsonSuffix.equals("UG")) { // 维吾尔文
            return "UG";
        } else if (zhLocalesJsonSuffix.equals("ZH")) {
            if (locale.getCountry().equals("HK") || locale.getCountry().equals("TW")) {
                return (locale.getLanguage() + "_" + locale.getCountry()).toUpperCase(Locale.ROOT);
            } else {
                return "ZH";
            }
        } else {
            return (locale.getLanguage() + "_" + locale.getCountry()).toUpperCase(Locale.ROOT);
        }
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(HiScenario.INSTANCE.getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }
}
