/*
 * Reads Android system properties by reflection on android.os.SystemProperties, caching the
 * looked-up get and getInt methods in static fields that are filled lazily under one shared lock.
 * getProperty and its alias get return the property string, or the caller's default whenever
 * lookup or invocation fails. isEmuiApiLevelSupported reads an integer property and tests its
 * range. Each reader runs its init method itself before invoking the cached Method.
 */
package cafebabe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyUtils {
    /**
     * Shared by both init methods for their double-checked assignment.
     */
    public static final Object LOCK = new Object();

    /**
     * volatile so a thread that sees a non-null value outside the lock also sees the fully set
     * Method.
     */
    public static volatile Method getMethod;

    public static volatile Method getIntMethod;

    public static String getProperty(String key, String defaultValue) {
        try {
            initGetMethod();
            Object result = getMethod.invoke(null, key, defaultValue);
            // A non-String result, including null, falls back to defaultValue.
            return result instanceof String ? (String) result : defaultValue;
        } catch (ClassNotFoundException e) {
            LogUtil.log(true, "fe2", "get ClassNotFoundException");
            return defaultValue;
        } catch (NoSuchMethodException e) {
            LogUtil.log(true, "fe2", "get NoSuchMethodException");
            return defaultValue;
        } catch (SecurityException e) {
            LogUtil.log(true, "fe2", "get SecurityException");
            return defaultValue;
        } catch (IllegalAccessException e) {
            LogUtil.log(true, "fe2", "get IllegalAccessException");
            return defaultValue;
        } catch (IllegalArgumentException e) {
            LogUtil.log(true, "fe2", "get IllegalArgumentException");
            return defaultValue;
        } catch (InvocationTargetException e) {
            LogUtil.log(true, "fe2", "get InvocationTargetException");
            return defaultValue;
        }
    }

    /**
     * The unlocked null test skips locking once the method is cached, and the second test stops a
     * thread that waited on the lock from looking the method up again.
     */
    public static void initGetMethod() throws ClassNotFoundException, NoSuchMethodException {
        if (getMethod == null) {
            synchronized (LOCK) {
                if (getMethod == null) {
                    getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod(
                            "get", String.class, String.class);
                }
            }
        }
    }

    public static void initGetIntMethod() throws ClassNotFoundException, NoSuchMethodException {
        if (getIntMethod == null) {
            synchronized (LOCK) {
                if (getIntMethod == null) {
                    getIntMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod(
                            "getInt", String.class, Integer.TYPE);
                }
            }
        }
    }

    /**
     * True when the EMUI API level is set and below 12.
     */
    public static boolean isEmuiApiLevelSupported() {
        // Stays 0 when reflection fails or the result is not an Integer, which makes the method
        // return false.
        int i = 0;
        try {
            initGetIntMethod();
            // The property's default here is 0, so an unset property also gives false.
            Object result = getIntMethod.invoke(null, "ro.build.hw_emui_api_level", 0);
            if (result instanceof Integer) {
                i = ((Integer) result).intValue();
            }
        } catch (ClassNotFoundException e) {
            LogUtil.log(true, "fe2", "getInt ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtil.log(true, "fe2", "getInt NoSuchMethodException");
        } catch (SecurityException e) {
            LogUtil.log(true, "fe2", "getInt SecurityException");
        } catch (IllegalAccessException e) {
            LogUtil.log(true, "fe2", "getInt IllegalAccessException");
        } catch (IllegalArgumentException e) {
            LogUtil.log(true, "fe2", "getInt IllegalArgumentException");
        } catch (InvocationTargetException e) {
            LogUtil.log(true, "fe2", "getInt InvocationTargetException");
        }
        // Example: level 11 gives true, while 0 (unset) or 12 gives false.
        return i > 0 && i < 12;
    }

    public static String get(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    public static boolean isHarmonyOs() {
        return SystemPropertyReader.isHarmonyOs();
    }

    public static boolean isHuaweiSpecialModel() {
        return WindowUtils.isHuaweiSpecialModel();
    }
}
