/*
 * Converts between byte arrays and hexadecimal text. bytesToHex emits two upper-case digits per
 * byte. hexToBytes checks the whole string before decoding digit pairs, and it accepts either
 * letter case.
 */
package com.huawei.hwidauth.crypto;

import cafebabe.SharedHelpers;

import java.util.Locale;

public abstract class HexUtils {
    // Encodes the first length bytes (all bytes if length is out of range) as upper-case hex.
    public static String bytesToHex(byte[] bytes, int length) {
        StringBuffer buffer = new StringBuffer();
        // Null returns null here, whereas hexToBytes answers null with an empty array.
        if (bytes == null) {
            return null;
        }
        if (length <= 0 || length > bytes.length) {
            length = bytes.length;
        }
        for (int index = 0; index < length; index++) {
            // Masking with 255 maps a negative byte into 0..255, so -1 gives "ff" rather than a
            // sign-extended value. A single digit gets a leading zero so every byte takes exactly
            // two characters.
            String hexString = Integer.toHexString(bytes[index] & 255);
            if (hexString.length() == 1) {
                hexString = SharedHelpers.concatPair("0", hexString);
            }
            buffer.append(hexString.toUpperCase(Locale.ENGLISH));
        }
        return buffer.toString();
    }

    /**
     * Length 0 selects the whole array.
     */
    public static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, 0);
    }

    // Returns an empty array for null, odd-length or non-hex input.
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int length = hex.length();
        if (length % 2 != 0) {
            return new byte[0];
        }
        byte[] result = new byte[length / 2];
        // Upper-casing first lets lower-case digits pass the A-F check and the decoding below.
        String upperCase = hex.toUpperCase(Locale.ENGLISH);
        for (int index = 0; index < length; index++) {
            char charAt = upperCase.charAt(index);
            if (('0' > charAt || charAt > '9') && ('A' > charAt || charAt > 'F')) {
                return new byte[0];
            }
        }
        int charIndex = 0;
        int nibbleIndex = 0;
        for (int byteIndex = 0; byteIndex < result.length; byteIndex++) {
            byte[] nibbles = new byte[2];
            nibbles[0] = (byte) upperCase.charAt(charIndex);
            nibbles[1] = (byte) upperCase.charAt(charIndex + 1);
            while (nibbleIndex < 2) {
                // Codes 65..70 are 'A'..'F' and become 10..15 by subtracting 55, while digits
                // subtract 48. For example, "3F" decodes to 3 << 4 | 15 = 63.
                if (65 <= nibbles[nibbleIndex] && nibbles[nibbleIndex] <= 70) {
                    nibbles[nibbleIndex] = (byte) (nibbles[nibbleIndex] - 55);
                } else {
                    nibbles[nibbleIndex] = (byte) (nibbles[nibbleIndex] - 48);
                }
                nibbleIndex++;
            }
            result[byteIndex] = (byte) (nibbles[0] << 4 | nibbles[1]);
            nibbleIndex = 0;
            charIndex += 2;
        }
        return result;
    }
}
