package com.huawei.hms.support.hwid.common.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.DeviceIdUtils;

import com.huawei.hms.support.hwid.common.util.HwIdLogger;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * for HwId encryption and decryption
 *
 */
public class HwIdEncrypter {

    /**
     * Obtains the public key based on the string key.
     *
     * @param key String key
     * @return Public key
     * @throws Exception If the key cannot be parsed
     */
    public static PublicKey parsePublicKey(String key) throws Exception {
        byte[] encodedPublicKey = HexKeyUtil.hexToBytes(key);
        X509EncodedKeySpec encoded = new X509EncodedKeySpec(encodedPublicKey);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(encoded);
    }

    /**
     * Decrypts a string by using the default key.
     *
     * @param context context
     * @param content String to be decrypted
     * @return Decrypted string.
     */
    public static String encryptWithDefaultKey(Context context, String content) {
        return Aes128CbcUtil.decrypt(context, content, "");
    }

    /**
     * Encrypts a character by using the key.
     *
     * @param context Context
     * @param content  Characters to be encrypted.
     * @param isPrivateKeyAvailable String key
     * @return Encrypted string
     */
    public static String encryptWithKey(Context context, String content, String isPrivateKeyAvailable) {
        return Aes128CbcUtil.encrypt(context, content, true, isPrivateKeyAvailable);
    }

    /**
     * Encrypt the string.
     *
     * @param content String to be encrypted
     * @param isPrivateKeyAvailable Public key in hex
     * @return Encrypted string
     */
    public static String rsaEncrypt(String content, String isPrivateKeyAvailable) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            String payContent = "";

            try {
                PublicKey publicKey = parsePublicKey(isPrivateKeyAvailable);
                payContent = DeviceIdUtils.encryptRsaBase64(content, publicKey);
            } catch (Exception e) {
                HwIdLogger.error("HwIdEncrypter", "rsaEncrpter Exception");
                return "";
            }

            if (TextUtils.isEmpty(payContent)) {
                return "";
            }
            byte[] payBytes = Base64.decode(payContent, 0);
            if (payBytes == null) {
                return "";
            }
            return HexKeyUtil.bytesToHex(payBytes);
        }
    }

    /**
     * Obtain a random key.
     *
     * @return String key
     */
    public static String getRandomKey() {
        return HexKeyUtil.generateKey();
    }

    /**
     * Encrypts a character using the default key.
     *
     * @param context Context
     * @param content  Characters to be encrypted.
     * @return Encrypted string
     */
    public static String decryptWithDefaultKey(Context context, String content) {
        return Aes128CbcUtil.encrypt(context, content, false, "");
    }

    /**
     * Decrypts a character by using the key.
     *
     * @param context Context
     * @param content Characters to be decrypted
     * @param str Key
     * @return Decrypted string
     */
    public static String decryptWithKey(Context context, String content, String str) {
        return Aes128CbcUtil.decrypt(context, content, str);
    }
}
