package cafebabe;

/**
 * Turns an object into a map of its values.
 */
public interface MapSerializer {
    Object toMap(Object obj);

    boolean supportsType(Class<?> cls);
}
