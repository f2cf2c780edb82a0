/*
 * Groups values by key in a circular doubly linked list with a sentinel head, and keyToEntry finds
 * a key's group. get moves the key's group to the front and pops its newest value. put adds a
 * value and places new groups at the back. evict walks from the back, so groups that were read
 * least recently, or never read, lose values first.
 */
package cafebabe;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends PoolKey, V> {
    /**
     * Sentinel: head.next is the most recently read group and head.prev is the back; an empty map
     * has head linked to itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap();

    public GroupedLinkedMap() {
    }

    public static class LinkedEntry<K, V> {

        /**
         * A new entry links to itself, so removeEntry on an entry not yet in the list changes
         * nothing.
         */
        public LinkedEntry<K, V> prev = this;

        public LinkedEntry<K, V> next = this;
        public final K key;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            this.key = k;
        }

        /**
         * Values come off the end of the group's list, so the value put last under a key is
         * returned first.
         */
        @Nullable
        public V removeLast() {
            List<V> list = this.values;
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                return list.remove(size - 1);
            }
            return null;
        }
    }

    private void makeHead(LinkedEntry<K, V> linkedEntry) {
        removeEntry(linkedEntry);
        LinkedEntry<K, V> headEntry = this.head;
        linkedEntry.prev = headEntry;
        linkedEntry.next = headEntry.next;
        updateEntry(linkedEntry);
    }

    private void makeTail(LinkedEntry<K, V> linkedEntry) {
        removeEntry(linkedEntry);
        LinkedEntry<K, V> headEntry = this.head;
        linkedEntry.prev = headEntry.prev;
        linkedEntry.next = headEntry;
        updateEntry(linkedEntry);
    }

    /**
     * The removed entry keeps its own prev and next links, which lets evict keep walking backward
     * from it.
     */
    private static void removeEntry(LinkedEntry linkedEntry) {
        LinkedEntry prevEntry = linkedEntry.prev;
        prevEntry.next = linkedEntry.next;
        linkedEntry.next.prev = prevEntry;
    }

    private static void updateEntry(LinkedEntry linkedEntry) {
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
    }

    @Override
    public String toString() {
        // Example: group a with two values then b with none gives "GroupedLinkedMap( {a:2}, {b:0}
        // )"; the delete trims the last comma and space.
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry<K, V> linkedEntry = this.head.next;
        boolean hasEntries = false;
        while (!linkedEntry.equals(this.head)) {
            hasEntries = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            List<V> list = linkedEntry.values;
            sb.append(list != null ? list.size() : 0);
            sb.append("}, ");
            linkedEntry = linkedEntry.next;
        }
        if (hasEntries) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public void put(K k, V v) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(k);
            makeTail(linkedEntry);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            // An equal key already owns a group, so the key passed in is not stored and offer() is
            // called on it.
            k.offer();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(v);
    }

    @Nullable
    public V get(K k) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(k);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            k.offer();
        }
        makeHead(linkedEntry);
        return linkedEntry.removeLast();
    }

    @Nullable
    public V evict() {
        // Example: if the back group is empty and the one before it holds a value, the empty group
        // is unlinked, its key removed and offered, and then the value is returned. Returns null
        // only when every group is empty.
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            V removeLast = linkedEntry.removeLast();
            if (removeLast != null) {
                return removeLast;
            }
            removeEntry(linkedEntry);
            Map<K, LinkedEntry<K, V>> map = this.keyToEntry;
            K k = linkedEntry.key;
            map.remove(k);
            ((PoolKey) k).offer();
        }
        return null;
    }
}
