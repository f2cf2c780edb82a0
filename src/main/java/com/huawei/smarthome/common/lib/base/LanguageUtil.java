package com.huawei.smarthome.common.lib.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.BidiFormatter;
import android.text.TextUtils;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Language of the app: the language the user chose in the app (kept in the "language_util"
 * preferences) or, when none is chosen, the system language; contexts and resources in that
 * language; right-to-left and Chinese checks; text wrapped for the reading direction.
 */
public class LanguageUtil {
    public static final String TAG = "LanguageUtil";
    /**
     * Languages the app offers, in the order of the language picker; index 0 follows the system.
     */
    public static final List<String> supportLanguages = Arrays.asList("", "zh-CN", "en-GB", "zh-HK", "zh-TW",
        "bo-CN", "ug-CN", "de-DE", "es-ES", "fr-FR", "it-IT", "pt-PT", "ru-RU", "ar-EG", "fa-IR", "he-IL");
    /**
     * The language chosen in the app as a tag such as "en-GB", "" when the system language is
     * followed. The other names hold the same value for the callers that read them.
     */
    public static String appLanguage = "";
    public static String sAppLanguage = "";
    public static String customLanguage = "";
    public static String sCustomLanguage = "";
    public static String sPreferLanguage = "";
    public static String savedLanguage = "";
    public static String chosenLanguageTag = "";
    public static String languageTag = "";
    /**
     * language code of the language in use, such as "zh"
     */
    public static String currentLanguage = "";
    /**
     * index of the chosen language in supportLanguages, "0" when following the system
     */
    public static String languageIndex = "0";
    /**
     * "0" when the system language is followed, "1" when one is chosen in the app
     */
    public static String languageMode = "0";

    private static final String PREFS = "language_util";
    private static final String KEY_LANGUAGE = "app_language";
    private static final List<String> RTL_LANGUAGES = Arrays.asList("ar", "fa", "he", "iw", "ur", "ug");
    private static final List<String> WIDE_LANGUAGES = Arrays.asList("de", "ru", "fr", "es", "pt", "it", "pl",
        "uk", "el", "fi", "hu", "nl");

