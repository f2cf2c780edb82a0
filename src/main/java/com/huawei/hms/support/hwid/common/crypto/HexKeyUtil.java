package com.huawei.hms.support.hwid.common.crypto;

import android.text.TextUtils;

import cafebabe.SecureRandomUtil2;
import cafebabe.SharedHelpers;

import com.huawei.hms.support.hwid.common.util.ByteUtil;

import java.util.Locale;

/**
 * Hex secret key util
 *
 */
public abstract class HexKeyUtil {

    public static String cachedKey = "";

    /**
     * Key prefix A.
     * @return  Key A
     */
    public static String getKeyPrefixA() {
        return getKeyPartA() + "AB09070647056445";
    }

    /**
     * Key prefix B.
     * @return Key B
     */
    public static String getKeyPrefixB() {
        return getKeyPartB() + getKey();
    }

    /**
     * Obtains a key.
     * @return Key
     */
    public static String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            generateKey();
        }

        return cachedKey;
    }

    /**
     * Generate a key string.
     * @return Key string
     */
    public static String generateKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = ByteUtil.bytesToHex(SecureRandomUtil2.getRandomBytes(8));
        }

        return cachedKey;
    }

    /**
     * Sets the key string.
     * @param key Key
     */
    public static void setKey(String key) {
        cachedKey = key;
    }

    /**
     * The string is converted to a byte array.
     * @param input Entered string
     * @return Byte arrays obtained after conversion
     */
    public static byte[] hexToBytes(String input) {
        byte[] bytes = new byte[0];
        if (input == null) {
            return bytes;
        } else {
            int inputLen = input.length();
            if (inputLen % 2 != 0) {
                return new byte[0];
            } else {
                int resultLenth = inputLen / 2;
                String strTemp = input.toUpperCase(Locale.ENGLISH);

                int b;
                for (b = 0; b < inputLen; ++b) {
                    char c = strTemp.charAt(b);
                    if ('0' > c || c > '9') {
                        if ('A' > c || c > 'F') {
                            return new byte[0];
                        }
                    }
                }

                bytes = new byte[resultLenth];
                b = 0;
                byte[] temp = new byte[2];

                for (int i = 0; i < resultLenth; ++i) {
                    temp[0] = (byte) strTemp.charAt(b);
                    ++b;
                    temp[1] = (byte) strTemp.charAt(b);
                    ++b;

                    for (int j = 0; j < 2; ++j) {
                        if ('A' <= temp[j] && temp[j] <= 'F') {
                            temp[j] = (byte) (temp[j] - '7');
                        } else {
                            temp[j] = (byte) (temp[j] - '0');
                        }
                    }

                    bytes[i] = (byte) (temp[0] << 4 | temp[1]);
                }

                return bytes;
            }
        }
    }

    /**
     * The byte array is converted to a string.
     * @param bytes Byte array
     * @param limit Bytes
     * @return  Converted string
     */
    public static String bytesToHex(byte[] bytes, int limit) {
        StringBuffer hexBuffer = new StringBuffer();
        int num;
        if (bytes == null) {
            return null;
        } else {
            if (limit > 0 && limit <= bytes.length) {
                num = limit;
            } else {
                num = bytes.length;
            }

            for (int i = 0; i < num; ++i) {
                String hexStr = Integer.toHexString(bytes[i] & 255);
                if (hexStr.length() == 1) {
                    hexStr = SharedHelpers.concat("0", hexStr);
                }

                hexBuffer = hexBuffer.append(hexStr.toUpperCase(Locale.ENGLISH));
            }

            return hexBuffer.toString();
        }
    }

    /**
     * The byte array is converted to a string.
     * @param bth Byte array
     * @return Converted string
     */
    public static String bytesToHex(byte[] bth) {
        return bytesToHex(bth, 0);
    }

    public static String getKeyPartA() {
        return "99E790F6FBA9FDA8";
    }

    public static String getKeyPartB() {
        return "98E790B6CBA8FAC8";
    }
}
