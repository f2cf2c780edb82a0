package cafebabe;

/**
 * ListUtils' new-collection helpers under the name the device group code uses.
 */
public class CollectionCreator extends ListUtils {
}
