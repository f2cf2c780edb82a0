/*
 * Reflection helpers that look up classes, methods and fields by name and then call or read them.
 * Most turn a failed lookup into a logged error and a null result. The two invokeMethod overloads
 * differ. The one taking a Method throws UnsupportedOperationException on any failure. The one
 * taking a name searches the declared methods of the class and its superclasses, matches
 * parameters against the arguments through fits and box, and returns null on failure.
 * getStaticField walks the superclass chain the same way.
 */
package cafebabe;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil<T> {
    private static final String TAG = "he2";

    /**
     * A null name gives null without logging; an unknown name is logged and gives null.
     */
    public static Class<?> getClassByName(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException unused) {
            AppLogger.error(false, TAG, "className not found");
            return null;
        }
    }

    /**
     * Unlike the lookups, failures of the no-argument constructor are thrown to the caller rather
     * than logged; a null class gives null.
     */
    public static Object newInstanceOf(Class<?> cls) throws IllegalAccessException, InstantiationException {
        if (cls == null) {
            return null;
        }
        return cls.newInstance();
    }

    /**
     * getMethod finds only public methods, inherited ones included, and the parameter types must
     * match exactly.
     */
    public static Method getMethodByName(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        if (cls == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException unused) {
            AppLogger.error(false, TAG, "NoSuchMethodException");
            return null;
        }
    }

    /**
     * Failure is never signalled by null. A null method or a failed call throws
     * UnsupportedOperationException without its cause. A null target is passed on as is, which
     * static methods accept.
     */
    public static Object invokeMethod(Object target, Method method, Object... args) {
        if (method != null) {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException unused) {
                AppLogger.error(false, TAG, "invoke exception");
                throw new UnsupportedOperationException();
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Reads only public fields, inherited ones included, through getField; each failure is logged
     * and leaves the result null.
     */
    public static <T> T getFieldValue(Class<?> cls, String fieldName, Object target) {
        T t = null;
        if (cls == null || fieldName == null || target == null) {
            return null;
        }
        try {
            t = (T) cls.getField(fieldName).get(target);
        } catch (NoSuchFieldException unused) {
            AppLogger.error(false, TAG, "NoSuchFieldException");
        } catch (IllegalArgumentException unused2) {
            AppLogger.error(false, TAG, "IllegalArgumentException");
        } catch (IllegalAccessException unused3) {
            AppLogger.error(false, TAG, "IllegalAccessException");
        } catch (ClassCastException unused4) {
            AppLogger.error(false, TAG, "getFieldValue");
        }
        return t;
    }

    /**
     * Calls the static method of the named class that fits the arguments; null when the class or
     * the method is not found or the call fails.
     */
    public static Object invokeStatic(String className, String methodName, Object... args) {
        Class<?> cls = getClassByName(className);
        return cls == null ? null : invokeMatching(cls, null, methodName, args);
    }

    /**
     * Calls the method of the object, public or not, that has the name and fits the arguments;
     * null when none is found or the call fails.
     */
    public static Object invokeMethod(Object obj, String methodName, Object... args) {
        return obj == null ? null : invokeMatching(obj.getClass(), obj, methodName, args);
    }

    /**
     * The value of a static field of the class, public or not; null when it is not found.
     */
    public static Object getStaticField(Class<?> cls, String fieldName) {
        // Tries the declared fields of each class from cls up to Object, so non-public static
        // fields of a superclass are found as well; a null class returns null at once.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(null);
            } catch (NoSuchFieldException ignored) {
                // Looked up again in the superclass.
            } catch (IllegalAccessException | RuntimeException ex) {
                AppLogger.error(false, TAG, "getStaticField");
                return null;
            }
        }
        return null;
    }

    /**
     * Runs the first method, searching cls and then its superclasses in getDeclaredMethods order,
     * whose name matches and whose parameters fit. Overloads that both fit are not ranked, so that
     * order decides which one runs. A failed call returns null, the same as no match.
     */
    private static Object invokeMatching(Class<?> cls, Object obj, String methodName, Object[] args) {
        // A null args array counts as zero arguments.
        Object[] values = args == null ? new Object[0] : args;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && fits(method.getParameterTypes(), values)) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(obj, values);
                    } catch (InvocationTargetException | IllegalAccessException | RuntimeException ex) {
                        AppLogger.error(false, TAG, "invoke exception");
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Arguments fit when the counts match and each non-null value is an instance of the boxed
     * parameter type; null fits any reference parameter but no primitive. An Integer 5 fits an int
     * parameter, but a Long does not, since no widening is tried.
     */
    private static boolean fits(Class<?>[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (values[i] != null && !box(types[i]).isInstance(values[i])) {
                return false;
            }
            if (values[i] == null && types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each primitive to its wrapper so that isInstance can test boxed arguments; void, the
     * only primitive left after the checks, maps to Void.
     */
    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        return type == char.class ? Character.class : Void.class;
    }
}
