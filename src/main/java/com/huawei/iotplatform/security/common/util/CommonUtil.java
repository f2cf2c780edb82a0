/*
 * Static byte and string helpers shared by the crypto utilities. They cover random byte
 * generation, bounded array copying, concatenation and zeroing. They also convert between hex
 * strings and bytes, between strings and UTF-8 or ISO-8859-1 bytes, and between ints and 4-byte
 * arrays in both byte orders. None of the methods throw on bad input: null, empty or invalid input
 * gives an empty array, an empty string or false.
 */
package com.huawei.iotplatform.security.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * CommonUtil.
 */
public final class CommonUtil {
    public static final int CHARS_PER_BYTE = 2;
    public static final int MAX_FOUR_BIT_VALUE = 0x0f;
    /**
     * Lowercase digit table indexed by a 4-bit value, so toHexString always emits lowercase.
     */
    public static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    public static final int BYTES_PER_INT = 4;
    public static final int ONE_BYTE = 8;
    public static final int TWO_BYTES = 16;
    public static final int THREE_BYTES = 24;
    public static final int MAX_BYTE_VALUE = 0xff;

    // 占4位
    public static final int BITS_PER_CHAR = 4;

    // 16进制
    public static final int HEXADECIMAL = 16;
    // 非法字符
    public static final int INVALID_CHAR = -1;

    /**
     * getRandomBytes
     *
     * @param len len
     * @return byte[]
     */
    public static byte[] getRandomBytes(int len) {
        // Zero or negative lengths yield an empty array instead of letting new byte[len] throw for
        // negative values.
        if (len <= 0) {
            return new byte[0];
        }
        SecureRandom random = new SecureRandom();
        byte[] temp = new byte[len];
        random.nextBytes(temp);
        return temp;
    }

    /**
     * copy byte array
     *
     * @param from byte array
     * @param fromOffset from offset
     * @param to byte array
     * @param toOffset to offset
     * @param len byte array size
     * @return true/false
     */
    public static boolean copyByteArray(byte[] from, int fromOffset, byte[] to, int toOffset, int len) {
        // Returns false rather than throwing when either array is null or the source or
        // destination has fewer than len bytes after its offset.
        if (from == null || to == null || from.length - fromOffset < len || to.length - toOffset < len) {
            return false;
        }
        System.arraycopy(from, fromOffset, to, toOffset, len);
        return true;
    }

    /**
     * 将多个字节数组连接成一个字节数组
     *
     * @param bytes 可变字节数组参数
     * @return 一个字节数组
     */
    public static byte[] concatenateAll(byte[]... bytes) {
        // A null varargs array gives an empty result, and null elements are skipped in both
        // passes, so concatenateAll(a, null, b) equals concatenateAll(a, b).
        if (bytes == null) {
            return new byte[0];
        }
        int arrLength = 0;
        for (byte[] b : bytes) {
            if (b != null) {
                arrLength += b.length;
            }
        }
        // The first pass sizes the result exactly, so the copy loop below fills it with no spare
        // bytes.
        byte[] combined = new byte[arrLength];
        int offset = 0;
        for (byte[] b : bytes) {
            if (b == null) {
                continue;
            }
            System.arraycopy(b, 0, combined, offset, b.length);
            offset += b.length;
        }
        return combined;
    }

