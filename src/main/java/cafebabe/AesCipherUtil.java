/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, under a 16-byte key
 * cut or zero-padded from the caller's key. aesDecrypt is a thin entry over aesCipher. In encrypt
 * mode aesCipher puts a fresh random IV in front of the ciphertext, and in any other mode it reads
 * the IV back from the first 16 bytes. Null input, decrypt data shorter than 16 bytes and each of
 * the six caught cipher exceptions all end in the ListUtils.emptyBytes() fallback, not a thrown
 * error.
 */
package cafebabe;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes加密工具类
 */
public class AesCipherUtil {
    /**
     * aesDecrypt
     *
     * @param plainText encrypt,not the data
     * @param dataLen   data length
     * @param keyData   cipher
     * @param keyLen    cipher length
     * @return byte[] decrypted data
     */
    public static byte[] aesDecrypt(byte[] plainText, int dataLen, byte[] keyData, int keyLen) {
        return aesCipher(plainText, dataLen, keyData, keyLen, Cipher.DECRYPT_MODE);
    }

    /**
     * mode is a Cipher constant, and only ENCRYPT_MODE (value 1) generates an IV, so every other
     * value takes the decrypt path. A length outside 1..array length falls back to the whole
     * array.
     */
    public static byte[] aesCipher(byte[] data, int dataLen, byte[] key, int keyLen, int mode) {
        byte[] cipherResult;
        byte[] output;
        if (data == null || key == null) {
            return ListUtils.emptyBytes();
        }

        int selectLen = data.length;
        if (dataLen <= 0 || dataLen > selectLen) {
            dataLen = selectLen;
        }
        int keyLength = key.length;
        if (keyLen <= 0 || keyLen > keyLength) {
            keyLen = keyLength;
        }
        // Only the first 16 key bytes are used. With keyLen 10, bytes 10..15 of keyBytes stay
        // zero, so AES always gets a 128-bit key.
        if (keyLen > 16) {
            keyLen = 16;
        }
        byte[] keyBytes = new byte[16];
        for (int index = 0; index < 16; index++) {
            keyBytes[index] = '\0';
        }
        System.arraycopy(key, 0, keyBytes, 0, keyLen);
        byte[] iv = new byte[16];
        int offset = 0;
        if (mode == 1) {
            // 加密时随机生成 iv，解密时从数据头部读取 iv
            HomeAppUtils.getSecureRandom().nextBytes(iv);
        } else {
            if (dataLen < 16) {
                return ListUtils.emptyBytes();
            }
            for (int index = 0; index < 16 && index < data.length; index++) {
                iv[index] = data[index];
            }
            // The ciphertext starts after the IV. With dataLen 48, bytes 16..47 (32 bytes) go to
            // doFinal.
            offset = 16;
        }
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(mode, new SecretKeySpec(keyBytes, 0, 16, "AES"), ivParameterSpec);
            // A dataLen below 16 when decrypting has already returned an empty array above.
            byte[] processed = instance.doFinal(data, offset, dataLen - offset);
            if (mode == 1) {
                // The output is the IV followed by the ciphertext. For example, 20 plaintext bytes
                // pad to 32, giving 48 bytes in all, which is the layout the decrypt branch
                // expects.
                output = Arrays.copyOf(iv, processed.length + 16);
                System.arraycopy(processed, 0, output, 16, processed.length);
            } else {
                output = processed;
            }
            cipherResult = output;
        } catch (InvalidAlgorithmParameterException e) {
            cipherResult = null;
            AppLogger.error(true, "fd2", "InvalidAlgorithmParameterException");
        } catch (NoSuchPaddingException e) {
            cipherResult = null;
            AppLogger.error(true, "fd2", "NoSuchPaddingException");
        } catch (NoSuchAlgorithmException e) {
            cipherResult = null;
            AppLogger.error(true, "fd2", "NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            cipherResult = null;
            AppLogger.error(true, "fd2", "InvalidKeyException");
        } catch (BadPaddingException e) {
            cipherResult = null;
            AppLogger.error(true, "fd2", "BadPaddingException");
        } catch (IllegalBlockSizeException e) {
            cipherResult = null;
            AppLogger.error(true, "fd2", "IllegalBlockSizeException");
        }

        // cipherResult stays null only after a caught exception, which has been logged and is
        // mapped to the empty-bytes fallback.
        if (cipherResult != null) {
            return cipherResult;
        }
        return ListUtils.emptyBytes();
    }
}
