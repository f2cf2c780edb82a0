/*
 * Encrypts and decrypts UTF-8 strings with AES in GCM mode, exchanging everything as hex text.
 * encrypt draws a fresh 16-byte IV from generateIv and returns the IV's 32 hex characters followed
 * by the hex of the cipher output. decrypt splits that layout back apart with getIv and
 * getCipherText. Both methods take the key as hex and need it to decode to at least 32 bytes. Both
 * return an empty string on empty input, a short key or any caught cryptographic exception.
 */
package cafebabe;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用aead模式加解密
 */
public class AesGcmCrypto {
    public static final String TAG = "bi6";

    /**
     * 加密
     *
     * @param plainText 明文
     * @param aesKey aesKey
     * @return 加密
     */
    public static String encrypt(String plainText, String aesKey) {
        // The empty string is the value returned for every rejected input and every caught
        // exception below.
        String cipherText = "";
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(aesKey)) {
            return cipherText;
        }

        byte[] key = HexUtils.hexToBytes(aesKey);
        // 32 bytes is 64 hex characters, so a 32-character hex key decodes to 16 bytes and is
        // rejected here.
        if (key.length < 32) {
            AppLogger.error(false, TAG, new Object[] {"key length is not right"});
            return cipherText;
        }

        if (TextUtils.isEmpty(plainText) || key.length < 32) {
            return cipherText;
        }

        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A new random IV on each call means the same plaintext and key give different output
            // every time.
            byte[] bytesIV = generateIv();
            IvParameterSpec param = new IvParameterSpec(bytesIV);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, param);
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The 32 IV hex characters come first, then the hex of everything doFinal returned,
            // which is the layout getIv and getCipherText split apart in decrypt.
            cipherText = HexUtils.toHexString(bytesIV) + HexUtils.toHexString(encrypted);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(false, TAG, new Object[] {"no such algorithm"});
        } catch (NoSuchPaddingException e) {
            AppLogger.error(false, TAG, new Object[] {"no such padding"});
        } catch (InvalidAlgorithmParameterException e) {
            AppLogger.error(false, TAG, new Object[] {"invalid algorithm param"});
        } catch (InvalidKeyException e) {
            AppLogger.error(false, TAG, new Object[] {"invalid key"});
        } catch (BadPaddingException e) {
            AppLogger.error(false, TAG, new Object[] {"bad padding"});
        } catch (IllegalBlockSizeException e) {
            AppLogger.error(false, TAG, new Object[] {"illegal block size"});
        }
        return cipherText;
    }

    /**
     * 解密
     *
     * @param encryptWordHex encryptWordHex
     * @param aesKeyHex aesKeyHex
     * @return 解密后的字符串
     */
    public static String decrypt(String encryptWordHex, String aesKeyHex) {
        String decryptWord = "";
        if (TextUtils.isEmpty(encryptWordHex) || TextUtils.isEmpty(aesKeyHex)) {
            return decryptWord;
        }

        byte[] key = HexUtils.hexToBytes(aesKeyHex);
        if (key.length < 32) {
            AppLogger.error(false, TAG, new Object[] {"key length is not right"});
            return decryptWord;
        }

        if (TextUtils.isEmpty(encryptWordHex) || key.length < 32) {
            return decryptWord;
        }

        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String iv = getIv(encryptWordHex);
            String encryptWord = getCipherText(encryptWordHex);
            if (TextUtils.isEmpty(iv) || TextUtils.isEmpty(encryptWord)) {
                AppLogger.logError(TAG, new Object[] {"ivParameter or encryptWord is null"});
                return decryptWord;
            }
            // 128 is the GCM tag length in bits. doFinal verifies the tag, and a wrong key or
            // altered text throws an exception that is caught below as a GeneralSecurityException,
            // so the result stays empty.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, HexUtils.hexToBytes(iv)));
            byte[] decode = cipher.doFinal(HexUtils.hexToBytes(encryptWord));
            decryptWord = new String(decode, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            AppLogger.logError(TAG, new Object[] {"Error: decrypt()"});
        }
        return decryptWord;
    }

    /**
     * The first 32 hex characters are the 16-byte IV written by encrypt. Shorter input yields an
     * empty string, which decrypt treats as a failure.
     */
    public static String getIv(String encryptWord) {
        if (TextUtils.isEmpty(encryptWord) || encryptWord.length() < 32) {
            AppLogger.error(false, TAG, new Object[] {"IV is invalid."});
            return "";
        }
        return encryptWord.substring(0, 32);
    }

    /**
     * Returns everything after the IV. Example: a 74-character input gives the last 42 characters.
     * An input of exactly 32 characters gives an empty string, so decrypt also rejects input that
     * carries only an IV.
     */
    public static String getCipherText(String encryptWord) {
        if (TextUtils.isEmpty(encryptWord) || encryptWord.length() < 32) {
            return "";
        }
        return encryptWord.substring(32);
    }

    public static byte[] generateIv() {
        // The bytes come from HomeAppUtils.getSecureRandom. 16 bytes match the 32-character IV
        // prefix that getIv reads back.
        SecureRandom random = HomeAppUtils.getSecureRandom();
        byte[] ivBytes = new byte[16];
        random.nextBytes(ivBytes);
        return ivBytes;
    }
}
