/*
 * Maps the app or phone language to resource directory names (zh-CN, en-UK or a device-supported
 * tag, followed by the path separator) and to short locale tags. Chinese-style languages are
 * recognised by a zh or bo prefix or by LanguageUtil.isChineseResourceLanguage, and most other
 * languages fall back to English. The methods are static and independent, except getLanguageTag,
 * which delegates to getCurrentLocaleTag.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * 国际化语言工具类
 *
 */
public class LocaleTagUtil {
    /**
     * 根据当前语言返回 strings的多语言目录
     *
     * @param currentAppLanguage 当前语言
     * @return 当前语言的字符串多语言目录
     */
    public static String getLocaleDirectory(String currentAppLanguage) {
        // A null or empty language yields an empty string, not a directory.
        if (TextUtils.isEmpty(currentAppLanguage)) {
            return "";
        }
        // 以zh或bo开头的语言，以及LanguageUtil判定的语言，使用zh-CN目录
        if (currentAppLanguage.startsWith("zh") || currentAppLanguage.startsWith("bo") || LanguageUtil.isChineseResourceLanguage(currentAppLanguage)) {
            return "zh-CN" + File.separator;
        }
        // 其他都是用en-UK
        return "en-UK" + File.separator;
    }

    /**
     * 根据当前语言返回 成对的语言标签 比如 zh-CN  en-UK，后接路径分隔符
     *
     * @param currentAppLanguage 当前语言
     * @return example zh-CN加路径分隔符
     */
    public static String getLocaleDirectoryForTag(String currentAppLanguage) {
        // Same rules and results as getLocaleDirectory: zh-TW gives zh-CN plus separator, fr-FR
        // gives en-UK plus separator.
        if (TextUtils.isEmpty(currentAppLanguage)) {
            return "";
        }
        if (currentAppLanguage.startsWith("zh") || currentAppLanguage.startsWith("bo") || LanguageUtil.isChineseResourceLanguage(currentAppLanguage)) {
            return "zh-CN" + File.separator;
        }
        return "en-UK" + File.separator;
    }

    /**
     * 根据设备支持的语言获取升级白名单目录
     *
     * @param deviceSupportLanguage 当前设备支持的语言，逗号分隔，例如：[zh-CN,en-UK,de-DE]
     * @return 升级白名单目录，设备支持当前语言时使用当前语言，否则使用zh-CN或en-UK
     */
    public static String getUpgradeWhiteListDirectory(String deviceSupportLanguage) {
        String phoneLanguage = LanguageUtil.getCurrentLanguage();
        AppLogger.info(true, "ns2", new Object[]{"getUpgradeWhiteListDirectory supportLanguage = ", deviceSupportLanguage, " currentLanguage = ",
                phoneLanguage});
        // Any English phone language is normalised to en-UK before matching, so en-US matches a
        // device list containing en-UK.
        if (!TextUtils.isEmpty(phoneLanguage) && phoneLanguage.startsWith("en")) {
            phoneLanguage = "en-UK";
        }
        if (TextUtils.isEmpty(deviceSupportLanguage)) {
            return "";
        }

        // Entries are compared exactly, without trimming. A string made only of commas splits into
        // an empty array and yields an empty string.
        String[] deviceSupportLanguages = deviceSupportLanguage.split(",");
        if (deviceSupportLanguages.length == 0) {
            return "";
        }

        // Example: device list zh-CN,en-UK,de-DE with phone language de-DE returns de-DE plus
        // separator; phone language fr-FR is not listed and falls through to en-UK.
        if (Arrays.asList(deviceSupportLanguages).contains(phoneLanguage)) {
            return phoneLanguage + File.separator;
        }

        // 以zh或bo开头的语言，以及LanguageUtil判定的语言，使用zh-CN目录
        if (phoneLanguage.startsWith("zh") || phoneLanguage.startsWith("bo") || LanguageUtil.isChineseResourceLanguage(phoneLanguage)) {
            return "zh-CN" + File.separator;
        }
        // 其他都是使用en-UK
        return "en-UK" + File.separator;
    }

    /**
     * 获取当前的语言,返回类似于 "zh-CN"或者"en"的轻语言格式
     *
     * @return 不为空
     */
    public static String getCurrentLocaleTag() {
        // Only the first locale of the app's resource configuration is used; a missing locale or
        // empty language gives en.
        Locale appLocale = ConfigurationCompat.getLocales(AppContextHelper.getAppContext().getResources().getConfiguration()).get(0);

        if (appLocale == null) {
            return "en";
        }

        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        if (TextUtils.isEmpty(language)) {
            return "en";
        }
        // Traditional Chinese keeps its script as a suffix: zh with TW and script Hant gives
        // zh-TW-Hant, while zh with CN gives zh-CN.
        if (language.startsWith("zh")) {
            if ("Hant".equals(appLocale.getScript())) {
                return language + "-" + appLocale.getCountry() + "-" + "Hant";
            }
            return language + "-" + country;
        } else if (language.contains("pt")) {
            // 葡萄牙语区分葡萄牙和其他地区
            if ("PT".equals(country)) {
                return "pt-PT";
            }
            return "pt";
        } else if (language.contains("es")) {
            if ("ES".equals(country)) {
                return "es-ES";
            }
            return "es";
        } else if (language.contains("en")) {
            if ("GB".equals(country)) {
                return "en-GB";
            }
            return "en";
        } else {
            // Languages not caught above are returned bare, so de-DE gives de. The pt, es and en
            // tests use contains, not equality, and only PT, ES and GB keep a region.
            return language;
        }
    }

    /**
     * 获取显示用的语言标签，海外版本且系统语言是简体中文时
     * 语言是zh-CN
     *
     * @return  语言标签
     */
    public static String getDisplayLanguageTag() {
        String currentLanguage = LanguageUtil.getCurrentLanguage();
        // An empty current language defaults to zh-CN here, unlike getCurrentLocaleTag, which
        // defaults to en.
        if (TextUtils.isEmpty(currentLanguage)) {
            return "zh-CN";
        }
        // In the global region a Simplified Chinese system language overrides the app language;
        // otherwise the app language is returned as is, without the en-UK normalisation below.
        if (CustCommUtil.isGlobalRegion()) {
            String systemLanguage = LanguageUtil.getSystemLanguage();
            if (!TextUtils.isEmpty(systemLanguage) && systemLanguage.startsWith("zh-Hans")) {
                return "zh-CN";
            } else {
                return currentLanguage;
            }
        }
        // 以zh或bo开头的语言，以及LanguageUtil判定的语言，使用zh-CN
        if (currentLanguage.startsWith("zh") || currentLanguage.startsWith("bo") || LanguageUtil.isChineseResourceLanguage(currentLanguage)) {
            return "zh-CN";
        }
        // Example outside the global region: en-US becomes en-UK, bo-CN becomes zh-CN, de-DE is
        // returned unchanged.
        if (currentLanguage.startsWith("en")) {
            currentLanguage = "en-UK";
        }
        // 其他都是使用当前语言
        return currentLanguage;
    }

    /**
     * Alias with the same result as getCurrentLocaleTag.
     */
    public static String getLanguageTag() {
        return getCurrentLocaleTag();
    }
}
