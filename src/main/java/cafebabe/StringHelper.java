package cafebabe;

/**
 * The string helpers of StringUtils2, under the name these callers use.
 */
public class StringHelper extends StringUtils2 {
}
