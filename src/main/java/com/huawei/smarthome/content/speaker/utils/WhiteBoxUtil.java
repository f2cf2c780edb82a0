/*
 * Thin static wrappers over class I. init and getEncryptedKey forward directly, whiteBoxEncrypt
 * maps a level constant to a type constant before calling I.b, and decodeKey calls I.e.
 */
package com.huawei.smarthome.content.speaker.utils;

import com.huawei.iotplatform.security.whitebox.e.I;

/**
 * 白盒加密辅助类
 *
 */
public class WhiteBoxUtil {
    public static final String TAG = WhiteBoxUtil.class.getSimpleName();
    /**
     * Callers pass these ENCRYPT_ levels, and whiteBoxEncrypt maps each to the TYPE_ value with
     * the same suffix, so ENCRYPT_MMK (101) becomes TYPE_MMK (1).
     */
    public static final int ENCRYPT_LMK = 100;
    public static final int ENCRYPT_MMK = 101;
    public static final int ENCRYPT_HMK = 110;

    public static final int TYPE_HMK = 0;
    public static final int TYPE_MMK = 1;
    public static final int TYPE_LMK = 2;

    /**
     * 初始化白盒加密
     */
    public static void init() {
        I.init();
    }

    /**
     * 获取白盒加密后的密钥
     *
     * @return 加密后的密钥
     */
    public static byte[] getEncryptedKey() {
        return I.f();
    }

    /**
     * 白盒加密
     *
     * @param encryptLevel 密钥加密等级
     * @param key 源密钥
     * @param plaintext 待加密的明文
     * @return 密文, 失败或等级不支持时返回null
     */
    public static byte[] whiteBoxEncrypt(int encryptLevel, byte[] key, byte[] plaintext) {
        byte[] result = null;
        try {
            // An unlisted level leaves result null without calling I, and an UnsatisfiedLinkError
            // from I, which the runtime throws when native code cannot be linked, is logged and
            // also yields null.
            switch (encryptLevel) {
                case ENCRYPT_LMK:
                    result = I.b(TYPE_LMK, key, plaintext);
                    break;
                case ENCRYPT_MMK:
                    result = I.b(TYPE_MMK, key, plaintext);
                    break;
                case ENCRYPT_HMK:
                    result = I.b(TYPE_HMK, key, plaintext);
                    break;
                default:
                    break;
            }
        } catch (UnsatisfiedLinkError error) {
            Log.error(TAG, "whiteBoxEncrypt UnsatisfiedLinkError");
        }
        return result;
    }

    /**
     * 解密白盒加密后的密钥
     *
     * @param keyCipher 密钥密文
     * @param salt 盐值
     * @return 解密后的密钥
     */
    public static byte[] decodeKey(byte[] keyCipher, byte[] salt) {
        return I.e(ENCRYPT_HMK, keyCipher, salt);
    }
}
