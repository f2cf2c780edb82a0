package cafebabe;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil<T> {
    private static final String TAG = "he2";

    /**
     * Returns null for a null name or an unknown class instead of throwing.
     */
    public static Class<?> getClassByName(String str) {
        if (str == null) {
            return null;
        }
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException unused) {
            Logger3.error(false, TAG, "className not found");
            return null;
        }
    }

    public static Object newInstanceOf(Class<?> cls) throws IllegalAccessException, InstantiationException {
        if (cls == null) {
            return null;
        }
        // Checked instantiation exceptions propagate to the caller. Only a null class returns
        // null.
        return cls.newInstance();
    }

    /**
     * Only public methods, including inherited ones, are found. A missing method gives null.
     */
    public static Method getMethodByName(Class<?> cls, String str, Class<?>... clsArr) {
        if (cls == null || TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return cls.getMethod(str, clsArr);
        } catch (NoSuchMethodException unused) {
            Logger3.error(false, TAG, "NoSuchMethodException");
            return null;
        }
    }

    /**
     * Every failure, including a null method, is turned into UnsupportedOperationException, and
     * the cause is not kept.
     */
    public static Object invokeMethod(Object obj, Method method, Object... objArr) {
        if (method != null) {
            try {
                return method.invoke(obj, objArr);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException unused) {
                Logger3.error(false, TAG, "invoke exception");
                throw new UnsupportedOperationException();
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns null on any lookup or access failure. The cast is unchecked, so a wrong T fails
     * later at the caller's use site, not here.
     */
    public static <T> T getFieldValue(Class<?> cls, String str, Object obj) {
        T t = null;
        if (cls == null || str == null || obj == null) {
            return null;
        }
        try {
            t = (T) cls.getField(str).get(obj);
        } catch (NoSuchFieldException unused) {
            Logger3.error(false, TAG, "NoSuchFieldException");
        } catch (IllegalArgumentException unused2) {
            Logger3.error(false, TAG, "IllegalArgumentException");
        } catch (IllegalAccessException unused3) {
            Logger3.error(false, TAG, "IllegalAccessException");
        } catch (ClassCastException unused4) {
            Logger3.error(false, TAG, "getFieldValue");
        }
        return t;
    }
}
