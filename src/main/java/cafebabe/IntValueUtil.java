package cafebabe;

/**
 * ListUtils' lenient number conversions under the name the router register detector calls.
 */
public class IntValueUtil extends ListUtils {
}
