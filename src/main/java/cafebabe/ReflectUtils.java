package cafebabe;

import java.lang.reflect.Method;

/**
 * The reflection helpers under the name some callers use: those of ReflectUtil, and lookups
 * that throw when the class or method is missing.
 */
public class ReflectUtils extends ReflectUtil {

    /**
     * The public method of the class, inherited ones included, with the name and parameter types.
     */
    public static Method findMethod(Class<?> cls, String methodName, Class<?>... parameterTypes)
        throws NoSuchMethodException {
        return cls.getMethod(methodName, parameterTypes);
    }
}
