/*
 * Masks sensitive text by replacing a middle run of characters with asterisks, keeping a few at
 * each end. The one-argument fuzzy picks how many to keep from the length and hands them to the
 * three-argument fuzzy, which checks the counts and builds the result.
 */
package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;

/**
 * 敏感数据模糊化工具类
 *
 */
public class FuzzyData {
    /**
     * 模糊化字符缓冲区初始容量
     */
    public static final int BUFFER_INITIAL_CAPACITY = 16;

    /**
     * 中等长度字符串的长度上限
     */
    public static final int LENGTH_MID = 8;

    /**
     * 最短2个字符采用"*"模糊化展示
     */
    public static final int LENGTH_MIN = 2;

    /**
     * 最短数字3个采用"*"模糊化展示
     */
    public static final int NUM_MID = 3;

    /**
     * 保留区域数字为1
     */
    public static final int NUM_LSAT = 1;

    /**
     * 空字符串
     */
    public static final String STRING_EMPTY = "";

    /**
     * 两个字符串模糊化后采用"**"展示
     */
    public static final String STRING_SIGN_DOUBLE_HIDE = "**";

    /**
     * 3个字符串模糊化后采用"***"展示
     */
    public static final String STRING_SIGN_TRIPLET_HIDE = "***";

    /**
     * 模糊化后的数据为"*"
     */
    public static final String STRING_SIGN_HIDE = "*";

    /**
     * 获取敏感数据字符串模糊化后的展示（非数字串）
     *
     * @param str 需要模糊化的数据
     * @return 模糊化后的展示数据
     */
    public static String fuzzy(String str) {
        String newStr = str;
        if (!TextUtils.isEmpty(str)) {
            int strLength = str.length();
            if (strLength <= LENGTH_MIN) { // 长度不超过LENGTH_MIN，直接展示"**"
                newStr = STRING_SIGN_DOUBLE_HIDE;
            } else if (strLength <= LENGTH_MID) { // 长度不超过LENGTH_MID，头部展示一位，尾部展示长度/3-1位，其余以"*"展示
                // Keeps one leading character and length/3-1 trailing ones: for length 6 that
                // keeps 1 and 1, so "abcdef" gives "a****f", while for length 5 it keeps 1 and 0,
                // giving "a****".
                newStr = fuzzy(str, NUM_LSAT, strLength / NUM_MID - 1);
            } else { // 长度大于LENGTH_MID的字符串前面三个字符和尾部三个字符使用展示，中间用*展示
                // Strings of 9 or more characters keep three at each end, e.g. "abcdefghi" gives
                // "abc***ghi".
                newStr = fuzzy(str, NUM_MID, NUM_MID);
            }
        }
        return newStr;
    }

    /**
     * 获取敏感数据字符串模糊化后的展示（非数字串）
     *
     * @param str 需要模糊化的数据
     * @param start 头部需要显示的字符数量
     * @param end 尾部需要显示的字符数量
     * @return 模糊化后的展示数据
     */
    public static String fuzzy(String str, int start, int end) {
        String newStr = STRING_EMPTY;
        if (TextUtils.isEmpty(str)) {
            return newStr;
        }
        int length = str.length();
        // Negative counts, or counts that leave nothing to hide (length not above start + end),
        // give "***".
        boolean isProtect = (start >= 0 && end >= 0 && (length > start + end));
        if (!isProtect) {
            return STRING_SIGN_TRIPLET_HIDE;
        }
        StringBuilder sbStr = new StringBuilder(str);
        StringBuilder sb = new StringBuilder(BUFFER_INITIAL_CAPACITY);
        for (int i = 0; i < length - start - end; i++) {
            sb.append(STRING_SIGN_HIDE);
        }
        // Swaps characters start up to length - end for the same number of asterisks, so the
        // result keeps the input length.
        sbStr.replace(start, length - end, sb.toString());
        return sbStr.toString();
    }
}
