/*
 * Checks how EventRegistry keeps listeners registered under string keys with a source class and a
 * target class. Keys are kept in first-registration order without duplicates, and reorderKeys
 * moves the given keys to the front. Lookups return the matching listeners grouped by key order,
 * then by registration order.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class EventRegistryTest {
    /**
     * Accepts every source and decodes to null; only the identity of each instance matters,
     * because the tests compare lists of listeners.
     */
    private static final class Listener<T, Z> implements ResultListener<T, Z> {
        @Override
        public boolean handles(T source, EncodeOptions options) {
            return true;
        }

        @Override
        public DecodedResource<Z> decode(T source, int width, int height, EncodeOptions options) {
            return null;
        }
    }

    @Test
    public void reorderPutsGivenKeysFirstAndListenersFollowKeyThenRegistrationOrder() {
        EventRegistry registry = new EventRegistry();
        Listener<Object, String> a1 = new Listener<>();
        Listener<Object, String> a2 = new Listener<>();
        Listener<Object, String> b = new Listener<>();
        Listener<Object, String> c = new Listener<>();
        registry.register("a", a1, Object.class, String.class);
        registry.register("b", b, Object.class, String.class);
        registry.register("c", c, Object.class, String.class);
        registry.register("a", a2, Object.class, String.class);
        // Registering a2 under the existing key a adds no second a.
        assertEquals(Arrays.asList("a", "b", "c"), registry.registeredKeys);

        registry.reorderKeys(Arrays.asList("c", "x"));

        // The given keys come first in their given order, including x, which has no listeners. The
        // remaining keys follow in their old order.
        assertEquals(Arrays.asList("c", "x", "a", "b"), registry.registeredKeys);
        // c now leads, and a1 still comes before a2 because both sit under a in registration
        // order.
        assertEquals(Arrays.asList(c, a1, a2, b), registry.getListeners(Object.class, String.class));
    }

    @Test
    public void entriesMatchWiderSourcesAndNarrowerTargetsAndClassesAreListedOnce() {
        EventRegistry registry = new EventRegistry();
        Listener<Object, String> objectToString = new Listener<>();
        Listener<String, Object> stringToObject = new Listener<>();
        Listener<Object, String> laterObjectToString = new Listener<>();
        registry.register("a", objectToString, Object.class, String.class);
        registry.register("b", stringToObject, String.class, Object.class);
        registry.register("b", laterObjectToString, Object.class, String.class);

        // For a String-to-Object request all three entries qualify. The Object source accepts
        // String and the String target fits Object, while stringToObject matches exactly.
        assertEquals(Arrays.asList(objectToString, stringToObject, laterObjectToString),
                registry.getListeners(String.class, Object.class));
        // the entry's source must accept the request, and its target must fit the response
        assertEquals(Arrays.asList(objectToString, laterObjectToString), registry.getListeners(Object.class, Object.class));
        assertEquals(Arrays.asList(objectToString, laterObjectToString),
                registry.getListeners(String.class, CharSequence.class));
        // Lists the target classes of the matching entries, each only once, although two of those
        // entries target String.
        assertEquals(Arrays.asList(String.class, Object.class), registry.getListenerClasses(String.class, Object.class));
        // Integer is accepted only by the Object-source entries, and both of them target String,
        // which fits CharSequence.
        assertEquals(Collections.singletonList(String.class), registry.getListenerClasses(Integer.class, CharSequence.class));
    }
}
