/*
 * Turns the app language, the system locale and the region settings into the language tags,
 * country codes and "language_country" site codes used for FAQ and knowledge requests. getSiteCode
 * is the main path. getSiteCodeLanguage picks a language: a zh/en choice in the China region,
 * otherwise a lookup in the faq_language_country resource array. Then getChinaSiteCode, or a
 * per-language country array checked by getAssembleSiteCode, builds the code. getGlobalLanguage
 * and getKnowledgeLanguage map the current locale to hyphenated tags, and the latter falls back to
 * a resource list of supported languages. Resources are read through the shared application
 * context each time a method is called.
 */
package com.huawei.smarthome.local.faq.model;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import cafebabe.AppContextHelper;
import cafebabe.FaqDeviceFilter;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;

import java.util.Locale;

public class BaseConfig {
    public static final String APP_LANGUAGE_BO = "bo-CN";
    public static final String APP_LANGUAGE_ENGLISH = "en-UK";
    public static final String BRAZIL_COUNTRY = "BR";
    public static final int COUNTRY_SPLIT_MIN_LENGTH = 0;
    public static final String FAQ_COUNTRY_CODE_BY = "BY";
    public static final String FAQ_COUNTRY_CODE_CN = "CN";
    public static final String FAQ_COUNTRY_CODE_DE = "DE";
    public static final String FAQ_COUNTRY_CODE_EG = "EG";
    public static final String FAQ_COUNTRY_CODE_ES = "ES";
    public static final String FAQ_COUNTRY_CODE_FR = "FR";
    public static final String FAQ_COUNTRY_CODE_GR = "GR";
    public static final String FAQ_COUNTRY_CODE_IR = "IR";
    public static final String FAQ_COUNTRY_CODE_MM = "MM";
    public static final String FAQ_COUNTRY_CODE_NL = "NL";
    public static final String FAQ_COUNTRY_CODE_RO = "RO";
    public static final String FAQ_COUNTRY_CODE_RU = "RU";
    public static final String FAQ_COUNTRY_CODE_US = "US";
    public static final String FAQ_LANGUAGE_AR = "ar";
    public static final String FAQ_LANGUAGE_BO = "bo";
    public static final String FAQ_LANGUAGE_DE = "de";
    public static final String FAQ_LANGUAGE_EL = "el";
    public static final String FAQ_LANGUAGE_EN = "en";
    public static final String FAQ_LANGUAGE_ENGLISH = "en-US";
    public static final String FAQ_LANGUAGE_ES = "es";
    public static final String FAQ_LANGUAGE_FA = "fa";
    public static final String FAQ_LANGUAGE_FR = "fr";
    public static final String FAQ_LANGUAGE_NL = "nl";
    public static final String FAQ_LANGUAGE_RO = "ro";
    public static final String FAQ_LANGUAGE_RU = "ru";
    public static final String FAQ_LANGUAGE_ZH = "zh";
    public static final String FAQ_SEARCH_LANGUAGE = "zh-cn";
    public static final String FAQ_SITE_CODE_SPLIT = "_";
    public static final String FAQ_SITE_COUNTRY_CODE_BE = "BE";
    public static final String FAQ_SITE_COUNTRY_CODE_HK = "HK";
    public static final String FAQ_SITE_COUNTRY_CODE_TW = "TW";
    public static final String FAQ_SPLIT = "-";
    public static final String GB_COUNTRY = "GB";
    public static final String HANT_LANGUAGE_NAME = "Hant";
    public static final String HK_REGION_NAME = "HK";
    public static final int INDEX_COUNTRY_CODE = 0;
    public static final int INDEX_LANGUAGE_CODE = 1;
    public static final int INDEX_LOCAL = 0;
    public static final String KNOWLEDGE_CHANNEL = "10018";
    public static final String KNOWLEDGE_LANGUAGE_DEFAULT = "en-us";
    public static final String KNOWLEDGE_LANGUAGE_EN_GB = "en-gb";
    public static final String KNOWLEDGE_LANGUAGE_ES_ES = "es-es";
    public static final String KNOWLEDGE_LANGUAGE_ES_US = "es-us";
    public static final String KNOWLEDGE_LANGUAGE_MY_MM = "my-mm";
    public static final String KNOWLEDGE_LANGUAGE_MY_ZG = "my-zg";
    public static final String KNOWLEDGE_LANGUAGE_PT_BR = "pt-br";
    public static final String KNOWLEDGE_LANGUAGE_PT_PT = "pt-pt";
    public static final String KNOWLEDGE_LANGUAGE_ZH_CN = "zh-cn";
    public static final String KNOWLEDGE_LANGUAGE_ZH_HK = "zh-hk";
    public static final String KNOWLEDGE_LANGUAGE_ZH_TW = "zh-tw";
    public static final int LANGUAGE_SPLIT_MIN_LENGTH = 1;
    public static final String MD_CHANNEL = "1005";
    public static final String MO_REGION_NAME = "MO";
    public static final String MYANMAR_COUNTRY = "MM";
    public static final String MYANMAR_LANGUAGE = "my";
    public static final String OFFERING_KNOWLEDGE_CHANNEL = "10018";
    public static final String OVERSEA_TYPE_CODE = "HL-10000009";
    public static final String PROTUHUESE_COUNTRY = "PT";
    public static final String PROTUHUESE_LANGUAGE = "pt";
    public static final String SPANISH_COUNTRY = "ES";
    public static final String TYPE_CODE = "HL-10000001";
    public static final String ZAWGYI_COUNTRY = "ZG";
    public static final String ZH_TW = "zh-TW";
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant: other classes reading it trigger this class's initialization, which the literal
     * constants above do not.
     */
    public static final String OTHER_COUNTRY_CODE;

