package cafebabe;

/**
 * Clears the local session data of the account (see CloudDataCleaner.clearLocalData) when the
 * app's data is reset.
 */
public class LocalDataCleaner {
    public static void clear() {
        CloudDataCleaner.clearLocalData();
    }
}
