package cafebabe;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC (PKCS5 padding) with a random IV, in the hex layout Aes128CbcUtil reads back: the 32
 * IV hex characters are interleaved with the cipher text hex at fixed positions (cipher 0-6, IV
 * 0-6, cipher 6-10, IV 6-16, cipher 10-16, IV 16-32, rest of the cipher).
 */
public final class AesUtil {
    private static final String TAG = "AesUtil";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final int IV_LENGTH = 16;

    private AesUtil() {
    }

    /**
     * @return the mixed hex string, or "" for empty content, a missing key or a cipher failure
     */
    public static String encrypt(String content, byte[] key) {
        if (TextUtils.isEmpty(content) || key == null) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            String cipherHex = HexUtils.toHexString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
            return mix(HexUtils.toHexString(iv), cipherHex);
        } catch (GeneralSecurityException e) {
            AppLogger.logError(true, TAG, "encrypt failed");
            return "";
        }
    }

    /**
     * @throws GeneralSecurityException when the text is not in the mixed layout or does not
     *         decrypt with the key, so callers can fall back to an older key
     */
    public static String decrypt(String content, byte[] key) throws GeneralSecurityException {
        if (TextUtils.isEmpty(content) || key == null || content.length() < 48) {
            throw new GeneralSecurityException("content or key invalid");
        }
        String ivHex = content.substring(6, 12) + content.substring(16, 26) + content.substring(32, 48);
        String cipherHex = content.substring(0, 6) + content.substring(12, 16) + content.substring(26, 32)
            + content.substring(48);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(HexUtils.hexToBytes(ivHex)));
        return new String(cipher.doFinal(HexUtils.hexToBytes(cipherHex)), StandardCharsets.UTF_8);
    }

    private static String mix(String ivHex, String cipherHex) {
        return cipherHex.substring(0, 6) + ivHex.substring(0, 6) + cipherHex.substring(6, 10)
            + ivHex.substring(6, 16) + cipherHex.substring(10, 16) + ivHex.substring(16)
            + cipherHex.substring(16);
    }
}
