/*
 * Thread-safe map from a triple of classes to a list of classes, filled by put and read by get,
 * which returns null when no list was stored.
 */
package cafebabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    public final AtomicReference<ClassKey> cachedKey = new AtomicReference<>();
    public final ArrayMap<ClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> registeredClass, @NonNull Class<?> lifecycleClass,
                       @NonNull Class<?> annotationClass) {
        // Borrows the single spare key so a lookup allocates nothing; getAndSet(null) makes a
        // concurrent caller find null and build its own key rather than share one being rewritten.
        ClassKey key = this.cachedKey.getAndSet(null);
        if (key == null) {
            key = new ClassKey(registeredClass, lifecycleClass, annotationClass);
        } else {
            key.first = registeredClass;
            key.second = lifecycleClass;
            key.third = annotationClass;
        }
        List<Class<?>> classes;
        synchronized (this.cache) {
            classes = this.cache.get(key);
        }
        // Hands the key back for the next lookup; put never stores this object, so rewriting it
        // later cannot alter a map entry.
        this.cachedKey.set(key);
        return classes;
    }

    public void put(@NonNull Class<?> registeredClass, @NonNull Class<?> lifecycleClass,
             @NonNull Class<?> annotationClass, @NonNull List<Class<?>> classes) {
        synchronized (this.cache) {
            this.cache.put(new ClassKey(registeredClass, lifecycleClass, annotationClass), classes);
        }
    }
}
