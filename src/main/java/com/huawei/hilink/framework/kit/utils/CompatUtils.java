/*
 * Null-tolerant helpers for lists and lenient integer parsing, each returning a fallback value
 * instead of throwing.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.hilink.framework.kit.log.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 兼容性方法
 */

public class CompatUtils {
    public static final int INIT_VALUE = 0;

    public static final String TAG = "CompatUtils";

    /**
     * 返回一个空ArrayList
     *
     * @param <T> 数据类型
     * @return 返回一个空ArrayList
     */
    public static <T> ArrayList<T> emptyList() {
        // The initial capacity is zero, and the list still grows normally when elements are added.
        return new ArrayList<>(INIT_VALUE);
    }

    /**
     * 获取List集合的第一个元素
     *
     * @param list 需要获取的list集合
     * @param <T> list中元素类型
     * @return 获取到的List集合中的第一个元素，如果集合为空或者list为null，返回null
     */
    public static <T> T getFirstElement(List<T> list) {
        if (list == null) {
            return null;
        }
        // Going through the iterator works for any List type; a null first element also yields
        // null, so a caller cannot tell it apart from an empty list.
        Iterator<T> iterator = list.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    /**
     * 根据对象值字符串转换为int.
     * 如果转换成功则返回转换后的值，否则返回默认的值
     *
     * @param value        value字符串
     * @param defaultValue 默认值
     * @return 返回int值
     */
    public static int getInteger(String value, int defaultValue) {
        // Blank or whitespace-only text counts as missing, so "  " returns defaultValue.
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        String temp = value.trim();
        try {
            return Integer.parseInt(temp);
        } catch (NumberFormatException integerException) {
            Log.error(true, TAG, "integerException NumberFormatException");
        }
        // This is the fallback for decimal or exponent text. For example, " 3.9 " trims to "3.9",
        // parses to 3.9f and truncates toward zero to 3, "-2.7" gives -2, and "1e3" gives 1000.
        try {
            float param = Float.valueOf(temp);
            return (int)param;
        } catch (NumberFormatException floatException) {
            Log.error(true, TAG, "floatException NumberFormatException");
        }
        return defaultValue;
    }
}
