package cafebabe;

/**
 * Creates handler objects by class, through their public no-argument constructor.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static Object newInstance(Class<?> clazz) throws InstantiationException, IllegalAccessException {
        if (clazz == null) {
            return null;
        }
        return clazz.newInstance();
    }
}
