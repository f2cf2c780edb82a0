package cafebabe;

/**
 * Reads a parsed answer as the model type the caller expects: the object itself when it is of
 * that type, otherwise null.
 */
public class EntityConverter {
    public static <T> T convert(Object value, Class<T> clazz) {
        return ObjectUtils2.cast(value, clazz);
    }
}
