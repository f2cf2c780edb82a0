/*
 * Masks byte arrays and strings before they are shown. Inputs shorter than 12 units become
 * "******" entirely. Longer inputs keep three leading and three trailing units around the mask.
 */
package com.huawei.iotplatform.security.e2esecurity.util;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import java.util.Arrays;

public final class FuzzUtil {
    public static final String FUZZY_STR = "******";
    public static final int FUZZ_RETAIN_LENGTH = 3;
    public static final int MIN_FUZZ_LENGTH = 12;

    /**
     * Fuzzy byte array.
     *
     * @param bytes byte array
     * @return fuzzy string
     */
    public static String fuzzBytes(byte[] bytes) {
        // Empty input, as judged by CommonUtil.isEmpty, gives an empty string.
        if (CommonUtil.isEmpty(bytes)) {
            return "";
        }
        if (bytes.length < MIN_FUZZ_LENGTH) {
            return FUZZY_STR;
        }
        // For 12 or more bytes, only the first three and last three bytes, each converted by
        // toHexString, appear around "******".
        return SharedHelpers.concatThree(
            CommonUtil.toHexString(Arrays.copyOfRange(bytes, 0, FUZZ_RETAIN_LENGTH)),
            FUZZY_STR,
            CommonUtil.toHexString(
                Arrays.copyOfRange(bytes, bytes.length - FUZZ_RETAIN_LENGTH, bytes.length)));
    }

    /**
     * Fuzzy string.
     *
     * @param str string
     * @return fuzzy string
     */
    public static String fuzzString(String str) {
        if (TextUtils.isEmpty(str)) {
            // A null or empty input is returned as it is, so null stays null, unlike fuzzBytes,
            // which returns an empty string.
            return str;
        }
        // For example, an 11-character string becomes "******" alone, while a 12-character one
        // keeps its first three characters before the mask.
        if (str.length() < MIN_FUZZ_LENGTH) {
            return FUZZY_STR;
        }
        return SharedHelpers.concatThree(str.substring(0, FUZZ_RETAIN_LENGTH),
            FUZZY_STR, SharedHelpers.suffixFrom(str, FUZZ_RETAIN_LENGTH));
    }
}
