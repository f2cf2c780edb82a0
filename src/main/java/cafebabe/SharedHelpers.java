package cafebabe;

/**
 * The same fixed-sequence helpers as StringUtils2, under the name most callers use.
 */
public class SharedHelpers extends StringUtils2 {
}
