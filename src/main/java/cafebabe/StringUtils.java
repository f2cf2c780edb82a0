package cafebabe;

/**
 * The same string and intent helpers as StringUtils2, under the name these callers use.
 */
public class StringUtils extends StringUtils2 {
}
