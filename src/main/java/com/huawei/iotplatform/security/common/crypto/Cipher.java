/*
 * Encrypts and decrypts byte arrays with AES in GCM mode through the platform javax.crypto
 * provider, using one layout: a version byte of 0x00, a random 12-byte IV, then the ciphertext
 * with its 128-bit tag appended. aesEncrypt produces that layout, and aesDecrypt parses it back,
 * rejecting any other version byte. Each of the six checked crypto exceptions caught is rethrown
 * as a CipherException with the exception's class name as its message.
 */
package com.huawei.iotplatform.security.common.crypto;

import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.CommonUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES system encryption and decryption tool class
 */
public final class Cipher
{
    public static final String AES = "AES";

    public static final String AES_GCM_NO_PADDING = "AES/GCM/NoPadding";

    public static final int VERSION_LENGTH = 1;

    public static final int IV_LENGTH = 12;

    public static final int TAG_LENGTH_BIT = 128;

    /**
     * The single layout version written by aesEncrypt and the only one aesDecrypt accepts.
     */
    public static final byte[] VERSION_ZERO = {0x00};

    /**
     * AES decoding tool
     *
     * @param message Encrypted information
     * @param key Key
     * @return Decrypted message
     */
    public static byte[] aesDecrypt(final byte[] message, final byte[] key) throws CipherException
    {
        // Needs more than the 13 header bytes; any output of aesEncrypt is at least 29 bytes,
        // since even an empty message carries the 16-byte tag.
        if ((message == null) || (message.length <= VERSION_LENGTH + IV_LENGTH))
        {
            throw new CipherException("EncryptInputMessageWrong");
        }
        if (key == null)
        {
            throw new CipherException("KeyIsNull");
        }
        try
        {
            byte[] decryptedMessage;
            byte[] iv = new byte[IV_LENGTH];
            // Holds everything after the header, ciphertext plus tag, because GCM in javax.crypto
            // expects the tag at the end of the input to doFinal.
            byte[] encState = new byte[message.length - IV_LENGTH - VERSION_LENGTH];

            final byte verByte = message[0];
            if (verByte != VERSION_ZERO[0])
            {
                throw new CipherException("VersionNotSupported");
            }
            System.arraycopy(message, VERSION_LENGTH, iv, 0, IV_LENGTH);
            System.arraycopy(message, VERSION_LENGTH + IV_LENGTH, encState, 0, encState.length);

            // The 128-bit tag length must match the one used in aesEncrypt, or authentication
            // fails.
            final GCMParameterSpec gcmParamSpec = new GCMParameterSpec(TAG_LENGTH_BIT, iv);
            // SecretKeySpec takes the bytes as given; a key that is not 16, 24 or 32 bytes long is
            // rejected by init and surfaces as InvalidKeyException.
            final Key aesKey = new SecretKeySpec(key, Cipher.AES);
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(AES_GCM_NO_PADDING);
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, aesKey, gcmParamSpec);
            // A wrong key or an altered IV or ciphertext yields AEADBadTagException, a subclass of
            // BadPaddingException, and no plaintext is returned.
            decryptedMessage = cipher.doFinal(encState);

            return decryptedMessage;
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new CipherException("NoSuchAlgorithmException");
        }
        catch (NoSuchPaddingException e)
        {
            throw new CipherException("NoSuchPaddingException");
        }
        catch (BadPaddingException e)
        {
            throw new CipherException("BadPaddingException");
        }
        catch (IllegalBlockSizeException e)
        {
            throw new CipherException("IllegalBlockSizeException");
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new CipherException("InvalidAlgorithmParameterException");
        }
        catch (InvalidKeyException e)
        {
            throw new CipherException("InvalidKeyException");
        }
    }

    /**
     * AES encoding tool
     *
     * @param message object that needing to be encrypted
     * @param key Key
     * @return Encrypted message
     */

    public static byte[] aesEncrypt(final byte[] message, final byte[] key) throws CipherException
    {
        if (message == null)
        {
            throw new CipherException("MessageIsNull");
        }
        if (key == null)
        {
            throw new CipherException("KeyIsNull");
        }
        try
        {
            byte[] encryptedMessage;
            final Key aesKey = new SecretKeySpec(key, Cipher.AES);
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(AES_GCM_NO_PADDING);
            final SecureRandom secureRandom = new SecureRandom();
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV per call means the same key and message give different output each
            // time; GCM must not reuse an IV with the same key.
            secureRandom.nextBytes(iv);
            final GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(TAG_LENGTH_BIT, iv);
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, aesKey, gCMParameterSpec);
            encryptedMessage = cipher.doFinal(message);

            // Example: a 5-byte message gives 1 + 12 + 5 + 16 = 34 bytes.
            return CommonUtil.concatenateAll(VERSION_ZERO, iv, encryptedMessage);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new CipherException("NoSuchAlgorithmException");
        }
        catch (NoSuchPaddingException e)
        {
            throw new CipherException("NoSuchPaddingException");
        }
        catch (InvalidKeyException e)
        {
            throw new CipherException("InvalidKeyException");
        }
        catch (BadPaddingException e)
        {
            throw new CipherException("BadPaddingException");
        }
        catch (IllegalBlockSizeException e)
        {
            throw new CipherException("IllegalBlockSizeException");
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new CipherException("InvalidAlgorithmParameterException");
        }
    }

}
