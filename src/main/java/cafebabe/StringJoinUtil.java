package cafebabe;

/**
 * The string join under the name the device pages use; it is StringUtil.concat.
 */
public class StringJoinUtil extends StringUtil {
    public static String join(Object... items) {
        return concat(items);
    }
}
