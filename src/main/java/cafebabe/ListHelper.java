package cafebabe;

/**
 * The list helpers of {@link ListUtils} under the name some table managers use.
 */
public class ListHelper extends ListUtils {
}
