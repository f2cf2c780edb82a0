package cafebabe;

/**
 * The string helpers of StringUtils2, with the few more these callers use.
 */
public class StringUtil extends StringUtils2 {
    /**
     * Joins the string values of all the items; a null item gives "null".
     */
    public static String concat(Object... items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            builder.append(item);
        }
        return builder.toString();
    }

    public static String getLastString(String str, int count) {
        return suffixFrom(str, count);
    }

    public static int indexOf(String content, String focusString) {
        return indexOfOrZero(content, focusString);
    }

    public static String sha256(String source) {
        return SecurityHelper.sha256Hex(source);
    }
}
