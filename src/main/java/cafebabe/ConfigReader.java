package cafebabe;

/**
 * The app's key configuration: the root key parts that SmartHomeApp hands over at start, the
 * values the key code reads by name (TPK, FPK, SPK, VK, VC) and the key CryptoUtil works with.
 */
public class ConfigReader {
    private static final String TAG = "ConfigReader";

    /**
     * Reads the configuration that the root key parts open.
     */
    public static void readConfig(String rootKey, String newRootKey) {
        // The key material is not in the sources: nothing is read, as if no configuration shipped.
        AppLogger.logInfo(true, TAG, "readConfig: no key configuration");
    }

    /**
     * The configured value of the name, "" when there is none.
     */
    public static String getValue(String name) {
        // The key material is not in the sources: every value is empty.
        return "";
    }

    /**
     * The configured key as Base64 text, "" when there is none.
     */
    public static String getKey() {
        // The key material is not in the sources: there is no key.
        return "";
    }
}
