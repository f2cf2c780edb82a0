package cafebabe;

/**
 * String comparison that takes null on either side.
 */
public final class SafeStringUtil {
    private SafeStringUtil() {
    }

    /**
     * Whether both strings are null or hold the same text.
     */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
