package cafebabe;

/**
 * Substring helpers: slice and sliceFrom throw on a bad index like String.substring, while the
 * substring helpers give "" for a range that does not fit the string.
 */
public class StringSlicer {
    public static String slice(String str, int start, int end) {
        return str.substring(start, end);
    }

    public static String slice(String str, int start) {
        return str.substring(start);
    }

    public static String sliceFrom(String str, int start) {
        return str.substring(start);
    }

    public static String replace(String str, String target, String replacement) {
        return str.replace(target, replacement);
    }
}
