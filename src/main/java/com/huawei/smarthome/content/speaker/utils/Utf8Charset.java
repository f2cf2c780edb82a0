/*
 * Checks whether a byte array looks like UTF-8 by walking it from a start offset and trying three
 * patterns, one, two and three bytes long, in that order at each position. A pattern matches when
 * every source byte ANDed with the mask at the same index equals the pattern byte. Each match
 * recurses at the next position, and the walk returns "UTF-8" once it nears the end of the first
 * mCount bytes. A position with no match, or a pattern running off the array, returns "".
 */
package com.huawei.smarthome.content.speaker.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 判断当前字节是否是utf-8数据
 *
 */

public class Utf8Charset {
    /**
     * The static block fills the two lists in the same order, so index i of UTF8_STANDARD pairs
     * with index i of UTF8_STANDARD_MASK, and the pattern's length sets how many bytes are
     * compared.
     */
    public static final byte[] ONE_BYTE = {0x00};

    public static final byte[] TWO_BYTES = {(byte) 0xC0, (byte) 0x80};

    public static final byte[] THREE_BYTES = {(byte) 0xE0, (byte) 0x80, (byte) 0x80};

    public static final byte[] ONE_BYTE_MASK = {(byte) 0x80};

    public static final byte[] TWO_BYTES_MASK = {(byte) 0xE0, (byte) 0xC0};

    public static final byte[] THREE_BYTES_MASK = {(byte) 0xF0, (byte) 0xC0, (byte) 0xC0};

    public static final List<byte[]> UTF8_STANDARD = new ArrayList<>(3);

    public static final List<byte[]> UTF8_STANDARD_MASK = new ArrayList<>(3);

    public static final int MAX_BYTE_NUMBER = 200;

    public static final String CHARSET = "UTF-8";

    public byte[] mTargetByteArray;

    /**
     * The constructor lowers this to the copied array's length when that is under 200, so at most
     * the first 200 bytes are examined; null data leaves the array null and mCount 0.
     */
    public int mCount = MAX_BYTE_NUMBER;

    static {
        UTF8_STANDARD.add(ONE_BYTE);
        UTF8_STANDARD.add(TWO_BYTES);
        UTF8_STANDARD.add(THREE_BYTES);

        UTF8_STANDARD_MASK.add(ONE_BYTE_MASK);
        UTF8_STANDARD_MASK.add(TWO_BYTES_MASK);
        UTF8_STANDARD_MASK.add(THREE_BYTES_MASK);
    }

    /**
     * UTF8Charset
     *
     * @param data data
     */
    public Utf8Charset(byte[] data) {
        if (data != null) {
            mTargetByteArray = Arrays.copyOf(data, data.length);
        }
        int length = 0;
        if (mTargetByteArray != null) {
            length = mTargetByteArray.length;
        }
        this.mCount = mCount < length ? mCount : length;
    }

    /**
     * 判断当前字节是否符合utf8字符特征
     *
     * @param bytesStandard byte[]
     * @param bytesStandardMask byte[]
     * @param source byte[]
     * @return boolean
     */
    private boolean matchStandard(byte[] bytesStandard, byte[] bytesStandardMask, byte[] source) {
        int length = bytesStandard.length;
        for (int i = 0; i < length; i++) {
            if ((source[i] & bytesStandardMask[i]) != bytesStandard[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断当前字节数组是否是utf-8数据
     *
     * @param count int
     * @return String
     */
    public String getCharset(int count) {
        if (count < 0 || mTargetByteArray == null) {
            return "";
        }
        int index = 0;
        byte[] bytesStandard;
        byte[] bytesStandardMask;
        try {
            while (index < UTF8_STANDARD.size()) {
                bytesStandard = UTF8_STANDARD.get(index);
                if (index < UTF8_STANDARD_MASK.size()) {
                    bytesStandardMask = UTF8_STANDARD_MASK.get(index);
                } else {
                    return "";
                }
                byte[] byteSource = new byte[bytesStandard.length];
                // Throws IndexOutOfBoundsException when a pattern would run past the array; the catch
                // below turns that into "".
                System.arraycopy(mTargetByteArray, count, byteSource, 0, bytesStandard.length);
                if (matchStandard(bytesStandard, bytesStandardMask, byteSource)) {
                    // The end test compares against mCount - 1: with 5 bytes, a one-byte match at
                    // count 3 gives 3 + 1 >= 4 and returns UTF-8 without recursing.
                    if (count + bytesStandard.length >= (mCount - 1)) {
                        return CHARSET;
                    }
                    return getCharset(count + bytesStandard.length);
                }
                index++;
            }
        } catch (IndexOutOfBoundsException error) {
            Log.error("getCharset", "getCharset err");
        }
        return "";
    }
}
