/*
 * Produces random bytes from a SecureRandom that getSecureRandom requests from NpsManager, falling
 * back to a default SecureRandom when that returns null.
 */
package com.huawei.smarthome.content.speaker.utils;

import cafebabe.SecureRandomUtil2;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

import java.security.SecureRandom;
import cafebabe.NpsManager;

/**
 * 安全的随机数工具类。
 *
 */
public class SecureRandomUtil {
    /**
     * 生成随机的指定长度的字节数组。
     *
     * @param byteSize 输入用户生成随机数的长度。
     * @return 生成的随机数。
     */
    public static byte[] genSecureRandomByte(int byteSize) throws CipherServiceException {
        // Sizes of 0 or less are rejected with CipherServiceException instead of returning an
        // empty array.
        if (byteSize <= 0) {
            throw new CipherServiceException("SecureRandomUtil genSecureRandomByte failed, byteSize is inValid");
        }
        SecureRandom drbg = getSecureRandom();
        byte[] randomByte = new byte[byteSize];
        drbg.nextBytes(randomByte);
        return randomByte;
    }

    public static SecureRandom getSecureRandom() {
        SecureRandom drbg;
        // The flag is set on every call before the source is requested, and each call obtains a
        // new instance.
        SecureRandomUtil2.enabled = true;
        drbg = NpsManager.newSecureRandom();
        if (drbg != null) {
            return drbg;
        }

        return new SecureRandom();
    }
}
