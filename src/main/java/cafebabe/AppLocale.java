package cafebabe;

import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.util.Locale;

/**
 * The app's language and locale, read from {@link LanguageUtil}, plus the language and country of
 * the configuration the app last switched to.
 */
public class AppLocale {
    /**
     * Language of the last configuration change, such as "zh" or "ug".
     */
    public static volatile String language = "";

    /**
     * Country of the last configuration change, such as "CN".
     */
    public static volatile String country = "";

    public static Locale getLocale() {
        return LanguageUtil.getLocale();
    }

    public static Locale getCurrentLocale() {
        return LanguageUtil.getCurrentLocale();
    }

    public static boolean isChineseLanguage() {
        return LanguageUtil.isChineseLanguage();
    }
}
