// Stand-in for the uikit HwReflectUtil (not served as a jar): only what this app calls.
package com.huawei.uikit.hwcommon.utils;

import android.util.Log;

import java.lang.reflect.Field;

public final class HwReflectUtil {
    private static final String TAG = "HwReflectUtil";

    private HwReflectUtil() {
    }

    /**
     * The value of the named field, declared by the class, on the object; null when it is missing.
     */
    public static Object getObject(Object object, String fieldName, Class<?> declaringClass) {
        if (object == null || fieldName == null || declaringClass == null) {
            return null;
        }
        try {
            Field field = declaringClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            Log.w(TAG, "getObject " + fieldName + " failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
