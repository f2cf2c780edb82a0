/*
 * Turns an identifier into a masked SHA-256 fingerprint. privacyInfoAnonymityProcess brings the
 * input to exactly 16 characters, hashes it with sha, which renders the digest through bytes2Hex
 * as 64 lowercase hex characters, and hidePrivacyInfo then replaces three of those characters with
 * "***". Empty input or a hashing failure gives "".
 */
package com.huawei.smarthome.content.speaker.utils.aes;

import android.text.TextUtils;

import cafebabe.AppLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Anonymity and privacy calculation tool class
 *
 */
public class AnonymityUtil {
    public static final String TAG = AnonymityUtil.class.getSimpleName();

    public static final String HIGH_SUPPLEMENT = "0";

    public static final String MASK_CHARACTER = "***";

    public static final String DEFAULT_ENCRYPTION = "SHA-256";

    public static final String DEFAULT_CHARSET_NAME = "UTF-8";

    public static final int SUB_INDEX_START = 31;

    public static final int SUB_INDEX_END = 34;

    public static final int FOREVER = 0xFF;

    public static final int FINAL_LENGTH = 64;

    public static final int SUB_LENGTH = 16;

    /**
     * Hide source data privacy information
     *
     * @param src Original data
     * @return ***
     */
    public static String hidePrivacyInfo(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // 完成混淆之后，应该保证有64位字符长度
        if (src.length() == FINAL_LENGTH) {
            StringBuilder builder = new StringBuilder(src);
            // Characters at indexes 31, 32 and 33 are replaced by exactly three mask characters,
            // so the result keeps its length of 64. Any input of another length returns "".
            return builder.replace(SUB_INDEX_START, SUB_INDEX_END, MASK_CHARACTER).toString();
        } else {
            return "";
        }
    }

    /**
     * Perform anonymity processing on the source data
     *
     * @param data source data
     * @return masked SHA-256 hex of the last 16 characters of the data
     */
    public static String privacyInfoAnonymityProcess(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        int len = data.length();
        String result;

        // Longer input keeps only its last 16 characters, so "0123456789abcdefXYZ" becomes
        // "3456789abcdefXYZ".
        if (len > SUB_LENGTH) {
            result = data.substring(len - SUB_LENGTH, len);
        } else if (len < SUB_LENGTH) {
            StringBuilder binaryBuffer = new StringBuilder(SUB_LENGTH - len + 1);

            // 不足16位长度，前补全
            for (int i = 0; i < SUB_LENGTH - len; i++) {
                // Shorter input is padded on the left with '0', so "abc" becomes thirteen zeros
                // followed by "abc".
                binaryBuffer.append(HIGH_SUPPLEMENT);
            }
            result = binaryBuffer.append(data).toString();
        } else {
            result = data;
        }

        // sha returns null for empty input or when the digest cannot be computed. In both cases
        // the method falls through and returns "".
        String oaidHash = sha(result);
        if (!TextUtils.isEmpty(oaidHash)) {
            // 对哈希结果做掩码处理
            return hidePrivacyInfo(oaidHash);
        }
        return "";
    }

    /**
     * Completed sha calculation
     *
     * @param data Hash original data
     * @return Formatted data
     */
    public static String sha(String data) {
        if (TextUtils.isEmpty(data)) {
            // Unlike the other methods here, sha returns null rather than "" for empty input, so
            // callers must check for null.
            return null;
        }
        String result = null;
        try {
            byte[] byteSource = data.getBytes(DEFAULT_CHARSET_NAME);
            MessageDigest messageDigest = MessageDigest.getInstance(DEFAULT_ENCRYPTION);
            messageDigest.update(byteSource);

            byte[] byteArray = messageDigest.digest();
            result = bytes2Hex(byteArray);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException exception) {
            AppLogger.error(true, TAG, new Object[] {"sha exception"});
        }
        return result;
    }

    /**
     * Byte array to Hex streaming
     *
     * @param bytes byte[]
     * @return String
     */
    public static String bytes2Hex(byte[] bytes) {
        StringBuilder bytesHexBuffer = new StringBuilder();
        String temp;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF keeps negative bytes from sign-extending, so -1 becomes "ff"
            // instead of "ffffffff". Single-digit values such as 0x0A ("a") get a leading "0",
            // which gives two characters per byte.
            temp = Integer.toHexString(bytes[i] & FOREVER);
            if (temp.length() == 1) {
                bytesHexBuffer.append(HIGH_SUPPLEMENT);
            }
            bytesHexBuffer.append(temp);
        }
        return bytesHexBuffer.toString();
    }
}
