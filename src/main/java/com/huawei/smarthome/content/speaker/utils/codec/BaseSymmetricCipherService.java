/*
 * Implements symmetric encrypt and decrypt on javax.crypto for any subclass that supplies
 * checkCipherParams. Each call rejects empty input, runs the subclass check, and builds a
 * SecretKeySpec named by the algorithm part of cipherMode plus an IvParameterSpec. It then runs
 * Cipher.getInstance(cipherMode) in the matching mode with doFinal. A GeneralSecurityException is
 * rethrown as CipherServiceException.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.utils.CipherModeUtils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * BaseSymmetricCipherService
 *
 */
public abstract class BaseSymmetricCipherService implements SymmetricCipherService {
    @Override
    public byte[] decrypt(byte[] cipherText, byte[] secretKey, String cipherMode, byte[] iv) throws CipherServiceException {
        if (ObjectUtils.isEmpty(cipherText)) {
            throw new CipherServiceException("cipherText is invalid, CipherServiceImpl decrypt failed");
        }
        // checkCipherParams runs before the key and iv specs are built, so an empty key or
        // wrong-length iv surfaces as the subclass's CipherServiceException rather than from the
        // JCE spec constructors.
        checkCipherParams(secretKey, cipherMode, iv);
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, CipherModeUtils.getAlgorithm(cipherMode));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            // The whole cipherMode string is the JCE transformation, while only its algorithm part
            // names the key. Each call obtains a fresh Cipher, so no Cipher instance is shared
            // between calls or threads.
            Cipher cipher = Cipher.getInstance(cipherMode);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // doFinal processes the entire array in one step and, for padded transformations,
            // verifies and removes the padding.
            return cipher.doFinal(cipherText);
        } catch (GeneralSecurityException e) {
            throw new CipherServiceException("can't get the alg config, please check the config");
        }
    }

    @Override
    public byte[] encrypt(byte[] plainText, byte[] secretKey, String cipherMode, byte[] iv) throws CipherServiceException {
        if (ObjectUtils.isEmpty(plainText)) {
            throw new CipherServiceException("plainText is invalid, CipherServiceImpl encrypt failed");
        }
        // Same order as decrypt: the empty-input check, then the subclass parameter check, then
        // the JCE objects.
        checkCipherParams(secretKey, cipherMode, iv);
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, CipherModeUtils.getAlgorithm(cipherMode));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(cipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(plainText);
        } catch (GeneralSecurityException e) {
            throw new CipherServiceException("some security exception Happened, CipherServiceImpl encrypt failed");
        }
    }

    /**
     * check the cipherParams is valid
     *
     * @param secretKey  secretKey
     * @param cipherMode cipherMode
     * @param iv         iv
     * @throws CipherServiceException CipherServiceException
     */
    public abstract void checkCipherParams(byte[] secretKey, String cipherMode, byte[] iv)
            throws CipherServiceException;
}
