/*
 * Static helpers: integer parsing with a fallback, float division, a thread label for logs, an
 * http/https prefix check, and joining strings with no separator. FUZZY_LIST is shared by
 * getThreadName, which uses it to decide when to pass the name through CommonLibUtil.fuzzyData,
 * and by isHttpSchema, which uses it to test a URL's prefix.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CompatUtils
 */
public class CompatUtils<T> {
    public static final String TAG = CompatUtils.class.getSimpleName();

    public static final List<String> FUZZY_LIST =
            Arrays.asList("https:", "http:");

    public static final String EMPTY_STRING = "";

    public static final String LEFT_BRACKETS = "( ";

    public static final String RIGHT_BRACKETS = " )";

    public static final String LINE_STRING = "-";

    // 初始值 "0"
    public static final int INIT_VALUE = 0;
    public static final int DEFAULT_LIST_SIZE = 10;

    /**
     * 默认大小list
     *
     * @return ArrayList<T>
     */
    public static <T> ArrayList<T> defaultSizeArrayList() {
        // 10 is only the initial capacity, and the returned list is empty.
        return new ArrayList<>(DEFAULT_LIST_SIZE);
    }

    /**
     *将字符串转化为整型
     *
     * @param value 字符串
     * @return 整型
     */
    public static int getInteger(String value) {
        return getInteger(value, INIT_VALUE);
    }

    /**
     *带有默认值的字符串转整型
     *
     * @param value 字符串
     * @param defaultValue 默认值
     * @return 整型
     */
    public static int getInteger(String value, int defaultValue) {
        // Null or blank input gives defaultValue straight away. Unparsable text also gives
        // defaultValue, after an error is logged. For example, " 42 " gives 42, and "4.2" or
        // "99999999999" gives the default.
        int integerValue = defaultValue;
        if (null == value || value.trim().isEmpty()) {
            return integerValue;
        }

        String data = value.trim();
        try {
            integerValue = Integer.parseInt(data);
        } catch (NumberFormatException integerException) {
            Log.error(true, TAG, "integerException NumberFormatException");
        }
        return integerValue;
    }

    /**
     * float 相除
     *
     * @param numerator 被除数
     * @param denominator 除数
     * @return 返回对应的float值
     */
    public static float floatDiv(float numerator, float denominator) {
        // Float division does not throw on a zero denominator; it yields Infinity or NaN.
        return numerator / denominator;
    }

    /**
     * 获取线程名称
     *
     * @return 返回线程名称
     */
    public static String getThreadName() {
        Thread currentThread = Thread.currentThread();
        String threadName = SharedHelpers.newBuilderFrom(EMPTY_STRING)
                .append(Thread.currentThread().getName()).toString();
        // A name that contains "https:" or "http:" anywhere is passed once through
        // CommonLibUtil.fuzzyData before it goes into the label.
        for (String previous : FUZZY_LIST) {
            if (ObjectUtils.isEmpty(previous)) {
                continue;
            }
            if (threadName.contains(previous)) {
                threadName = CommonLibUtil.fuzzyData(threadName);
                break;
            }
        }
        int id = android.os.Process.myTid();
        // Builds "name( javaId-tid )", where the first number is the Java thread id and the second
        // is the kernel thread id from Process.myTid. An example is "main( 2-1234 )".
        return SharedHelpers.newBufferFrom(threadName, LEFT_BRACKETS).append(currentThread.getId())
                .append(LINE_STRING)
                .append(id)
                .append(RIGHT_BRACKETS)
                .toString();
    }

    /**
     * url 是否是http 模式
     *
     * @param url 图片路径
     * @return 是否是http
     */
    public static boolean isHttpSchema(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String previous : FUZZY_LIST) {
            if (url.startsWith(previous)) {
                return true;
            }
        }
        return false;
    }

    /**
     * join str
     * where list is null, return empty
     *
     * @param values 连接list中string
     * @return str
     */
    @NonNull
    public static String join(List<String> values) {
        if (values == null) {
            return EMPTY_STRING;
        }
        int size = values.size();
        // The elements are concatenated with no separator, so ["a","b"] gives "ab". An empty list
        // gives "".
        CharSequence[] sequence = new CharSequence[size];
        for (int index = 0; index < size; index++) {
            sequence[index] = values.get(index);
        }
        if (TextUtils.concat(sequence) != null) {
            return TextUtils.concat(sequence).toString();
        }
        return EMPTY_STRING;
    }
}
