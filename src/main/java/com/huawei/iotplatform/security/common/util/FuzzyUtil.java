/*
 * Masks text for logs and builds a log line prefix. fuzzy replaces every character between a kept
 * prefix and a kept suffix with asterisks. fuzzyData picks those prefix and suffix sizes from the
 * input length. getPidAndTid combines the process id with CompatUtil.getThreadName, which itself
 * calls fuzzyData, into one prefix string.
 */
package com.huawei.iotplatform.security.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模糊化的工具类
 */
public class FuzzyUtil {
    public static final String SPACE = " ";
    public static final String MODULE_NAME = "com.huawei.security";
    public static final String LEFT = "(";
    public static final String RIGHT = ")";
    public static final String COLON = ":";

    public static final String ASTERISK = "*";
    public static final String ASTERISK_TWO = "**";
    public static final String ASTERISK_THREE = "***";
    public static final int FUZZY_LENGTH = 8;

    public static final int INIT_CAPACITY = 16;
    public static final int DEFAULT_LIST_SIZE = 10;
    public static final int FUZZY_MIN_LENGTH = 2;
    public static final int FUZZY = 3;
    public static final int FUZZY_MIN = 1;

    /**
     * 对一个内容进行模糊化
     *
     * @param url   url
     * @param front 开头无需模糊化的个数,小于0时返回***
     * @param back  末尾无需模糊化的个数,小于0时返回***
     * @return 模糊化后的url
     */
    public static String fuzzy(String url, int front, int back) {
        // Null or empty input is returned unchanged, so callers may get null back.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        int length = url.length();
        // Negative counts, or kept ends that would cover the whole string, give "***", so nothing
        // of a short value leaks.
        if (front < 0 || back < 0 || length <= front + back) {
            return ASTERISK_THREE;
        }

        StringBuffer sb = new StringBuffer(url);
        StringBuffer tmp = new StringBuffer(INIT_CAPACITY);

        for (int i = 0; i < length - front - back; i++) {
            tmp.append(ASTERISK);
        }
        // One asterisk replaces each hidden character, keeping the length: fuzzy("abcdefghij", 3,
        // 3) gives "abc****hij".
        sb.replace(front, length - back, tmp.toString());
        return sb.toString();
    }

    /**
     * URL模糊化处理
     *
     * @param url url
     * @return 模糊处理后的url
     */
    public static String fuzzyData(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int length = url.length();
        // Strings of 1 or 2 chars become "**" whatever their content.
        if (length <= FUZZY_MIN_LENGTH) {
            return ASTERISK_TWO;
        } else if (length <= FUZZY_LENGTH) {
            // For 3 to 8 chars, one leading char is kept and length/3 - 1 trailing chars are kept:
            // length 6 keeps 1 at the end, so "abcdef" gives "a****f", and length 3 keeps none,
            // giving "a**".
            int back = length / FUZZY - FUZZY_MIN;
            return fuzzy(url, FUZZY_MIN, back);
        } else {
            // Longer strings keep 3 chars at each end, so a 13-char URL shows 6 chars and 7
            // asterisks.
            return fuzzy(url, FUZZY, FUZZY);
        }
    }

    /**
     * 获取进程id和线程id
     *
     * @return 模块名(pid):线程名称
     */
    public static String getPidAndTid() {
        int pid = android.os.Process.myPid();
        List<String> arrList = new ArrayList<>(DEFAULT_LIST_SIZE);
        arrList.add(SPACE);
        arrList.add(SPACE);
        arrList.add(MODULE_NAME);
        arrList.add(LEFT);
        arrList.add(String.valueOf(pid));
        arrList.add(RIGHT);
        arrList.add(COLON);
        arrList.add(CompatUtil.getThreadName());
        arrList.add(SPACE);
        arrList.add(SPACE);
        // Gives a string of the form "  MODULE_NAME(pid):thread-name( id-tid )  ", with two spaces
        // at each end.
        return CompatUtil.join(arrList);
    }
}
