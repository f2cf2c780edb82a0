/*
 * Checks that the cache answers only when all three classes match a stored entry, returning the
 * very list stored. A run of misses must leave both entries retrievable.
 */
package cafebabe;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ClassListCacheTest {
    @Test
    public void lookupsMatchAllThreeClassesAndReusingTheKeyLeavesStoredEntriesIntact() {
        ClassListCache cache = new ClassListCache();
        List<Class<?>> forString = Collections.singletonList(CharSequence.class);
        List<Class<?>> forInteger = Collections.singletonList(Number.class);
        cache.put(String.class, Object.class, Void.class, forString);
        cache.put(Integer.class, Object.class, Void.class, forInteger);

        assertSame(forString, cache.get(String.class, Object.class, Void.class));
        // Each miss differs from a stored key in one position: the third class, then the second,
        // then the first.
        assertNull(cache.get(String.class, Object.class, Integer.class));
        assertNull(cache.get(String.class, String.class, Void.class));
        assertNull(cache.get(Object.class, Object.class, Void.class));
        // the lookup key has been rewritten several times; both stored keys still answer
        assertSame(forInteger, cache.get(Integer.class, Object.class, Void.class));
        assertSame(forString, cache.get(String.class, Object.class, Void.class));
    }
}
