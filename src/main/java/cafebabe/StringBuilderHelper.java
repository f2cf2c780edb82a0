package cafebabe;

/**
 * The string builder helpers of StringUtils2, with the sized pair builder under the name its
 * callers use.
 */
public class StringBuilderHelper extends StringUtils2 {
    public static StringBuilder create(int capacity, String first, String second) {
        return newSizedBuilderPair(capacity, first, second);
    }
}
