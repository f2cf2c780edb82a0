package cafebabe;

/**
 * The local data cleaner under the name the login and logout code uses.
 */
public class LocalCacheCleaner extends LocalDataCleaner {
    public static void clearCache() {
        clear();
    }
}
