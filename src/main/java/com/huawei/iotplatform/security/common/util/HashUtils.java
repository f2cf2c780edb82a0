/*
 * Computes SHA-256 digests of a UTF-8 string or a byte array. Both methods log an error through
 * LogUtil and return an empty array instead of throwing when the input is null or the platform has
 * no SHA-256.
 */
package com.huawei.iotplatform.security.common.util;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash Utils.
 */
public class HashUtils {
    public static final String TAG = "HashUtils";

    /**
     * sha256
     *
     * @param str 字符串
     * @return byte[]
     */
    public static byte[] sha256(String str) {
        byte[] array;
        // A null string is logged and mapped to an empty array, which callers must tell apart from
        // a real 32-byte digest.
        if (str == null) {
            LogUtil.error(TAG, "message is null");
            return new byte[0];
        }
        // The text is encoded as UTF-8, so the digest matches sha256(byte[]) of the same UTF-8
        // bytes.
        array = str.getBytes(StandardCharsets.UTF_8);
        try {
            // A new MessageDigest is made on each call, so concurrent callers share no digest
            // state.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            return messageDigest.digest(array);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error(TAG, "SHA-256 is not supported");
            return new byte[0];
        }
    }

    /**
     * sha256
     *
     * @param con 字节数组
     * @return 结果
     */
    public static byte[] sha256(@NonNull byte[] con) {
        // This check still runs despite the @NonNull annotation, since the annotation does not
        // stop a null at run time.
        if (con == null) {
            LogUtil.error(TAG, "bytes is null");
            return new byte[0];
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            return messageDigest.digest(con);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error(TAG, "SHA-256 is not supported");
            return new byte[0];
        }
    }
}
