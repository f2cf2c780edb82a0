/*
 * Reads device system properties through reflection on android.os.SystemProperties, whose methods
 * are looked up once at class load. It builds device checks on top of these reads: tint support,
 * HarmonyOS brand, EMUI or HarmonyOS version, and whether EMUI is 10 or later. Product, model and
 * display version come straight from Build fields. The property getters catch
 * UnsupportedOperationException from ReflectUtil.invokeMethod.
 */
package cafebabe;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    private static final String BUILD_EX = "com.huawei.system.BuildEx";
    public static final Method getBooleanMethod;
    public static final Method getMethod;
    private static final String getMethodName = "get";
    public static final Class<?> systemPropertiesClass = ReflectUtil.getClassByName("android.os.SystemProperties");

    static {
        // The lookups run in the static block, so every call reuses the same Method objects; the
        // result of the "set" lookup is not kept.
        getMethod = ReflectUtil.getMethodByName(systemPropertiesClass, getMethodName, String.class, String.class);
        ReflectUtil.getMethodByName(systemPropertiesClass, "set", String.class, String.class);
        getBooleanMethod = ReflectUtil.getMethodByName(systemPropertiesClass, "getBoolean", String.class, Boolean.TYPE);
    }

    public static String getProperty(String key, String defaultValue) {
        try {
            // A null receiver is passed because SystemProperties.get is static.
            Object invokeMethod = ReflectUtil.invokeMethod(null, getMethod, key, defaultValue);
            if (invokeMethod instanceof String) {
                return (String) invokeMethod;
            }
            // A non-String result, such as null, returns the caller's default instead.
            return defaultValue;
        } catch (UnsupportedOperationException unused) {
            // Unlike getBooleanProperty, this path returns null rather than the default, so
            // callers must check for null.
            return null;
        }
    }

    public static boolean getBooleanProperty(String key, boolean defaultValue) {
        try {
            Object invokeMethod = ReflectUtil.invokeMethod(null, getBooleanMethod, key, Boolean.valueOf(defaultValue));
            return invokeMethod instanceof Boolean ? ((Boolean) invokeMethod).booleanValue() : defaultValue;
        } catch (UnsupportedOperationException unused) {
            return defaultValue;
        }
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isTintEnabled() {
        // The "ro.config.hw_tint" flag is false when unset or unreadable.
        return getBooleanProperty("ro.config.hw_tint", false);
    }

    public static boolean isHarmonyOs() {
        try {
            // BuildEx is looked up by name at run time; if the class or its getOsBrand method is
            // missing, the catch blocks below return false.
            Object invoke = Class.forName(BUILD_EX).getMethod("getOsBrand", new Class[0]).invoke(null, new Object[0]);
            if (!(invoke instanceof String)) {
                return false;
            }
            String osBrand = (String) invoke;
            AppLogger.info(true, "ge2", "isVersionHarmony isHarmony name = ", osBrand);
            // Only the exact lowercase brand "harmony" counts.
            return TextUtils.equals("harmony", osBrand);
        } catch (ClassNotFoundException unused) {
            AppLogger.error(true, "ge2", "isVersionHarmony ClassNotFoundException");
            return false;
        } catch (NoSuchMethodException unused2) {
            AppLogger.error(true, "ge2", "isVersionHarmony NoSuchMethodException");
            return false;
        } catch (InvocationTargetException unused3) {
            AppLogger.error(true, "ge2", "isVersionHarmony InvocationTargetException");
            return false;
        } catch (IllegalAccessException unused4) {
            AppLogger.error(true, "ge2", "isVersionHarmony IllegalAccessException");
            return false;
        }
    }

    public static String getEmuiVersion() {
        String property = getProperty("ro.build.version.emui", "0");
        // The comparison is on strings, not numbers: "EmotionUI_11.1.0" and anything sorting after
        // it, such as "EmotionUI_12.0.0", switch to the platform version property, as does a null
        // or empty value. "EmotionUI_10.1.0" and the default "0" sort before it and are kept.
        if (TextUtils.isEmpty(property) || "EmotionUI_11.1.0".compareTo(property) <= 0) {
            property = getProperty("hw_sc.build.platform.version", "0");
        }
        AppLogger.info(true, "ge2", "getEmuiHosVersion version : ", property);
        return property;
    }

    /**
     * The build version of the device firmware, as shown in the phone's settings.
     */
    public static String getDeviceVersion() {
        return Build.DISPLAY;
    }

    /**
     * EMUI 10 or later, the EMUI of Android 10.
     */
    public static boolean isHighVersion() {
        // "EmotionUI_10.1.0" gives the major number 10; a missing or odd value counts as low.
        String version = getProperty("ro.build.version.emui", "");
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // With no underscore, indexOf gives -1 and the whole string is parsed; for example, "9.1"
        // yields 9 and returns false.
        String number = version.substring(version.indexOf('_') + 1);
        int dotIndex = number.indexOf('.');
        try {
            return Integer.parseInt(dotIndex < 0 ? number : number.substring(0, dotIndex)) >= 10;
        } catch (NumberFormatException exception) {
            return false;
        }
    }
}
