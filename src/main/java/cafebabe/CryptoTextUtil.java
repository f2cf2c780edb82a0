package cafebabe;

/**
 * Encryption of stored texts under the name some callers use; it is that of CryptoUtil.
 */
public class CryptoTextUtil extends CryptoUtil {
    public static String decryptUrl(String encrypted) {
        return decrypt(encrypted);
    }
}
