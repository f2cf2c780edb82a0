/*
 * Tests a map that keeps a stack of values for each group of equal keys and orders the groups by
 * last read, so eviction starts at the least recently read group. The test key counts its offer
 * calls, which the map makes whenever it does not keep a key it was given.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GroupedLinkedMapTest {
    /** A size key as the bitmap pool uses it: equal by size, counting how often it is handed back. */
    private static final class SizeKey implements PoolKey {
        final int size;
        int offers;

        SizeKey(int size) {
            this.size = size;
        }

        @Override
        public void offer() {
            offers++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SizeKey && ((SizeKey) o).size == size;
        }

        @Override
        public int hashCode() {
            return size;
        }

        @Override
        public String toString() {
            return "s" + size;
        }
    }

    @Test
    public void getReturnsTheLastValuePutUnderAnEqualKeyAndOffersTheCallersKey() {
        GroupedLinkedMap<SizeKey, String> map = new GroupedLinkedMap<>();
        map.put(new SizeKey(4), "a");
        SizeKey second = new SizeKey(4);
        map.put(second, "b");
        // A size-4 group already exists, so the second key is offered instead of stored.
        assertEquals(1, second.offers);
        SizeKey lookup = new SizeKey(4);
        // Values come back last in, first out within a group.
        assertEquals("b", map.get(lookup));
        assertEquals("a", map.get(lookup));
        assertNull(map.get(lookup));
        // Each get offers the lookup key, including the one that finds nothing left.
        assertEquals(3, lookup.offers);
        assertNull(map.get(new SizeKey(9)));
        // A get for an unknown key adds an empty group at the front. The text lists each group as
        // key and value count, most recently read first.
        assertEquals("GroupedLinkedMap( {s9:0}, {s4:0} )", map.toString());
    }

    @Test
    public void evictTakesFromTheLeastRecentlyReadGroupAndDropsEmptiedGroups() {
        GroupedLinkedMap<SizeKey, String> map = new GroupedLinkedMap<>();
        SizeKey a = new SizeKey(1);
        SizeKey b = new SizeKey(2);
        SizeKey c = new SizeKey(3);
        map.put(a, "a1");
        map.put(b, "b1");
        map.put(c, "c1");
        map.put(new SizeKey(1), "a2");
        // reading group 1 makes it the most recently used one
        assertEquals("a2", map.get(new SizeKey(1)));
        assertEquals("GroupedLinkedMap( {s1:1}, {s2:1}, {s3:1} )", map.toString());
        // Eviction takes from the last group listed, so c1 goes first, then b1, then a1.
        assertEquals("c1", map.evict());
        assertEquals("b1", map.evict());
        // Emptying a group by eviction drops that group and offers its stored key once.
        assertEquals(1, c.offers);
        assertEquals("a1", map.evict());
        assertEquals(1, b.offers);
        assertNull(map.evict());
        assertEquals(1, a.offers);
        assertEquals("GroupedLinkedMap(  )", map.toString());
        // The key index is empty too, so no emptied group remains reachable.
        assertEquals(0, map.keyToEntry.size());
    }
}
