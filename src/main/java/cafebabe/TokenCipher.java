package cafebabe;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts a token with a hex AES work key (AES-GCM): the result is the fresh 12-byte IV followed
 * by the ciphertext with its tag, both in hex; "" when the token or key is missing or the
 * encryption fails.
 */
public final class TokenCipher {
    private static final int IV_LENGTH = 12;

    private TokenCipher() {
    }

    public static String encrypt(String token, String workKey) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(workKey)) {
            return "";
        }
        byte[] iv = SecureRandomUtil2.generateBytes(IV_LENGTH);
        byte[] encrypted = AesGcmCipher.encrypt(token.getBytes(StandardCharsets.UTF_8), HexUtil.hexToBytes(workKey), iv,
            null);
        if (encrypted == null || encrypted.length == 0) {
            return "";
        }
        return HexUtil.bytesToHex(iv) + HexUtil.bytesToHex(encrypted);
    }
}
