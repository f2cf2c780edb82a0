package cafebabe;

/**
 * The system property reads under the name some callers use; they are those of
 * SystemPropertyReader.
 */
public class SystemPropertyUtil extends SystemPropertyReader {
    public static String get(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }
}
