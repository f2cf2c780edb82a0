/*
 * Encrypts and decrypts byte arrays with AES-GCM; encrypt and decrypt both go through run with
 * their cipher mode. Null content, key or IV, and any cipher failure (including a tag mismatch on
 * decrypt), are logged and return an empty array instead of throwing, so callers must check the
 * length.
 */
package cafebabe;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a 128-bit tag over byte arrays, with optional additional data. A failure gives an
 * empty array.
 */
public class AesGcmCipher {
    private static final String TAG = AesGcmCipher.class.getSimpleName();

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final int TAG_BITS = 128;

    public static byte[] encrypt(byte[] content, byte[] key, byte[] iv, byte[] aad) {
        return run(Cipher.ENCRYPT_MODE, content, key, iv, aad);
    }

    public static byte[] decrypt(byte[] content, byte[] key, byte[] iv, byte[] aad) {
        return run(Cipher.DECRYPT_MODE, content, key, iv, aad);
    }

    private static byte[] run(int mode, byte[] content, byte[] key, byte[] iv, byte[] aad) {
        if (content == null || key == null || iv == null) {
            AppLogger.warn(true, TAG, "content, key or iv is null");
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            if (aad != null) {
                // The additional data must be added before doFinal, and decrypt must get the same
                // bytes, or the tag check fails.
                cipher.updateAAD(aad);
            }
            // Encrypt output is the content plus the 16-byte tag at its end, e.g. 10 bytes give
            // 26.
            return cipher.doFinal(content);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            AppLogger.error(true, TAG, "aes gcm failed");
            return new byte[0];
        }
    }
}
