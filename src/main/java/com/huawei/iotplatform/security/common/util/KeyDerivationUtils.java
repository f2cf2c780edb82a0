package com.huawei.iotplatform.security.common.util;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密钥派生工具类
 */
public class KeyDerivationUtils {
    public static final String DEFAULT_INFO = "hichain_hkdf_info";

    /**
     * hkdf
     *
     * @param key key
     * @param salt salt
     * @param info info
     * @param keyLength keyLength
     * @return byte[]
     * @throws InvalidKeyException InvalidKeyException
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     */
    public static byte[] hkdf(@NonNull byte[] key, @NonNull byte[] salt, @NonNull byte[] info, int keyLength)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // The argument order matters. hkdfExtract keys the HMAC with its second parameter, so salt
        // is the HMAC key and key is the message.
        byte[] prk = Hkdf.hkdfExtract(key, salt);
        return Hkdf.hkdfExpand(prk, info, keyLength);
    }

    /**
     * hmac
     *
     * @param axist axist
     * @param data data
     * @return byte[]
     * @throws NoSuchAlgorithmException 加密算法异常
     * @throws InvalidKeyException 不合法的密钥
     */
    public static byte[] hmac(@NonNull byte[] axist, @NonNull byte[] data)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // A fresh Mac is created on each call, so concurrent callers share no state.
        Mac hmacInst = Mac.getInstance(GlobalParams.HMAC_ALGORITHM);
        SecretKeySpec signingKey = new SecretKeySpec(axist, GlobalParams.HMAC_ALGORITHM);
        hmacInst.init(signingKey);
        hmacInst.update(data);
        return hmacInst.doFinal();
    }
}
