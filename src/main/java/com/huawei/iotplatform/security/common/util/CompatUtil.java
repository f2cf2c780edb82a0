/*
 * Builds log-friendly strings. getThreadName returns the current thread's name, masked through
 * FuzzyUtil when it contains an entry of FUZZY_LIST, followed by the Java thread id and the OS
 * thread id. join concatenates a string list without separators. FuzzyUtil.getPidAndTid uses both
 * to build its log prefix.
 */
package com.huawei.iotplatform.security.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * 各种兼容性工具类
 */
public class CompatUtil {
    public static final String LEFT_BRACKETS = "( ";
    public static final String RIGHT_BRACKETS = " )";
    public static final String LINE_STRING = "-";
    public static final String EMPTY_STRING = "";
    public static final int INIT_VALUE = 0;

    /**
     * 需要模糊显示的字符串列表
     */
    public static final List<String> FUZZY_LIST = Arrays.asList("https:", "http:");

    /**
     * 获取当前线程名称，附带线程id和tid，名称中含有网址前缀时模糊化处理
     *
     * @return 线程名称字符串
     */
    public static String getThreadName() {
        Thread curThread = Thread.currentThread();
        StringBuilder threadName = new StringBuilder(Thread.currentThread().getName());

        // Only the first matching prefix triggers masking; the break stops the whole name from
        // being masked a second time.
        for (String str : FUZZY_LIST) {
            if (!TextUtils.isEmpty(str)) {
                if (threadName.toString().contains(str)) {
                    threadName = new StringBuilder(FuzzyUtil.fuzzyData(threadName.toString()));
                    break;
                }
            }
        }

        // The value from myTid is the kernel thread id, which differs from the Thread.getId value
        // appended before it.
        int pid = android.os.Process.myTid();
        // Produces text such as "worker( 12-3456 )", with the name directly followed by
        // LEFT_BRACKETS.
        return threadName.append(LEFT_BRACKETS).append(curThread.getId())
                .append(LINE_STRING).append(pid).append(RIGHT_BRACKETS).toString();
    }

    /**
     * 将字符串的列表拼接成字符串
     *
     * @param stringList 字符串的列表
     * @return 拼接后的字符串
     */
    @NonNull
    public static String join(List<String> stringList) {
        if (stringList == null) {
            return EMPTY_STRING;
        }
        // The list is copied into an array because TextUtils.concat takes CharSequence varargs; an
        // empty list gives "".
        int size = stringList.size();
        String[] arrayList = new String[size];
        for (int i = INIT_VALUE; i < size; i++) {
            arrayList[i] = stringList.get(i);
        }
        if (TextUtils.concat(arrayList) != null) {
            return TextUtils.concat(arrayList).toString();
        } else {
            return EMPTY_STRING;
        }
    }
}
