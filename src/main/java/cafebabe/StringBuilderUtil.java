package cafebabe;

/**
 * The string builder helpers of StringUtils2, under the name these callers use.
 */
public class StringBuilderUtil extends StringUtils2 {
}
