package cafebabe;

import java.util.Collection;
import java.util.HashMap;

/**
 * The list helpers of {@link ListUtils}, under the name part of the code uses.
 */
public class ListUtil extends ListUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <K, V> HashMap<K, V> getEmptyMap() {
        return emptyMap();
    }

    /**
     * Service and characteristic of the power switch when a quick menu gives no path.
     */
    public static String[] getDefaultSwitchPath() {
        return new String[] {"switch", "on"};
    }
}
