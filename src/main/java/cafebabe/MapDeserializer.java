package cafebabe;

import java.lang.reflect.Type;

/**
 * Builds an object of the given type from its parsed JSON form.
 */
public interface MapDeserializer {
    Object fromMap(Object obj, Type type);

    boolean supportsType(Class<?> cls);
}
