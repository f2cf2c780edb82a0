// Stand-in for AndroidX core Consumer (not served as a jar).
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
