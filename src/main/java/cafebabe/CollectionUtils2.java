/*
 * A null collection and an empty one both count as empty.
 */
package cafebabe;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionUtils2 {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
