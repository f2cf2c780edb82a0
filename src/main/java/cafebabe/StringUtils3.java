package cafebabe;

/**
 * The same string helpers as StringUtils2, under the name these callers use.
 */
public class StringUtils3 extends StringUtils2 {
}