    static {
        Context context = AppContextHelper.getAppContext();
        if (context != null) {
            apply(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, ""));
        } else {
            apply("");
        }
    }

    private LanguageUtil() {
    }

    private static void apply(String tag) {
        String value = tag == null ? "" : tag;
        appLanguage = value;
        sAppLanguage = value;
        customLanguage = value;
        sCustomLanguage = value;
        sPreferLanguage = value;
        savedLanguage = value;
        chosenLanguageTag = value;
        languageTag = value;
        int index = supportLanguages.indexOf(value);
        languageIndex = String.valueOf(Math.max(index, 0));
        languageMode = value.isEmpty() ? "0" : "1";
        currentLanguage = getLocale().getLanguage();
    }

    /**
     * Chooses the app language and keeps it.
     *
     * @param language tag such as "en-GB"
     * @param isSystemLanguage true to follow the system language instead
     */
    public static void setAppLanguage(String language, boolean isSystemLanguage) {
        apply(isSystemLanguage || language == null ? "" : language.replace('_', '-'));
        Context context = AppContextHelper.getAppContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, appLanguage)
                .apply();
        }
    }

    // ---- which language ----

    public static boolean isAppLanguageSet() {
        return !TextUtils.isEmpty(appLanguage);
    }

    public static boolean hasAppLanguage() {
        return isAppLanguageSet();
    }

    public static boolean isCustomLanguageEnabled() {
        return isAppLanguageSet();
    }

    public static boolean isCustomLanguage() {
        return isAppLanguageSet();
    }

    public static boolean isUseCustomLanguage() {
        return isAppLanguageSet();
    }

    public static boolean isSetLanguage() {
        return isAppLanguageSet();
    }

    public static boolean isSetAppLanguage() {
        return isAppLanguageSet();
    }

    public static boolean isAppLanguageEnabled() {
        return isAppLanguageSet();
    }

    public static boolean isAdjustEnabled() {
        return isAppLanguageSet();
    }

    public static boolean shouldAdaptResources() {
        return isAppLanguageSet();
    }

    public static boolean shouldUseAdjustedResources() {
        return isAppLanguageSet();
    }

    public static boolean isFollowSystemLanguage() {
        return !isAppLanguageSet();
    }

    public static Locale getSystemLocale() {
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale == null ? Locale.getDefault() : locale;
    }

    /**
     * The locale in use: the app language, else the system one.
     */
    public static Locale getLocale() {
        return isAppLanguageSet() ? Locale.forLanguageTag(appLanguage) : getSystemLocale();
    }

    public static Locale getAppLocale() {
        return getLocale();
    }

    public static Locale getCurrentLocale() {
        return getLocale();
    }

    public static Locale getLocaleInUse() {
        return getLocale();
    }

    /**
     * Tag of the language in use, such as "zh-CN".
     */
    public static String getCurrentLanguage() {
        return getLocale().toLanguageTag();
    }

    public static String getLanguage() {
        return getCurrentLanguage();
    }

    public static String getLanguageTag() {
        return getCurrentLanguage();
    }

    public static String getLanguageTagInUse() {
        return getCurrentLanguage();
    }

    public static String getDefaultLanguage() {
        return getSystemLanguage();
    }

    /**
     * The chosen app language, "" when the system language is followed.
     */
    public static String getLanguageSetting() {
        return appLanguage;
    }

    public static String getSetLanguage() {
        return appLanguage;
    }

    /**
     * Tag of the system language, such as "en-US".
     */
    public static String getSystemLanguage() {
        return getSystemLocale().toLanguageTag();
    }

    public static String getSystemLanguageTag() {
        return getSystemLanguage();
    }

    public static float getFontScale() {
        Context context = AppContextHelper.getAppContext();
        Configuration configuration = context != null ? context.getResources().getConfiguration()
            : Resources.getSystem().getConfiguration();
        return configuration.fontScale;
    }

    public static float getSystemFontScale() {
        return Resources.getSystem().getConfiguration().fontScale;
    }

    public static float readSystemFontScale() {
        return getSystemFontScale();
    }

    public static float systemFontScale() {
        return getSystemFontScale();
    }

    // ---- checks ----

    public static boolean isRtlLanguage() {
        return RTL_LANGUAGES.contains(getLocale().getLanguage());
    }

    public static boolean isRtl() {
        return isRtlLanguage();
    }

    public static boolean isRtlLocale() {
        return isRtlLanguage();
    }

    public static boolean isMirroredLayout() {
        return isRtlLayout();
    }

    public static boolean isRightToLeftLayout() {
        return isRtlLayout();
    }

    /**
     * Right-to-left and mirroring not switched off.
     */
    public static boolean isRtlLayout() {
        return isRtlLanguage() && !isRtlExcluded();
    }

    /**
     * Uighur, the right-to-left language of the China region.
     */
    public static boolean isChinaRtlLanguage() {
        return "ug".equals(getLocale().getLanguage());
    }

    public static boolean isRtlExcluded() {
        return !CustCommUtil.isMirrorSupported();
    }

    public static boolean isMirrorExcluded() {
        return isRtlExcluded();
    }

    public static boolean isMirrorExcludedLanguage() {
        return isRtlExcluded();
    }

    public static boolean isMirrorDisabled() {
        return isRtlExcluded();
    }

    public static boolean isForceLtr() {
        return !isRtlLayout();
    }

    public static boolean isChineseLocale() {
        return "zh".equals(getLocale().getLanguage());
    }

    public static boolean isChineseLanguageInUse() {
        return isChineseLocale();
    }

    public static boolean isChinese() {
        return isChineseLocale();
    }

    public static boolean isChinese(String language) {
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("zh");
    }

    public static boolean isChineseLanguage() {
        return isChineseLocale();
    }

    public static boolean isChineseLanguage(String language) {
        return isChinese(language);
    }

    /**
     * Languages shown with the Chinese resources: Chinese, Tibetan and Uighur.
     */
    public static boolean isChineseResourceLanguage(String language) {
        if (language == null) {
            return false;
        }
        String lower = language.toLowerCase(Locale.ROOT);
        return lower.startsWith("zh") || lower.startsWith("bo") || lower.startsWith("ug");
    }

    private static String script() {
        Locale locale = getLocale();
        if (!TextUtils.isEmpty(locale.getScript())) {
            return locale.getScript();
        }
        String country = locale.getCountry();
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "Hant" : "Hans";
    }

    public static boolean isSimplifiedChinese() {
        return isChineseLocale() && "Hans".equals(script());
    }

    public static boolean isTraditionalChinese() {
        return isChineseLocale() && "Hant".equals(script());
    }

    public static boolean isHongKongChinese() {
        return isChineseLocale() && "HK".equals(getLocale().getCountry());
    }

    public static boolean isChineseHkLocale() {
        return isHongKongChinese();
    }

    public static boolean isChineseTwLocale() {
        return isChineseLocale() && "TW".equals(getLocale().getCountry());
    }

    public static boolean isTibetanLanguage() {
        return "bo".equals(getLocale().getLanguage());
    }

    /**
     * Tibetan and Uighur, which need their own fonts and layout handling.
     */
    public static boolean isSpecialLanguage() {
        return isTibetanLanguage() || isChinaRtlLanguage();
    }

    /**
     * Languages whose words run long and need the full item width.
     */
    public static boolean isWideLanguage() {
        return WIDE_LANGUAGES.contains(getLocale().getLanguage());
    }

    // ---- contexts and resources ----

    /**
     * A context whose resources use the given language tag; the system language when empty.
     */
    public static Context attachLanguage(Context context, String language) {
        Locale locale = TextUtils.isEmpty(language) ? getSystemLocale()
            : Locale.forLanguageTag(language.replace('_', '-'));
        return createLocalizedContext(context, locale);
    }

    public static Context attachLanguageTag(Context context, String language) {
        return attachLanguage(context, language);
    }

    public static Context attachLanguageContext(Context context, String language) {
        return attachLanguage(context, language);
    }

    public static Context attachSystemLanguage(Context context) {
        return createLocalizedContext(context, getSystemLocale());
    }

    public static Context attachSystemLocale(Context context) {
        return attachSystemLanguage(context);
    }

    /**
     * A context in the language in use.
     */
    public static Context attachDefaultLanguage(Context context) {
        return createLocalizedContext(context, getLocale());
    }

    public static Context updateContextLocale(Context context) {
        return attachDefaultLanguage(context);
    }

    public static Context getLanguageContext(Context context) {
        return context == null ? null : attachDefaultLanguage(context);
    }

    public static Context getLocaleContext(Context context, Locale locale) {
        return createLocalizedContext(context, locale);
    }

    public static Context createLocalizedContext(Context context, Locale locale) {
        if (context == null || locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Makes the locale that of the context's resources and the default one.
     */
    public static void setAppLocale(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
    }

    /**
     * Sets the locale of the resources in place and returns them.
     */
    public static Resources updateLocale(Resources resources, Locale locale) {
        if (resources == null || locale == null) {
            return resources;
        }
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public static Resources getLocaleResources(Resources resources, Locale locale) {
        return updateLocale(resources, locale);
    }

    public static Resources getLocalizedResources(Resources resources, Locale locale) {
        return updateLocale(resources, locale);
    }

    /**
     * The resources in the language in use.
     */
    public static Resources adaptResources(Resources resources) {
        return updateLocale(resources, getLocale());
    }

    public static Resources adaptToLanguageInUse(Resources resources) {
        return adaptResources(resources);
    }

    public static Resources adjustResources(Resources resources) {
        return adaptResources(resources);
    }

    public static Resources getAdjustedResources(Resources resources) {
        return adaptResources(resources);
    }

    public static Resources getSystemResources(Resources resources) {
        return updateLocale(resources, getSystemLocale());
    }

    /**
     * The resources in the language in use, at the system font scale or, when asked, at the
     * default one.
     */
    public static Resources getLanguageResources(Resources resources, boolean isDefaultFontSize) {
        if (resources == null) {
            return null;
        }
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = isDefaultFontSize ? 1.0f : getSystemFontScale();
        return updateLocale(resources, getLocale());
    }

    // ---- text direction ----

    /**
     * Wraps text of the other direction so it shows whole inside the text around it; for
     * example a Latin name inside an Arabic sentence.
     */
    public static String toBidiText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return BidiFormatter.getInstance(getLocale()).unicodeWrap(text);
    }

    public static String formatBidi(String text) {
        return toBidiText(text);
    }

    public static String formatText(String text) {
        return toBidiText(text);
    }

    public static String wrapTextDirection(String text) {
        return toBidiText(text);
    }

    public static String adjustTextDirection(String text) {
        return toBidiText(text);
    }

}
