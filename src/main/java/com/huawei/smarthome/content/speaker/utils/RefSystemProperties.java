/*
 * Reads and writes Android system properties through reflection. The property class and its get,
 * set and getBoolean methods are resolved once into static fields when the class loads. Each
 * accessor invokes them with a null receiver and turns an UnsupportedOperationException from
 * ReflectionUtils.invoke into a fallback value. isEmui and getEmuiVersion build on this to probe
 * for the class named by EMUI_CLASS_NAME and to read the version property.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class RefSystemProperties {
    public static final String EMPTY_STRING = "";
    public static final String DEFAULT_VERSION = "0";
    public static final String RO_CONFIG_HW_TINT = "ro.config.hw_tint";
    public static final String RO_BUILD_VERSION_EMUI = "ro.build.version.emui";
    public static final String EMUI_CLASS_NAME = "com.huawei.android.os.SystemPropertiesEx";
    public static final String CLASS_NAME = "android.os.SystemProperties";
    public static final String GET = "get";
    public static final String SET = "set";
    public static final String GET_BOOLEAN = "getBoolean";
    public static final String TAG = RefSystemProperties.class.getSimpleName();
    public static final Class<?> CLASS_SYSTEM_PROPERTIES = ReflectionUtils.getClass("android.os.SystemProperties");
    public static final Method METHOD_GET = ReflectionUtils.getMethod(CLASS_SYSTEM_PROPERTIES, GET, String.class,
            String.class);
    public static final Method METHOD_SET = ReflectionUtils.getMethod(CLASS_SYSTEM_PROPERTIES, SET, String.class, String.class);
    public static final Method METHOD_GET_BOOLEAN = ReflectionUtils.getMethod(CLASS_SYSTEM_PROPERTIES, GET_BOOLEAN,
            String.class, boolean.class);

    public static String get(String key, String defaultValue) {
        Object ret = null;

        try {
            ret = ReflectionUtils.invoke(null, METHOD_GET, key, defaultValue);
        } catch (UnsupportedOperationException exception) {
            Log.warn(true, TAG, "get string error");
            return "";
        }
        if (ret instanceof String) {
            return (String) ret;
        } else {
            return defaultValue;
        }
    }

    public static String set(String key, String value) {
        Object result = null;
        try {
            result = ReflectionUtils.invoke(null, METHOD_SET, key, value);
        } catch (UnsupportedOperationException e) {
            result = null;
        }
        // Only a string result is passed back; anything else, including a failed invocation, gives
        // null.
        if (result instanceof String) {
            return (String) result;
        } else {
            return null;
        }
    }

    public static boolean isBoolean(String key, boolean defaultValue) {
        Object value = null;
        boolean result = defaultValue;
        try {
            // defaultValue is passed to getBoolean and also kept as the result unless a Boolean
            // comes back.
            value = ReflectionUtils.invoke(null, METHOD_GET_BOOLEAN, key, Boolean.valueOf(defaultValue));
        } catch (UnsupportedOperationException e) {
            value = null;
        }
        if (value instanceof Boolean) {
            result = (boolean) value;
        }
        return result;
    }

    public static boolean getHuaweiTint() {
        return isBoolean(RO_CONFIG_HW_TINT, false);
    }

    public static boolean isEmui() {
        // Returns true only when the class resolves and reading the version property through its
        // get raises no UnsupportedOperationException; the value read is discarded.
        Class<?> clazz = ReflectionUtils.getClass(EMUI_CLASS_NAME);
        if (clazz == null) {
            return false;
        }
        Method method = ReflectionUtils.getMethod(clazz, GET, String.class,
                String.class);
        try {
            ReflectionUtils.invoke(null, method, RO_BUILD_VERSION_EMUI, DEFAULT_VERSION);
        } catch (UnsupportedOperationException e) {
            return false;
        }
        return true;
    }

    public static String getEmuiVersion() {
        // Falls back to "0" when the property call succeeds with a non-string result.
        return get(RO_BUILD_VERSION_EMUI, DEFAULT_VERSION);
    }

    public static String getModel() {
        return Build.PRODUCT;
    }
}
