package com.huawei.hilink.framework.kit.utils;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hilink.framework.kit.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对象类型转换工具类（基本数据类型的相互转换时需注意数据丢失问题）
 *
 */
public class ObjectConvertUtil<T> {
    public static final String TAG = "ObjectConvertUtils";

    /**
     * 默认list容量
     */
    public static final int DEFAULT_LIST_CAPACITY = 10;

    /**
     * 空字符串
     */
    public static final String EMPTY_STRING_VALUE = "";

    /**
     * 除零操作非法运算数
     */
    public static final int ILLEGAL_DIVIDEND = 0;

    /**
     *  队列初始化容量为0
     */
    public static final int INITIAL_CAPACITY = 0;
    /**
     * object转换成String
     *
     * @param value 待转换的对象
     * @return String
     */
    public static String convertToString(Object value) {
        String newStr = convertToGenerics(value, String.class);
        // Anything that is not a String, null included, becomes "" rather than null.
        return newStr == null ? EMPTY_STRING_VALUE : newStr;
    }

    /**
     * object转换成任意类型 t
     *
     * @param value 待转换的对象
     * @return 任意类型 t
     */
    public static <T> T convertToGenerics(Object value, Class<T> clazz) {
        // The isInstance check means the cast cannot fail, and a null value always yields null.
        if (clazz == null || !clazz.isInstance(value)) {
            return null;
        }
        try {
            return clazz.cast(value);
        } catch (ClassCastException e) {
            Log.error(true, TAG, "ClassCastException convert excep");
            return null;
        }
    }

    /**
     * 把object 转换成 byte[]
     *
     * @param value value 待转换的对象
     * @return byte[]
     */
    public static byte[] convertToByteArray(Object value) {
        // Returns the same array, not a copy; changes made through it show in the source.
        if (!(value instanceof byte[])) {
            return null;
        }
        return (byte[]) value;
    }

    /**
     * object转换成 Map<String, Integer>
     *
     * @param object 待转换的对象
     * @return Map<String, Integer>
     */
    public static Map<String, Integer> convertToMapInteger(Object object) {
        return convertToMapGenerics(object, Integer.class);
    }

    /**
     * object转换成 Map<String, Object>
     *
     * @param object 待转换的对象
     * @return Map<String, Object>
     */
    public static Map<String, Object> convertToMapObject(Object object) {
        return convertToMapGenerics(object, Object.class);
    }

    /**
     * 转换成 Map<String, t>
     *
     * @param object object
     * @return Map<String, t>
     */
    public static <T> Map<String, T> convertToMapGenerics(Object object, Class<T> clazz) {
        // Returns null for null or non-Map input, whereas the ConcurrentHashMap variant returns an
        // empty map.
        if (object == null) {
            Log.error(true, TAG, "convertToMapInteger object is null");
            return null;
        }
        if (!(object instanceof Map)) {
            return null;
        }
        Map<?, ?> map = (Map) object;
        Set<? extends Map.Entry<?, ?>> set = map.entrySet();
        // Entries with a non-String key, or a value that is null or not of clazz, are left out, so
        // the result may be smaller than the source.
        Map<String, T> newMap = new HashMap<>(set.size());
        for (Map.Entry<?, ?> entry : set) {
            Object key = entry.getKey();
            T value = convertToGenerics(entry.getValue(), clazz);
            if (key instanceof String && value != null) {
                newMap.put((String) key, value);
            }
        }
        return newMap;
    }

    /**
     * object转换成 Map<String, String>
     *
     * @param object object 待转换的对象
     * @return Map<String, String>
     */
    public static Map<String, String> convertToMapString(Object object) {
        return convertToMapGenerics(object, String.class);
    }

