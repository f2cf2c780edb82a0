package com.huawei.smarthome.content.speaker.utils;

import android.text.TextUtils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 *
 */
public class ReflectionUtils<T> {
    public static final String TAG = ReflectionUtils.class.getSimpleName();

    /**
     * 透过Class名称转换Class
     *
     * @param className Class名称
     * @return 对应的Class
     */
    public static Class<?> getClass(String className) {
        // Returns null both for a null name and for a class that cannot be found, so callers
        // cannot tell the two cases apart.
        if (className == null) {
            return null;
        }

        try {
            return Class.forName(className);
        } catch (ClassNotFoundException error) {
            Log.error(TAG, "className not found");
        }
        return null;
    }

    /**
     * 获取某个字段的值
     *
     * @param clazz 读取字段的具体class
     * @param fieldName 字段名
     * @param obj 实例化的对象
     * @param <E> 对象的泛型
     * @param <T1> 具体类型泛型 范例 Method.class
     * @return 字段的值
     */
    public static <T1, E> T1 getFieldValue(Class<?> clazz, String fieldName, E obj) {
        // Stays null when any argument is null or any lookup step fails; a null result is also
        // possible for a field whose value really is null.
        T1 t1 = null;
        if (clazz != null && fieldName != null && obj != null) {
            try {
                // getField only finds public fields, including inherited ones; a private or
                // protected field ends in NoSuchFieldException and a null result.
                Field field = clazz.getField(fieldName);
                // The cast is unchecked at this point, so a wrong T1 usually fails later at the
                // caller's assignment, not in this catch.
                t1 = (T1) field.get(obj);
            } catch (NoSuchFieldException error) {
                Log.error(TAG, "NoSuchFieldException");
            } catch (IllegalArgumentException error) {
                Log.error(TAG, "IllegalArgumentException");
            } catch (IllegalAccessException error) {
                Log.error(TAG, "IllegalAccessException");
            } catch (ClassCastException error) {
                Log.error(TAG, "getFieldValue");
            }
        }
        return t1;
    }

    /**
     * 透过class获取方法
     *
     * @param methodClass class名称
     * @param methodName 方法名称
     * @param param 方法参数
     * @return 回传的Method
     */
    public static Method getMethod(Class<?> methodClass, String methodName, Class<?>... param) {
        // An empty method name is treated like a missing class: null is returned without a lookup.
        if (methodClass == null || TextUtils.isEmpty(methodName)) {
            return null;
        }

        try {
            // Only public methods, including inherited ones, are found; param must match the
            // declared parameter types exactly.
            Method method = methodClass.getMethod(methodName, param);
            return method;
        } catch (NoSuchMethodException error) {
            Log.error(TAG, "NoSuchMethodException");
        }

        return null;
    }

    /**
     * 透过Methos对象 调用方法
     *
     * @param obj 对象
     * @param method Method对象
     * @param args 方法的参数值
     * @return 方法返回
     */
    public static Object invoke(Object obj, Method method, Object... args) {
        // A null method and a failed call both end in UnsupportedOperationException, so callers
        // never get a null that stands for failure; a null return only comes from the target
        // method itself.
        if (method == null) {
            throw new UnsupportedOperationException();
        }

        try {
            // obj may be null only for static methods; args must match the parameter count and
            // types, or IllegalArgumentException is logged and rethrown as
            // UnsupportedOperationException.
            return method.invoke(obj, args);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException error) {
            Log.error(TAG, "invoke exception");
        }
        throw new UnsupportedOperationException();
    }

    /**
     * 童工Class 生成新的对象
     *
     * @param clazz 对象 class的名称
     * @return 产生的新对象
     * @throws InstantiationException 产生对象失败未实例化
     * @throws IllegalAccessException 产生新的对象非法访问 安全性检查错误
     */
    public static Object newInstance(Class<?> clazz) throws InstantiationException, IllegalAccessException {
        // A null class gives a null instance instead of an exception.
        if (clazz == null) {
            return clazz;
        }

        // Needs an accessible no-argument constructor; a constructor's own exceptions are not
        // wrapped here.
        return clazz.newInstance();
    }

    /**
     * 设定访问权限
     *
     * @param obj 需要设定访问权限的对象
     * @param flag 是否开放 true 为开 false 为关
     */
    public static void setAccessible(final AccessibleObject obj, final boolean flag) {
        if (obj == null) {
            return;
        }

        try {
            // A SecurityException is only logged, so the caller cannot tell whether access was
            // really changed.
            obj.setAccessible(flag);
        } catch (SecurityException error) {
            Log.error(TAG, "setAccessible exception");
        }
    }

    /**
     * 透过Methos对象 调用方法
     *
     * @param obj 对象
     * @param method Method对象
     * @return 方法返回
     */
    public static Object invoke(Object obj, Method method) {
        // Same failure rules as the varargs overload, but the target method is called with no
        // arguments.
        if (method == null) {
            throw new UnsupportedOperationException();
        }

        try {
            return method.invoke(obj);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException error) {
            Log.error(TAG, "invoke exception");
        }
        throw new UnsupportedOperationException();
    }
}