    /**
     * 清空字节数组
     *
     * @param data 字节数组
     */
    public static void clearBytes(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    /**
     * 将正整型转为16进制表示
     *
     * @param number 正整型
     * @return 16进制表示字符串
     */
    public static String intToHex(int number) {
        // Integer.toHexString prints negative values as their unsigned 32-bit form, for example -1
        // gives "ffffffff", and adds no leading zeros, for example 1 gives "1".
        return Integer.toHexString(number);
    }

    /**
     * 将字符串转化为16进制字节数组，不足偶数位前补0
     *
     * @param hexString 字符串
     * @return 16进制字节数组
     */
    public static byte[] toBytesFromHex(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        int len = hexString.length();
        int num = len;
        int destSize = num;
        // An odd-length string gets a leading zero so digits pair up from the right, for example
        // "abc" becomes "0abc" and converts to {0x0a, 0xbc}.
        if (num % 2 != 0) {
            hexString = "0".concat(hexString);
            destSize++;
        }
        byte[] result = new byte[destSize / 2];
        for (int i = 0; i < destSize; i += 2) {
            int high = Character.digit(hexString.charAt(i), HEXADECIMAL);
            int low = Character.digit(hexString.charAt(i + 1), HEXADECIMAL);
            // Any non-hex character discards all work so far and returns an empty array, with no
            // partial result.
            if (high == INVALID_CHAR || low == INVALID_CHAR) {
                return new byte[0];
            }
            // The high digit is shifted into the upper 4 bits: for "7f", high 7 and low 15 give
            // 0x7f.
            int hex = (high << BITS_PER_CHAR) + low;
            result[i / 2] = (byte) hex;
        }
        return result;
    }

    /**
     * byte数组转换成16进制字符串
     *
     * @param data byte数组
     * @return 16进制字符串
     */
    public static String toHexString(byte[] data) {
        if (isEmpty(data)) {
            return "";
        }
        char[] hexChars = new char[data.length * CHARS_PER_BYTE];
        for (int j = 0; j < data.length; j++) {
            // Masking with 0xff turns the signed byte into 0..255, so a byte of -89 (0xa7) indexes
            // the table as 167 and gives "a7".
            int temp = data[j] & MAX_BYTE_VALUE;
            hexChars[j * CHARS_PER_BYTE] = HEX_ARRAY[temp >>> BITS_PER_CHAR];
            hexChars[j * CHARS_PER_BYTE + 1] = HEX_ARRAY[temp & MAX_FOUR_BIT_VALUE];
        }
        return String.valueOf(hexChars);
    }

    /**
     * stringToBytes
     *
     * @param str str
     * @return byte[]
     */
    public static byte[] stringToBytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            // The charset is looked up by name, so the catch can only run if the platform lacks
            // UTF-8; callers then get an empty array, never an exception.
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * byte 转换为 string
     *
     * @param bytes input
     * @return converted string
     */
    public static String bytesToString(byte[] bytes) {
        if (isEmpty(bytes)) {
            return "";
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * bytesToString8859
     *
     * @param bytes bytes
     * @return str
     */
    public static String bytesToString8859(byte[] bytes) {
        if (isEmpty(bytes)) {
            return "";
        }
        try {
            // ISO-8859-1 maps each byte 0..255 to one char, so this and stringToBytes8859
            // round-trip any byte array.
            return new String(bytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * stringToBytes8859
     *
     * @param str str
     * @return byte[]
     */
    public static byte[] stringToBytes8859(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * bytesToIntForLittleEndian
     *
     * @param bytes bytes
     * @return int
     */
    public static int bytesToIntForLittleEndian(@NonNull byte[] bytes) {
        // A short array is padded with zero bytes at the end, which are the high-order positions
        // in little-endian, for example {0x01, 0x02} gives 0x0201. Arrays longer than 4 bytes are
        // read only up to index 3.
        if (bytes.length < BYTES_PER_INT) {
            byte[] tempBytes = new byte[BYTES_PER_INT - bytes.length];
            bytes = concatenateAll(bytes, tempBytes);
        }
        int res = 0;
        for (int i = 0; i < BYTES_PER_INT; i++) {
            // Byte i lands at bit offset 8*i, so index 0 is the least significant byte.
            int temp = (bytes[i] & MAX_BYTE_VALUE) << (i * ONE_BYTE);
            res = res | temp;
        }
        return res;
    }

    /**
     * intToBytesForLittleEndian
     *
     * @param intData intData
     * @return byte[]
     */
    public static byte[] intToBytesForLittleEndian(int intData) {
        byte[] bytes = new byte[BYTES_PER_INT];
        for (int i = 0; i < BYTES_PER_INT; i++) {
            // The arithmetic shift is masked to 8 bits, so sign extension never leaks: -1 gives
            // four 0xff bytes.
            bytes[i] = (byte) ((intData >> (i * ONE_BYTE)) & MAX_BYTE_VALUE);
        }
        return bytes;
    }

    /**
     * bytesToInt
     *
     * @param bytes bytes
     * @return int
     */
    public static int bytesToInt(@NonNull byte[] bytes) {
        // For big-endian, the zero padding goes in front, so {0x01, 0x02} gives 0x0102, and only
        // the first 4 bytes of a longer array are read.
        if (bytes.length < BYTES_PER_INT) {
            byte[] tempBytes = new byte[BYTES_PER_INT - bytes.length];
            bytes = concatenateAll(tempBytes, bytes);
        }
        int res = 0;
        // CHARS_PER_BYTE is used here as the index 2; index 3 is the least significant byte and
        // index 0 the most.
        res |= bytes[3] & MAX_BYTE_VALUE;
        res |= (bytes[CHARS_PER_BYTE] & MAX_BYTE_VALUE) << ONE_BYTE;
        res |= (bytes[1] & MAX_BYTE_VALUE) << TWO_BYTES;
        res |= (bytes[0] & MAX_BYTE_VALUE) << THREE_BYTES;
        return res;
    }

    /**
     * intToBytes
     *
     * @param res res
     * @return byte[]
     */
    public static byte[] intToBytes(int res) {
        byte[] bytes = new byte[BYTES_PER_INT];
        // Mirrors bytesToInt, so intToBytes(0x01020304) gives {0x01, 0x02, 0x03, 0x04} and
        // converts back to the same int.
        bytes[3] = (byte) (res & MAX_BYTE_VALUE);
        bytes[CHARS_PER_BYTE] = (byte) ((res >> ONE_BYTE) & MAX_BYTE_VALUE);
        bytes[1] = (byte) ((res >> TWO_BYTES) & MAX_BYTE_VALUE);
        bytes[0] = (byte) ((res >> THREE_BYTES) & MAX_BYTE_VALUE);
        return bytes;
    }

    /**
     * isEmpty
     *
     * @param data data
     * @return boolean
     */
    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }
}
