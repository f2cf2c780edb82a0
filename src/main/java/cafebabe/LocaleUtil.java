package cafebabe;

/**
 * The app locale and last configuration language of {@link AppLocale}, under the name part of
 * the code uses.
 */
public class LocaleUtil extends AppLocale {
    /**
     * Whether text takes the Chinese punctuation (full-width comma): the app language is Chinese.
     */
    public static boolean isFeatureEnabled() {
        return isChineseLanguage();
    }
}
