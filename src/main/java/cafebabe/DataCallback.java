package cafebabe;

/**
 * A tagged data callback: receives a value or an error, hands back its current value and names
 * itself with a tag.
 *
 * @param <T> value type
 */
public interface DataCallback<T> {
    void deliver(T t);

    T get();

    void onError(Throwable th);

    String tag();
}
