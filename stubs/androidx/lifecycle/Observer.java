// Stand-in for AndroidX lifecycle Observer (livedata-core, not served as a jar).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
