/*
 * Wraps AES in CBC mode with PKCS7 padding, both for byte arrays and for Base64 text; the caller
 * passes the key and IV on every call. Each method builds a fresh Cipher, so no state is shared
 * between calls. Invalid input or a caught cryptography exception gives an empty result, either an
 * empty array or an empty string, instead of an exception. On a caught exception, a short tag
 * naming the method and the exception goes to HomeAppUtils.toDebugString. The Base64 methods also
 * trim the plaintext on the way in and on the way out.
 */
package cafebabe;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String DECRYPT_BASE64_BAD_PADDING_EXCEPTION = "decryptBase64 BadPaddingException";
    private static final String DECRYPT_BASE64_ILLEGAL_BLOCK_SIZE_EXCEPTION = "decryptBase64 IllegalBlockSizeException";
    private static final String DECRYPT_BASE64_INVALID_ALGORITHM_PARAMETER_EXCEPTION = "decryptBase64 InvalidAlgorithmParameterException";
    private static final String DECRYPT_BASE64_INVALID_KEY_EXCEPTION = "decryptBase64 InvalidKeyException";
    private static final String DECRYPT_BASE64_NO_SUCH_ALGORITHM_EXCEPTION = "decryptBase64 NoSuchAlgorithmException";
    private static final String DECRYPT_BASE64_NO_SUCH_PADDING_EXCEPTION = "decryptBase64 NoSuchPaddingException";
    private static final String DECRYPT_BASE64_UNSUPPORTED_ENCODING_EXCEPTION = "decryptBase64 UnsupportedEncodingException";
    private static final String ENCRYPT_BASE64_BAD_PADDING_EXCEPTION = "encryptBase64 BadPaddingException";
    private static final String ENCRYPT_BASE64_ILLEGAL_BLOCK_SIZE_EXCEPTION = "encryptBase64 IllegalBlockSizeException";
    private static final String ENCRYPT_BASE64_INVALID_ALGORITHM_PARAMETER_EXCEPTION = "encryptBase64 InvalidAlgorithmParameterException";
    private static final String ENCRYPT_BASE64_INVALID_KEY_EXCEPTION = "encryptBase64 InvalidKeyException";
    private static final String ENCRYPT_BASE64_NO_SUCH_ALGORITHM_EXCEPTION = "encryptBase64 NoSuchAlgorithmException";
    private static final String ENCRYPT_BASE64_NO_SUCH_PADDING_EXCEPTION = "encryptBase64 NoSuchPaddingException";
    private static final String INPUT_ARGUMENT_ILLEGAL = "Input Argument illegal";

    /**
     * Encrypts passwd with serviceKey as the AES key and saltHex as the CBC IV. PKCS7 always adds
     * between 1 and 16 bytes of padding, so 5 input bytes give 16 output bytes and 16 input bytes
     * give 32. A successful result is therefore never empty, and an empty array signals failure.
     */
    public static byte[] aes128Encrypt(byte[] passwd, byte[] serviceKey,
        byte[] saltHex) {
        // An empty serviceKey is turned away here, because SecretKeySpec throws
        // IllegalArgumentException for an empty key and the catch blocks below do not handle it. A
        // key that is not 16, 24 or 32 bytes passes this check and fails later in init with
        // InvalidKeyException.
        if (passwd == null || serviceKey == null || serviceKey.length == 0 || saltHex == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec key = new SecretKeySpec(serviceKey, "AES");
            // The IV must be exactly 16 bytes, the AES block size; any other length makes init
            // throw InvalidAlgorithmParameterException, which is caught below.
            IvParameterSpec iv = new IvParameterSpec(saltHex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key, iv);
            return cipher.doFinal(passwd);
        } catch (NoSuchAlgorithmException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128E NoSuchAlgorithmException"});
        } catch (NoSuchPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128E NoSuchPaddingException"});
        } catch (InvalidAlgorithmParameterException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128E InvalidAlgorithmParameterException"});
        } catch (InvalidKeyException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128E InvalidKeyException"});
        } catch (BadPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128E BadPaddingException"});
        } catch (IllegalBlockSizeException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128E IllegalBlockSizeException"});
        }
        // Reached only after one of the caught exceptions; unchecked exceptions are not caught and
        // reach the caller.
        return new byte[0];
    }

    /**
     * Reverses aes128Encrypt when given the same key and IV. A wrong key or a changed last block
     * usually ends in BadPaddingException, and a ciphertext whose length is not a multiple of 16
     * ends in IllegalBlockSizeException; both give an empty array.
     */
    public static byte[] aes128Decrypt(byte[] ciphertext, byte[] serviceKey,
        byte[] saltHex) {
        if (ciphertext == null || serviceKey == null || serviceKey.length == 0 || saltHex == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec key = new SecretKeySpec(serviceKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(saltHex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, key, iv);
            return cipher.doFinal(ciphertext);
        } catch (NoSuchAlgorithmException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128D NoSuchAlgorithmException"});
        } catch (InvalidKeyException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128D InvalidKeyException"});
        } catch (InvalidAlgorithmParameterException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128D InvalidAlgorithmParameterException"});
        } catch (NoSuchPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128D NoSuchPaddingException"});
        } catch (BadPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128D BadPaddingException"});
        } catch (IllegalBlockSizeException e) {
            HomeAppUtils.toDebugString(new Object[]{"aes128D IllegalBlockSizeException"});
        }
        return new byte[0];
    }

    /**
     * Trims passwd, encodes it as UTF-8, encrypts it the same way as aes128Encrypt and returns the
     * ciphertext as Base64 text. Bad input or a failure gives an empty string. A passwd made only
     * of whitespace passes the emptiness check and, once trimmed, encrypts to a single 16-byte
     * padding block.
     */
    public static String encryptBase64(String passwd, byte[] serviceKey, byte[] saltHex) {
        if (TextUtils.isEmpty(passwd) || serviceKey == null || serviceKey.length == 0 || saltHex == null) {
            HomeAppUtils.toDebugString(new Object[]{INPUT_ARGUMENT_ILLEGAL});
            return "";
        }
        try {
            // Leading and trailing whitespace is removed before encryption, so "ab " and "ab"
            // produce the same ciphertext.
            byte[] bytes = passwd.trim().getBytes(Charset.forName("UTF-8"));
            byte[] output = new byte[bytes.length];
            System.arraycopy(bytes, 0, output, 0, bytes.length);
            SecretKeySpec key = new SecretKeySpec(serviceKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(saltHex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(1, key, iv);
            // Flag 0 is Base64.DEFAULT, so the text may contain line terminators; decryptBase64
            // decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(output), 0);
        } catch (NoSuchAlgorithmException e) {
            HomeAppUtils.toDebugString(new Object[]{ENCRYPT_BASE64_NO_SUCH_ALGORITHM_EXCEPTION});
        } catch (NoSuchPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{ENCRYPT_BASE64_NO_SUCH_PADDING_EXCEPTION});
        } catch (InvalidKeyException e) {
            HomeAppUtils.toDebugString(new Object[]{ENCRYPT_BASE64_INVALID_KEY_EXCEPTION});
        } catch (InvalidAlgorithmParameterException e) {
            HomeAppUtils.toDebugString(new Object[]{ENCRYPT_BASE64_INVALID_ALGORITHM_PARAMETER_EXCEPTION});
        } catch (IllegalBlockSizeException e) {
            HomeAppUtils.toDebugString(new Object[]{ENCRYPT_BASE64_ILLEGAL_BLOCK_SIZE_EXCEPTION});
        } catch (BadPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{ENCRYPT_BASE64_BAD_PADDING_EXCEPTION});
        }
        return "";
    }

    /**
     * Decodes the Base64 text, decrypts it with the given key and IV, and returns the UTF-8
     * plaintext with surrounding whitespace trimmed. Bad input or a failure gives an empty string.
     */
    public static String decryptBase64(String encryptedText, byte[] serviceKey, byte[] saltHex) {
        if (TextUtils.isEmpty(encryptedText) || serviceKey == null || serviceKey.length == 0 || saltHex == null) {
            HomeAppUtils.toDebugString(new Object[]{INPUT_ARGUMENT_ILLEGAL});
            return "";
        }
        try {
            // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException;
            // none of the catch blocks handle it, so it reaches the caller.
            byte[] encryptedBytes = Base64.decode(encryptedText, 0);
            SecretKeySpec key = new SecretKeySpec(serviceKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(saltHex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(2, key, iv);
            // Trimming here matches encryptBase64, but it also strips whitespace at the ends of
            // data that encrypt or aes128Encrypt had kept.
            return new String(cipher.doFinal(encryptedBytes), "UTF-8").trim();
        } catch (NoSuchAlgorithmException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_NO_SUCH_ALGORITHM_EXCEPTION});
        } catch (NoSuchPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_NO_SUCH_PADDING_EXCEPTION});
        } catch (InvalidKeyException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_INVALID_KEY_EXCEPTION});
        } catch (InvalidAlgorithmParameterException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_INVALID_ALGORITHM_PARAMETER_EXCEPTION});
        } catch (IllegalBlockSizeException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_ILLEGAL_BLOCK_SIZE_EXCEPTION});
        } catch (BadPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_BAD_PADDING_EXCEPTION});
        } catch (UnsupportedEncodingException e) {
            HomeAppUtils.toDebugString(new Object[]{DECRYPT_BASE64_UNSUPPORTED_ENCODING_EXCEPTION});
        }
        return "";
    }

    /**
     * Does the same work as aes128Encrypt, except that doFinal runs on a copy of original.
     */
    public static byte[] encrypt(byte[] original, byte[] serviceKey, byte[] saltHex) {
        if (original == null || serviceKey == null || serviceKey.length == 0 || saltHex == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec key = new SecretKeySpec(serviceKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(saltHex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(1, key, iv);
            byte[] originCopy = new byte[original.length];
            System.arraycopy(original, 0, originCopy, 0, original.length);
            return cipher.doFinal(originCopy);
        } catch (NoSuchAlgorithmException e) {
            HomeAppUtils.toDebugString(new Object[]{"encrypt NoSuchAlgorithmException"});
        } catch (NoSuchPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{"encrypt NoSuchPaddingException"});
        } catch (InvalidKeyException e) {
            HomeAppUtils.toDebugString(new Object[]{"encrypt InvalidKeyException"});
        } catch (InvalidAlgorithmParameterException e) {
            HomeAppUtils.toDebugString(new Object[]{"encrypt InvalidAlgorithmParameterException"});
        } catch (IllegalBlockSizeException e) {
            HomeAppUtils.toDebugString(new Object[]{"encrypt IllegalBlockSizeException"});
        } catch (BadPaddingException e) {
            HomeAppUtils.toDebugString(new Object[]{"encrypt BadPaddingException"});
        }
        return new byte[0];
    }
}
