/*
 * Encrypts and decrypts byte arrays with AES-GCM, using a 128-bit tag and a 12-byte random IV.
 * encryptAesGcm prepends the IV to its output and decryptAesGcm strips it off, so the output of
 * one method is the input of the other. Optional associated data is authenticated but not
 * encrypted, and it must be the same on both sides. Both methods log any caught failure and return
 * an empty array, which callers cannot tell apart from empty output.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * BlockCipherUtils
 */
public class BlockCipherUtils {
    /**
     * tag
     */
    public static final String TAG = "BlockCipherUtils";

    /**
     * Length of the random IV placed before the cipher text
     */
    private static final int AEEP_HEADER_LEN = 12;

    public static byte[] decryptAesGcm(@NonNull byte[] data, @NonNull byte[] key, @Nullable byte[] aad) {
        try {
            // Input of 12 bytes or fewer yields an empty array. For a 40-byte input, the first 12
            // bytes are the IV and the remaining 28 are 12 bytes of cipher text plus the 16-byte
            // tag, which gives 12 bytes of plain text.
            int msgLen = data.length - AEEP_HEADER_LEN;
            if (msgLen <= 0) {
                return new byte[0];
            }
            byte[] randomBytes = new byte[AEEP_HEADER_LEN];
            byte[] msg = new byte[msgLen];
            System.arraycopy(data, 0, randomBytes, 0, AEEP_HEADER_LEN);
            System.arraycopy(data, AEEP_HEADER_LEN, msg, 0, msgLen);
            SecretKeySpec aeskeySpc = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmParam = new GCMParameterSpec(128, randomBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The key must be 16, 24 or 32 bytes for AES; any other length fails at init and ends
            // in the empty result.
            cipher.init(Cipher.DECRYPT_MODE, aeskeySpc, gcmParam);
            if (aad != null) {
                cipher.updateAAD(aad);
            }
            // A tag mismatch from a wrong key, IV, data or AAD throws AEADBadTagException, which
            // is a BadPaddingException, so it is caught below and the result is empty.
            return cipher.doFinal(msg);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | BadPaddingException e) {
            LogUtil.error(TAG, "AES/GCM/NoPadding related method is not supported");
        } catch (IllegalBlockSizeException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            LogUtil.error(TAG, "Decryption error : invalid parameters");
        }
        return new byte[0];
    }

    public static byte[] encryptAesGcm(@NonNull byte[] data, @NonNull byte[] key, @Nullable byte[] aad) {
        try {
            if (data.length == 0) {
                return new byte[0];
            }
            byte[] randomBytes = CommonUtil.getRandomBytes(AEEP_HEADER_LEN);
            SecretKeySpec aeskeySpc = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmParam = new GCMParameterSpec(128, randomBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, aeskeySpc, gcmParam);
            if (aad != null) {
                cipher.updateAAD(aad);
            }
            // The output is the 12-byte IV followed by the cipher text and the 16-byte tag, so 20
            // bytes of plain text become 48 bytes.
            byte[] encryptedBytes = cipher.doFinal(data);
            return CommonUtil.concatenateAll(randomBytes, encryptedBytes);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | BadPaddingException e) {
            LogUtil.error(TAG, "AES/GCM/NoPadding related method is not supported");
        } catch (IllegalBlockSizeException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            LogUtil.error(TAG, "Encryption error : invalid parameters");
        }
        return new byte[0];
    }
}
