package cafebabe;

/**
 * The app locale and last configuration language of {@link LocaleUtil3}, under the name part of
 * the code uses.
 */
public class LocaleUtil extends LocaleUtil3 {
    /**
     * Whether text takes the Chinese punctuation (full-width comma): the app language is Chinese.
     */
    public static boolean isFeatureEnabled() {
        return isChineseLanguage();
    }
}