    static {
        // Runs once, when the class is first initialized, so the customization config is set up
        // before any static method here reads region or country data from CustCommUtil.
        CustCommUtil.initCustConfig();
        OTHER_COUNTRY_CODE = "OVERSEA";
    }

    /**
     * Scans the resource array for an entry exactly equal to country, and the first match decides
     * the result. With no match, the code is built from the language, the "_" separator and
     * defaultCountry. For example, language "de", country "AT" and an array without "AT" give
     * "de_DE" when defaultCountry is "DE".
     */
    public static String getAssembleSiteCode(String languageCode, String country, int arrayId, String defaultCountry) {
        for (String item : AppContextHelper.getAppContext().getResources().getStringArray(arrayId)) {
            if (TextUtils.equals(country, item)) {
                // A matched "BY" is sent with the "BE" suffix instead, for example "fr" plus "BY"
                // gives "fr_BE".
                if (TextUtils.equals(item, FAQ_COUNTRY_CODE_BY)) {
                    return SharedHelpers.concatThree(languageCode, FAQ_SITE_CODE_SPLIT, FAQ_SITE_COUNTRY_CODE_BE);
                }
                // TW and HK return fixed codes that ignore languageCode, so any language array
                // containing them yields these values.
                if (TextUtils.equals(item, FAQ_SITE_COUNTRY_CODE_TW)) {
                    return "zh-tw_TW";
                }
                if (TextUtils.equals(item, FAQ_SITE_COUNTRY_CODE_HK)) {
                    return "zh-tw_HK";
                }
                return SharedHelpers.concatThree(languageCode, FAQ_SITE_CODE_SPLIT, country);
            }
        }
        return SharedHelpers.concatThree(languageCode, FAQ_SITE_CODE_SPLIT, defaultCountry);
    }

    public static String getBrand() {
        return FaqDeviceFilter.getProductBrand();
    }

    /**
     * Only an exact "zh" gets the mainland code. Every other value, including null, falls back to
     * "en_US".
     */
    public static String getChinaSiteCode(String language) {
        if (TextUtils.equals(language, "zh")) {
            return "zh_CN";
        }
        return "en_US";
    }

    /**
     * The app language set in LanguageUtil takes precedence over the system locale. Only when it
     * is neither "zh" nor "en" is the first system locale checked, where Chinese and Tibetan
     * ("bo") map to "CN" and everything else maps to "US".
     */
    public static String getCountryCode() {
        Configuration config = AppContextHelper.getAppContext().getResources().getConfiguration();
        Locale locale = ConfigurationCompat.getLocales(config).get(0);
        String appLanguage = LanguageUtil.appLanguage;
        if (FAQ_LANGUAGE_ZH.equals(appLanguage)) {
            return "CN";
        }
        if (FAQ_LANGUAGE_EN.equals(appLanguage)) {
            return "US";
        }
        if (FAQ_LANGUAGE_ZH.equals(locale.getLanguage())) {
            return "CN";
        }
        if (FAQ_LANGUAGE_BO.equals(locale.getLanguage())) {
            return "CN";
        }
        return "US";
    }

    /**
     * Rewrites two app language tags: "en-UK" becomes "en-US" and "bo-CN" becomes plain "bo". Any
     * other tag, including null, is returned unchanged.
     */
    public static String getEmuiLanguage() {
        String language = LanguageUtil.getLanguageTag();
        if (TextUtils.equals(language, APP_LANGUAGE_ENGLISH)) {
            return FAQ_LANGUAGE_ENGLISH;
        }
        if (TextUtils.equals(language, APP_LANGUAGE_BO)) {
            return FAQ_LANGUAGE_BO;
        }
        return language;
    }

