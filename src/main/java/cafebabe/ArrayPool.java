package cafebabe;

/**
 * A pool of arrays for reuse: get hands out an array of at least the given size, put takes it
 * back.
 */
public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
