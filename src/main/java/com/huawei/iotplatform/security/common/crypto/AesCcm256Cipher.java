package com.huawei.iotplatform.security.common.crypto;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.CommonUtil;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * aes ccm 256
 */
public final class AesCcm256Cipher
{
    /**
     * Nonce is 7 bytes; the output layout is the nonce followed by the native cipher body.
     */
    public static final int NONCE_LENGTH = 7;

    /**
     * aes ccm decrypt
     *
     * @param cipherText ccm's nonce followed by the cipher text
     * @param key ccm's key
     * @param aad ccm's aad
     * @return plaintext
     * @throws CipherException e
     */
    public static byte[] decrypt(@NonNull byte[] cipherText, @NonNull byte[] key, @NonNull byte[] aad)
            throws CipherException
    {
        byte[] plainText;
        byte[] ccmNonce;
        byte[] cipherBody;

        // Requires at least one byte after the nonce; a length of 7 or less is rejected.
        if (cipherText.length <= NONCE_LENGTH)
        {
            throw new CipherException("decrypt cipherText length is invalid");
        }

        ccmNonce = Arrays.copyOfRange(cipherText, 0, NONCE_LENGTH);
        cipherBody = Arrays.copyOfRange(cipherText, NONCE_LENGTH, cipherText.length);

        plainText = AesCcmUtil.aesCcm256Decrypt(cipherBody, aad, key, ccmNonce);
        // The native call signals failure with an empty or null result, which is turned into an
        // exception here.
        if (CommonUtil.isEmpty(plainText))
        {
            throw new CipherException("call OpensslUtil decrypt failed");
        }

        return plainText;
    }

    /**
     * aes ccm encrypt
     *
     * @param plainText need encrypt plaintext
     * @param key ccm's key
     * @param aad ccm's aad
     * @return cipher
     * @throws CipherException e
     */
    public static byte[] encrypt(@NonNull byte[] plainText, @NonNull byte[] key, @NonNull byte[] aad) throws CipherException
    {
        byte[] cipherBody;
        byte[] ccmNonce = new byte[NONCE_LENGTH];

        // A fresh random nonce for every call; it is prepended so decrypt can recover it.
        new SecureRandom().nextBytes(ccmNonce);
        cipherBody = AesCcmUtil.aesCcm256Encrypt(plainText, aad, key, ccmNonce);
        if (CommonUtil.isEmpty(cipherBody))
        {
            throw new CipherException("call OpensslUtil encrypt failed");
        }

        return CommonUtil.concatenateAll(ccmNonce, cipherBody);
    }
}
