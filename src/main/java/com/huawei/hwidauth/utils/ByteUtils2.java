/*
 * Turns a string into UTF-8 bytes and returns an empty array instead of null when there is nothing
 * to convert.
 */
package com.huawei.hwidauth.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class ByteUtils2 {
    public static byte[] toUtf8Bytes(String str) {
        // Both null and "" reach this branch, so callers get a zero-length array and never null.
        if (TextUtils.isEmpty(str)) {
            LogUtils.error("CommonUtils", "getUTF8Bytes, str is empty", true);
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.error("CommonUtils", "getBytes error" + e.getClass().getSimpleName(), true);
            return new byte[0];
        }
    }
}
