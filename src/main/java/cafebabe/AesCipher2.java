/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. Each call builds a
 * new cipher through createCipher from the caller's key and the one shared IV constant, so data
 * encrypted here can only be decrypted with the same key and that IV.
 */
package cafebabe;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes utils
 *
 */
public class AesCipher2 {
    public static final byte[] IV = new byte[]{100, 23, 84, 114, 72, 0, 4, 97, 73, 97, 2, 52, 84, 102, 18, 32};

    /**
     * Returns a freshly initialised Cipher on every call. The key must be a length AES accepts
     * (16, 24 or 32 bytes), or init throws InvalidKeyException.
     */
    public static Cipher createCipher(byte[] key, int encryptMode) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        AlgorithmParameterSpec spec = new IvParameterSpec(IV);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(encryptMode, secretKey,spec);
        return cipher;
    }

    public static byte[] encrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // doFinal pads the output up to whole 16-byte blocks, so 20 input bytes give 32 output
        // bytes and 16 input bytes also give 32.
        return createCipher(key, Cipher.ENCRYPT_MODE).doFinal(data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return createCipher(key, Cipher.DECRYPT_MODE).doFinal(data);
    }
}
