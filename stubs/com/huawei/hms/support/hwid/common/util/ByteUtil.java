// Stand-in for the HMS account-kit ByteUtil (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.util;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Hex text to bytes and back, and the key parts the local crypto helpers mix in. The library
 * ships fixed key parts; this build makes random ones for the life of the process instead, so
 * what is encrypted can be decrypted again only in the same process.
 */
public final class ByteUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private static final String DEFAULT_KEY_PART = randomHex(16);

    private static final String SALT_KEY_PART = randomHex(16);

    private ByteUtil() {
    }

    private static String randomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        return bytesToHex(bytes);
    }

    public static String getDefaultKeyPart() {
        return DEFAULT_KEY_PART;
    }

    public static String getSaltKeyPart() {
        return SALT_KEY_PART;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(chars);
    }

    /**
     * The bytes of hex text; empty for null, odd-length or non-hex text.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        String upper = hex.toUpperCase(Locale.ROOT);
        byte[] bytes = new byte[upper.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(upper.charAt(2 * i), 16);
            int low = Character.digit(upper.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return new byte[0];
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
