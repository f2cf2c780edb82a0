package cafebabe;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * 安全随机数与公钥工具类
 */
public class SecureRandomUtil2 {
    public static final String TAG = "SecureRandomUtil2";

    /**
     * Set by callers that ask for a secure generator; the generator is the strong one either way.
     */
    public static boolean enabled;
    public static boolean useCustomRandom;
    public static boolean useSecure;

    public static byte[] generateBytes(int size) {
        byte[] bytes = new byte[size];
        NpsManager.newSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static byte[] getRandomBytes(int size) {
        return generateBytes(size);
    }

    /**
     * Reads an RSA public key from its Base64 X.509 form; a key that cannot be read gives null.
     */
    public static PublicKey getPublicKey(String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            AppLogger.error(true, TAG, "getPublicKey failed");
            return null;
        }
    }
}