    /**
     * An empty customized country, or the "OVERSEA" placeholder, falls back to "US".
     */
    public static String getGlobalCountryCode() {
        String country = CustCommUtil.getCountryCode(AppContextHelper.getAppContext());
        if (!TextUtils.isEmpty(country) && !country.equals(OTHER_COUNTRY_CODE)) {
            return country;
        }
        return "US";
    }

    /**
     * Builds a hyphenated language-region tag from LanguageUtil's locale. An empty language gives
     * "en", and languages with no special branch come back as the bare language code.
     */
    public static String getGlobalLanguage() {
        Locale locale = LanguageUtil.getLocale();
        String localeStr = locale.toString();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(language)) {
            return FAQ_LANGUAGE_EN;
        }
        // Traditional Chinese is detected from the "Hant" script that Locale.toString appends (for
        // example "zh_HK_#Hant"). That locale gives "zh-HK", "zh_TW_#Hant" gives "zh-TW", and
        // "zh_CN" without a script falls through every branch and returns "zh".
        if (TextUtils.equals(language, "zh") && localeStr.contains(HANT_LANGUAGE_NAME)) {
            if (TextUtils.equals(country, HK_REGION_NAME) || TextUtils.equals(country, MO_REGION_NAME)) {
                return "zh-HK";
            }
            return "zh-TW";
        } else if (language.contains(PROTUHUESE_LANGUAGE)) {
            if (PROTUHUESE_COUNTRY.equals(country)) {
                return "pt-PT";
            }
            return "pt-BR";
        } else if (language.contains(FAQ_LANGUAGE_ES)) {
            if (SPANISH_COUNTRY.equals(country)) {
                return "es-ES";
            }
            return "es-US";
        } else if (language.contains(FAQ_LANGUAGE_EN)) {
            if (GB_COUNTRY.equals(country)) {
                return "en-GB";
            }
            return "en-US";
        } else if (language.contains("my")) {
            if (ZAWGYI_COUNTRY.equals(country)) {
                return "my-ZG";
            }
            return "my-MM";
        } else {
            return language;
        }
    }

    /**
     * Same locale decisions as getGlobalLanguage but with lowercase tags, and simplified Chinese
     * returns "zh-cn" instead of the bare "zh". For example, "en_GB" gives "en-gb", while "en_AU"
     * and an empty language both give "en-us".
     */
    public static String getKnowledgeLanguage() {
        Locale locale = LanguageUtil.getLocale();
        String localeStr = locale.toString();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(language)) {
            return KNOWLEDGE_LANGUAGE_DEFAULT;
        }
        if (TextUtils.equals(language, "zh")) {
            if (localeStr.contains(HANT_LANGUAGE_NAME)) {
                if (TextUtils.equals(country, HK_REGION_NAME) || TextUtils.equals(country, MO_REGION_NAME)) {
                    return KNOWLEDGE_LANGUAGE_ZH_HK;
                }
                return KNOWLEDGE_LANGUAGE_ZH_TW;
            }
            return "zh-cn";
        } else if (language.contains(FAQ_LANGUAGE_ES)) {
            if (SPANISH_COUNTRY.equals(country)) {
                return KNOWLEDGE_LANGUAGE_ES_ES;
            }
            return KNOWLEDGE_LANGUAGE_ES_US;
        } else if (language.contains(FAQ_LANGUAGE_EN)) {
            if (GB_COUNTRY.equals(country)) {
                return KNOWLEDGE_LANGUAGE_EN_GB;
            }
            return KNOWLEDGE_LANGUAGE_DEFAULT;
        } else if (language.contains(PROTUHUESE_LANGUAGE)) {
            if (PROTUHUESE_COUNTRY.equals(country)) {
                return KNOWLEDGE_LANGUAGE_PT_PT;
            }
            return KNOWLEDGE_LANGUAGE_PT_BR;
        } else if (language.contains("my")) {
            if (ZAWGYI_COUNTRY.equals(country)) {
                return KNOWLEDGE_LANGUAGE_MY_ZG;
            }
            return KNOWLEDGE_LANGUAGE_MY_MM;
        } else {
            // Languages without a special branch are matched against the supported-language
            // resource list.
            return getKnowledgeLanguage(language);
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Uses the app language, or the first system locale's language when it is empty. It returns
     * the part before "_" of the first faq_language_country entry that starts with that language,
     * or "en" when none does.
     */
    public static String getOverseaDeviceLanguage() {
        String language = LanguageUtil.appLanguage;
        if (TextUtils.isEmpty(language)) {
            language = ConfigurationCompat.getLocales(AppContextHelper.getAppContext().getResources().getConfiguration()).get(0).getLanguage();
        }
        String[] allLanguages = AppContextHelper.getAppContext().getResources().getStringArray(R.array.faq_language_country);
        for (String item : allLanguages) {
            if (item != null && item.startsWith(language)) {
                String[] deviceLanguage = item.split(FAQ_SITE_CODE_SPLIT);
                // split drops trailing empty strings, so an entry made only of separators yields
                // an empty array. This guard skips such entries instead of indexing past the end.
                if (deviceLanguage.length > 0) {
                    return deviceLanguage[0];
                }
            }
        }
        return "en";
    }

    /**
     * In the China region only zh_CN or en_US are possible. Elsewhere the country comes from
     * getGlobalCountryCode and is checked against the selected language's country array, so a
     * country that the array does not list takes that language's default country.
     */
    public static String getSiteCode() {
        String language = getSiteCodeLanguage();
        if (CustCommUtil.isChinaRegion()) {
            return getChinaSiteCode(language);
        }
        String countryCode = getGlobalCountryCode();
        if (FAQ_LANGUAGE_AR.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_ar_country, FAQ_COUNTRY_CODE_EG);
        }
        if (FAQ_LANGUAGE_DE.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_de_country, FAQ_COUNTRY_CODE_DE);
        }
        if (FAQ_LANGUAGE_EL.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_el_country, FAQ_COUNTRY_CODE_GR);
        }
        if (FAQ_LANGUAGE_EN.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_en_country, "US");
        }
        if (TextUtils.equals(FAQ_LANGUAGE_ES, language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_es_country, "ES");
        }
        if (FAQ_LANGUAGE_FA.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_fa_country, FAQ_COUNTRY_CODE_IR);
        }
        if (FAQ_LANGUAGE_FR.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_fr_country, FAQ_COUNTRY_CODE_FR);
        }
        if (MYANMAR_LANGUAGE.equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_my_country, "MM");
        }
        if ("nl".equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_nl_country, FAQ_COUNTRY_CODE_NL);
        }
        if ("pt".equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_pt_country, "PT");
        }
        if ("ro".equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_ro_country, "RO");
        }
        if ("ru".equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_ru_country, "RU");
        }
        if ("zh".equals(language)) {
            return getAssembleSiteCode(language, countryCode, R.array.faq_language_zh_country_code, "CN");
        }
        // Languages without their own array take the region after "_" from the first
        // faq_language_country entry that starts with the language. For example, an entry "it_IT"
        // turns "it" into "it_IT".
        String[] allLanguages = AppContextHelper.getAppContext().getResources().getStringArray(R.array.faq_language_country);
        for (String item : allLanguages) {
            if (item != null && item.startsWith(language)) {
                String[] region = item.split(FAQ_SITE_CODE_SPLIT);
                // Entries without a "_" part are skipped, and the scan moves on to the next entry.
                if (region.length > 1) {
                    return SharedHelpers.newBuilderPair(language, FAQ_SITE_CODE_SPLIT).append(region[1]).toString();
                }
            }
        }
        return "en_US";
    }

    /**
     * In the China region this applies the same precedence as getCountryCode (app language first,
     * then the first system locale, with "bo" counted as Chinese) but returns "zh" or "en".
     * Outside it the language comes from getOverseaDeviceLanguage.
     */
    public static String getSiteCodeLanguage() {
        if (CustCommUtil.isChinaRegion()) {
            Configuration config = AppContextHelper.getAppContext().getResources().getConfiguration();
            Locale locale = ConfigurationCompat.getLocales(config).get(0);
            if (FAQ_LANGUAGE_ZH.equals(LanguageUtil.appLanguage)) {
                return "zh";
            }
            if (FAQ_LANGUAGE_EN.equals(LanguageUtil.appLanguage)) {
                return FAQ_LANGUAGE_EN;
            }
            if (FAQ_LANGUAGE_ZH.equals(locale.getLanguage())) {
                return "zh";
            }
            if (FAQ_LANGUAGE_BO.equals(locale.getLanguage())) {
                return "zh";
            }
            return FAQ_LANGUAGE_EN;
        }
        return getOverseaDeviceLanguage();
    }

    /**
     * Returns the first supported entry whose prefix before "-" is contained in language. For
     * example, "fr" matches an entry "fr-fr". Entries that are null, have no "-" or start with "-"
     * are skipped, and with no match the default "en-us" is used.
     */
    public static String getKnowledgeLanguage(String language) {
        String[] supportLanguage = AppContextHelper.getAppContext().getResources().getStringArray(R.array.global_knowledge_support_language);
        for (String item : supportLanguage) {
            if (!(item == null || item.indexOf(FAQ_SPLIT) <= 0 || !language.contains(item.substring(0, item.indexOf(FAQ_SPLIT))))) {
                return item;
            }
        }
        return "en-us";
    }
}
