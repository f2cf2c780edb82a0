/*
 * Reads Android system properties by reflection on android.os.SystemProperties, whose get(String,
 * String) method is looked up once at class load.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.content.speaker.utils.ReflectionUtils;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {
    public static final Class<?> CLASS_SYSTEM_PROPERTIES = ReflectionUtils.getClass("android.os.SystemProperties");
    public static final Method METHOD_GET = ReflectionUtils.getMethod(CLASS_SYSTEM_PROPERTIES, "get", String.class, String.class);

    static {
        // Also looks up set and getBoolean, discarding both results.
        ReflectionUtils.getMethod(CLASS_SYSTEM_PROPERTIES, "set", String.class, String.class);
        ReflectionUtils.getMethod(CLASS_SYSTEM_PROPERTIES, "getBoolean", String.class, boolean.class);
    }

    /*
    * 读属性值
    * */
    public static String get(String property, String defaultValue) {
        String result = defaultValue;
        try {
            // Passes null as the receiver because get is static. A non-String result or an
            // UnsupportedOperationException yields defaultValue.
            Object value = ReflectionUtils.invoke(null, METHOD_GET, property, defaultValue);
            if (value instanceof String) {
                result = (String) value;
            }
        } catch (UnsupportedOperationException e) {
            result = defaultValue;
        }
        return result;
    }

}