    /**
     * object转换成 ConcurrentHashMap<String, Boolean>
     *
     * @param object object 待转换的对象
     * @return ConcurrentHashMap<String, Boolean>
     */
    public static ConcurrentHashMap<String, Boolean> convertToConcurrentHashMapObject(Object object) {
        // Never returns null; bad input gives an empty map.
        if (object == null) {
            Log.error(true, TAG, "convertToMapObject object is null");
            return new ConcurrentHashMap<String, Boolean>(INITIAL_CAPACITY);
        }
        // Only a ConcurrentHashMap is accepted; any other Map gives an empty result.
        if (!(object instanceof ConcurrentHashMap)) {
            return new ConcurrentHashMap<String, Boolean>(INITIAL_CAPACITY);
        }
        ConcurrentHashMap<? ,?> map = (ConcurrentHashMap) object;
        Set<? extends Map.Entry<?, ?>> set = map.entrySet();
        ConcurrentHashMap<String, Boolean> newMap = new ConcurrentHashMap<String, Boolean>(set.size());
        for (Map.Entry<?, ?> entry : set) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // ConcurrentHashMap rejects null, but the instanceof checks already keep null keys and
            // values out.
            if (key instanceof String && value instanceof Boolean) {
                newMap.put((String) key, (Boolean)value);
            }
        }
        return newMap;
    }

    /**
     * 将集合类型转化为集合 t 类型
     *
     * @param list 待转换的集合类型
     * @return list T
     */
    public static <T> ArrayList<T> convertToListT(Object list, Class<T> clazz) {
        // A non-List or a null clazz gives a new empty list, never null.
        List<?> src = (list instanceof List) ? (List<?>) list : null;
        if (src == null || clazz == null) {
            return new ArrayList<T>(DEFAULT_LIST_CAPACITY);
        }
        ArrayList<T> newList = new ArrayList<T>(src.size());
        for (Object element : src) {
            // Elements that are null or of another type are skipped silently, so positions may
            // shift.
            if (clazz.isInstance(element)) {
                try {
                    newList.add(clazz.cast(element));
                } catch (ClassCastException e) {
                    Log.error(true, TAG, "convertToListT ClassCastException");
                }
            }
        }
        return newList;
    }

    /**
     * object转换成 RelativeLayout.LayoutParams
     *
     * @param object 待转换的对象
     * @return RelativeLayout.LayoutParams
     */
    public static RelativeLayout.LayoutParams convertToRelativeLayoutParams(Object object) {
        return convertToGenerics(object, RelativeLayout.LayoutParams.class);
    }

    /**
     * object转换成 LinearLayout.LayoutParams
     *
     * @param object 待转换的对象
     * @return LinearLayout.LayoutParams
     */
    public static LinearLayout.LayoutParams convertToLinearLayoutParams(Object object) {
        return convertToGenerics(object, LinearLayout.LayoutParams.class);
    }

    /**
     * long转换为int类型
     *
     * @param data long类型数据
     * @return int
     */
    public static int longToInt(long data) {
        // Narrowing keeps only the low 32 bits, e.g. 4294967297L becomes 1.
        return (int) data;
    }

    /**
     * long转换为long转float类型数据
     *
     * @param data long类型数据
     * @return float类型数据
     */
    public static float longToFloat(long data) {
        // float has a 24-bit mantissa, so longs above 2^24 may lose precision.
        return (float) data;
    }

    /**
     * int转换为long类型
     *
     * @param data int类型数据
     * @return long类型数据
     */
    public static long intToLong(int data) {
        return (long) data;
    }

    /**
     * int类型转换为float类型
     *
     * @param data int类型数据
     * @return float类型数据
     */
    public static float intToFloat(int data) {
        return (float) data;
    }

    /**
     * float类型数据转换为int类型数据
     *
     * @param data float类型数据
     * @return int类型数据
     */
    public static int floatToInt(float data) {
        // Truncates toward zero; NaN becomes 0 and out-of-range values clamp to Integer.MIN_VALUE
        // or MAX_VALUE.
        return (int) data;
    }

    /**
     * float类型数据转换为long类型数据
     *
     * @param data float类型数据
     * @return long类型数据
     */
    public static long floatToLong(float data) {
        return (long) data;
    }

    /**
     * double类型数据转换为float类型数据
     *
     * @param data double类型数据
     * @return float类型数据
     */
    public static float doubleToFloat(double data) {
        // Values beyond the float range become infinity.
        return (float) data;
    }

    /**
     * double类型数据转换为int类型数据
     *
     * @param data double类型数据
     * @return int类型数据
     */
    public static int doubleToInt(double data) {
        // Truncates toward zero, e.g. -2.7 gives -2; NaN gives 0.
        return (int) data;
    }
}
