// Stand-in for the HMS HEX utility (not served as a jar): only what this app calls.
package com.huawei.hms.utils;

public final class HEX {
    private static final char[] LOWER = "0123456789abcdef".toCharArray();

    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

    private HEX() {
    }

    public static String encodeHexString(byte[] data, boolean isLowerCase) {
        if (data == null) {
            return "";
        }
        char[] digits = isLowerCase ? LOWER : UPPER;
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = digits[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = digits[data[i] & 0xF];
        }
        return new String(out);
    }
}
