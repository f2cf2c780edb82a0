package cafebabe;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The main page's tabs and their pager items as PageIndexHelper maps them: tab type (0 to 4) to
 * pager item, -1 for a tab without an item. Read afresh on each use, as the store tab depends on
 * the region.
 */
public final class TabConfig {
    private static final int TAB_COUNT = 5;

    public static final Map<Integer, Integer> tabIndexMap = new AbstractMap<Integer, Integer>() {
        @Override
        public Set<Entry<Integer, Integer>> entrySet() {
            Set<Entry<Integer, Integer>> entries = new LinkedHashSet<>();
            for (int tab = 0; tab < TAB_COUNT; tab++) {
                entries.add(new SimpleImmutableEntry<>(tab, PageIndexHelper.toItemIndex(tab)));
            }
            return entries;
        }
    };

    private TabConfig() {
    }
}
