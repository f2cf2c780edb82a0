/*
 * Converts between strings and UTF-8 bytes, and maps inputs that ObjectUtils.isEmpty reports as
 * empty to a zero-length array or "". reset overwrites a byte array with zeros in place.
 */
package com.huawei.smarthome.content.speaker.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * byte utils
 */
public final class ByteUtils {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    /**
     * 获取字节数组
     *
     * @param str 字符串
     */
    public static byte[] getBytes(String str) {
        // Input that ObjectUtils.isEmpty reports as empty gives a zero-length array rather than
        // null.
        if (ObjectUtils.isEmpty(str)) {
            return new byte[0];
        }
        return str.getBytes(DEFAULT_CHARSET);
    }

    /**
     * 获取字符串
     *
     * @param bytes 字节数据
     */
    public static String getString(byte[] bytes) {
        if (ObjectUtils.isEmpty(bytes)) {
            return "";
        }
        return new String(bytes, DEFAULT_CHARSET);
    }

    /**
     * 重置byte数组
     *
     * @param bytes 字节数据
     */
    public static void reset(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        // The caller's array is changed in place and keeps its length.
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = 0;
        }
    }
}
