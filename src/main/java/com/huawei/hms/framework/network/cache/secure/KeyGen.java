/*
 * Encrypts and decrypts strings through KeyStoreCipher under the fixed ALIAS, and separately
 * produces a fresh random 128-bit AES key as raw bytes.
 */
package com.huawei.hms.framework.network.cache.secure;

import android.annotation.TargetApi;
import android.os.Build;

import cafebabe.KeyStoreCipher;

import com.huawei.hms.framework.common.Logger;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

public class KeyGen {

    /**
     * 密钥的别名
     */
    public static final String ALIAS = "RestClient_4.0.20.301_apple";

    /**
     * Debug tag
     */
    public static final String TAG = "KeyGen";

    /**
     * AES密钥的长度
     */
    public static final int AES_KEY_BIT_LEN = 128;

    /**
     * 解密
     *
     * @param enStr 加密的字符串
     * @return 解密的内容
     */
    public static String decrypt(String enStr) {
        // Below API 23 neither method calls KeyStoreCipher and both return an empty string instead
        // of the input, so an empty result can also mean the platform was too old.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return KeyStoreCipher.decryptString(ALIAS, enStr);
        } else {
            return "";
        }
    }

    /**
     * 加密
     *
     * @param content 加密的内容
     * @return 加密后的字符串
     */
    public static String encrypt(String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return KeyStoreCipher.encryptString(ALIAS, content);
        } else {
            return "";
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static byte[] genWKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(AES_KEY_BIT_LEN);
            // getEncoded gives the raw key bytes, 16 of them for the 128-bit length set just
            // above.
            return keyGenerator.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "generate workKey fail.");
            // An empty array marks failure, so callers must check the length before using the
            // result as a key.
            return new byte[0];
        }
    }
}
