package com.huawei.iotplatform.security.common.util;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * hkdf util
 */
public class Hkdf {
    public static final String TAG = "Hkdf";

    /**
     * hkdfExpand
     *
     * @param prk prk
     * @param info info
     * @param keyLen keyLen
     * @return byte[]
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeyException InvalidKeyException
     */
    public static byte[] hkdfExpand(@NonNull byte[] prk, @NonNull byte[] info, int keyLen)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // A non-positive length returns empty without throwing. Lengths above MAX_KEY_LEN (1024)
        // are silently capped.
        if (keyLen <= 0) {
            LogUtil.error(TAG, "invalid key length");
            return new byte[0];
        }
        byte[] temp = new byte[0];
        byte[] okm = new byte[0];

        int actualLen = keyLen <= GlobalParams.MAX_KEY_LEN ? keyLen : GlobalParams.MAX_KEY_LEN;
        byte[] output = new byte[actualLen];
        Mac hmac = getMacObject(prk);
        // This gives the number of 32-byte HMAC blocks, rounded up. For example, 42 bytes needs 2
        // blocks.
        int n = actualLen / GlobalParams.HMAC_BLOCK_SIZE;
        if (actualLen % GlobalParams.HMAC_BLOCK_SIZE != 0) {
            n++;
        }
        try {
            for (int i = 0; i < n; i++) {
                // Each block is HMAC(prev || info || counter), starting with an empty prev. The
                // counter goes through hex so that 1 becomes the single byte 0x01. This only holds
                // for counters up to 255, and the 1024 cap keeps n ≤ 32.
                byte[] iteration = CommonUtil
                    .concatenateAll(okm, info, CommonUtil.toBytesFromHex(Integer.toHexString(i + 1)));
                okm = hmacMessage(iteration, hmac);
                temp = CommonUtil.concatenateAll(temp, okm);
            }

            // temp holds n*32 ≥ actualLen bytes. Only the leading actualLen are kept, and temp is
            // zeroed afterwards.
            System.arraycopy(temp, 0, output, 0, actualLen);
        } finally {
            CommonUtil.clearBytes(temp);
        }
        return output;
    }

    /**
     * extract
     *
     * @param salt salt
     * @param ikm ikm
     * @return byte[]
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeyException InvalidKeyException
     */
    public static byte[] hkdfExtract(@NonNull byte[] salt, @NonNull byte[] ikm)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // The input keying material is used as the HMAC key, and salt is the message. This is the
        // reverse of the RFC 5869 convention, HMAC(salt, ikm), so any change to the order alters
        // every derived key.
        Mac hmac = getMacObject(ikm);
        return hmacMessage(salt, hmac);
    }

    /**
     * 创建以指定密钥初始化的HMAC对象
     *
     * @param key key
     * @return Mac
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeyException InvalidKeyException
     */
    public static Mac getMacObject(@NonNull byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac hmac = Mac.getInstance(GlobalParams.HMAC_ALGORITHM);
        SecretKeySpec signingKey = new SecretKeySpec(key, GlobalParams.HMAC_ALGORITHM);
        hmac.init(signingKey);
        return hmac;
    }

    /**
     * 计算消息的HMAC值
     *
     * @param mac 消息
     * @param hmac HMAC对象
     * @return byte[]
     */
    public static byte[] hmacMessage(byte[] mac, Mac hmac) {
        // reset makes the shared Mac reusable across blocks even if an earlier update was left
        // pending.
        hmac.reset();
        hmac.update(mac);
        return hmac.doFinal();
    }
}
