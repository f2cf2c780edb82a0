package cafebabe;

/**
 * The string builder helpers of StringUtils2, with the append that returns the built string.
 */
public class StringBuilderUtils extends StringUtils2 {
    public static String append(StringBuilder builder, String str) {
        return builder.append(str).toString();
    }
}
