/*
 * Compares PlaceholderEntity items and returns 0 when either one is null. Both arguments are cast
 * first, so other types throw ClassCastException. The constructor ignores its ItemSorter argument.
 */
package cafebabe;

import java.util.Comparator;

/**
 * The type Item comparator.
 *
 */
public class ItemComparator implements Comparator {
    @Override
    public int compare(Object itemArray, Object target) {
        PlaceholderEntity per1 = (PlaceholderEntity) itemArray;
        PlaceholderEntity per2 = (PlaceholderEntity) target;
        if (per1 == null || per2 == null) {
            return 0;
        }

        throw new NullPointerException();
    }

    public ItemComparator(ItemSorter itemSorterTmp) {
    }
}
