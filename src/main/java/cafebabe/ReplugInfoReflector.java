/*
 * Reads a plugin's package name and version code through reflection on DelegetPluginInfo, which
 * the static initializer loads once. Each getter calls a one-argument static method on that class.
 * It returns "" or 0 when the class did not load, the method is missing or throws, or the result
 * has the wrong type. Errors are only logged and never rethrown, so callers must treat "" and 0 as
 * unknown.
 */
package cafebabe;

import java.lang.reflect.InvocationTargetException;

public class ReplugInfoReflector {
    public static final String TAG = "ml5";
    /**
     * Stays null when Class.forName fails; both getters check it before any reflection.
     */
    public static Class<?> pluginInfoClass = null;

    static {
        try {
            pluginInfoClass = Class.forName("com.huawei.smarthome.delegetplugin.DelegetPluginInfo");
        } catch (ClassNotFoundException e) {
            AppLogger.error(false, TAG, "PluginInfo error");
        }
    }

    public static String getPackageName(Object obj) {
        AppLogger.warn(false, "ml5", "DelegetReplugin getName!");
        if (pluginInfoClass == null) {
            AppLogger.error(false, "ml5", "mPluginInfoClazz is null, can't PluginInfo install!");
            return "";
        }
        try {
            // The method is looked up again on every call. A null receiver works only for a static
            // method, and getDeclaredMethod finds only a method declared on that exact class, not
            // an inherited one.
            Object invoke = pluginInfoClass.getDeclaredMethod("getName", Object.class).invoke(null, obj);
            // A null or non-String result falls through to the empty-string return below.
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (IllegalAccessException e) {
            AppLogger.error(false, "ml5", "getName IllegalAccessException!");
        } catch (IllegalArgumentException e) {
            AppLogger.error(false, "ml5", "getName IllegalArgumentException!");
        } catch (InvocationTargetException e) {
            AppLogger.error(false, "ml5", "getName InvocationTargetException!");
        } catch (NoSuchMethodException e) {
            AppLogger.error(false, "ml5", "getName NoSuchMethodException!");
        } catch (SecurityException e) {
            AppLogger.error(false, "ml5", "getName SecurityException!");
        }
        return "";
    }

    public static int getVersionCode(Object obj) {
        AppLogger.warn(false, "ml5", "DelegetReplugin getVersion!");
        if (pluginInfoClass == null) {
            AppLogger.error(false, "ml5", "mPluginInfoClazz is null, can't getVersion install!");
            return 0;
        }
        try {
            Object invoke = pluginInfoClass.getDeclaredMethod("getVersion", Object.class).invoke(null, obj);
            // An Integer result is unboxed; null or any other type ends in the 0 return below.
            if (invoke instanceof Integer) {
                return ((Integer) invoke).intValue();
            }
        } catch (IllegalAccessException e) {
            AppLogger.error(false, "ml5", "getVersion IllegalAccessException!");
        } catch (IllegalArgumentException e) {
            AppLogger.error(false, "ml5", "getVersion IllegalArgumentException!");
        } catch (InvocationTargetException e) {
            AppLogger.error(false, "ml5", "getVersion InvocationTargetException!");
        } catch (NoSuchMethodException e) {
            AppLogger.error(false, "ml5", "getVersion NoSuchMethodException!");
        } catch (SecurityException e) {
            AppLogger.error(false, "ml5", "getVersion SecurityException!");
        }
        return 0;
    }
}
