package cafebabe;

/**
 * Builds the internal-storage keys of the privacy sign record: a prefix, then the SHA-256 of the
 * user ID (the same keys DataBaseApi clears).
 */
public class KeyUtil {
    /** The two parts joined, as the prefix of a key. */
    public static StringBuilder join(String first, String second) {
        return StringUtils2.newBuilderPair(first, second);
    }

    /** The key: the prefix followed by the hash of the user ID. */
    public static String join(String userId, StringBuilder prefix) {
        return StringUtils2.appendTransformed(userId, prefix);
    }

    public static String joinBuilder(String userId, StringBuilder prefix) {
        return join(userId, prefix);
    }
}
