/*
 * Turns strings into hex-encoded AES ciphertext and back with a key read from ConfigReader as
 * Base64, and zeroes byte arrays and the characters backing a String in place.
 */
package cafebabe;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 加解密工具类
 *
 */
public class CryptoUtil {
    private static final String TAG = "ed2";

    /**
     * 清空byte数组记录的信息
     *
     */
    public static void clearBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        Arrays.fill(bytes, (byte) 0);
    }

    /**
     * 解密
     *
     */
    public static String decrypt(String encrypted) {
        // Empty, null and one-character inputs come back unchanged, since a single character
        // cannot hold a hex byte pair.
        if (TextUtils.isEmpty(encrypted) || encrypted.length() <= 1) {
            return encrypted;
        }
        byte[] enBytes = NetworkStateHelper.hexToBytes(encrypted);
        // Flag 2 is Base64.NO_WRAP; encrypt decodes the key the same way, so both directions
        // depend on the same ConfigReader key.
        byte[] key = Base64.decode(ConfigReader.getKey(), 2);
        byte[] bytes = AesCipherUtil.aesDecrypt(enBytes, 0, key, 0);
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // A missing UTF-8 charset makes the method return an empty string rather than the
            // ciphertext.
            encrypted = "";
            Logger2.error(true, TAG, "decrypt UnsupportedEncodingException");
        }
        return encrypted;
    }

    /**
     * 加密
     *
     */
    public static String encrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        byte[] contents = StringUtils2.toUtf8Bytes(data);
        byte[] key = Base64.decode(ConfigReader.getKey(), 2);
        byte[] enBytes = AesCipherUtil.aesCipher(contents, 0, key, 0, 1);
        // The output is hexadecimal text, the form decrypt reads back through hexToBytes.
        return NetworkStateHelper.bytesToHex(enBytes);
    }

    public static void clearString(String sensitive) {
        clearSensitiveInfo(sensitive);
    }

    /**
     * 清空String 对象记录的信息字符串
     *
     */
    public static void clearSensitiveInfo(String tarket) {
        if (StringUtils2.isEmptyString(tarket)) {
            return;
        }
        try {
            // Reflection reaches the private value field of String and zeroes it only when it is a
            // char[]. A missing or inaccessible field is logged and the string is left as it was.
            // The String object itself is changed, so each reference to it sees the zeroed
            // characters; pass only strings nothing else still reads.
            Field stringField = String.class.getDeclaredField("value");
            stringField.setAccessible(true);
            Object fieldValue = stringField.get(tarket);
            if (fieldValue instanceof char[]) {
                char[] arr = (char[]) fieldValue;
                for (int i = 0; i < arr.length; i++) {
                    arr[i] = 0;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException unused) {
            Logger2.error(true, TAG, "clearSensitiveInformation exception");
        }
    }
}
