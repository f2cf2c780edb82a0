package cafebabe;

/**
 * Encryption of stored texts under the name some callers use; it is that of CryptoUtil.
 */
public class CryptoTextUtil extends CryptoUtil {
    public static String decryptUrl(String encrypted) {
        try {
            return decrypt(encrypted);
        } catch (StringIndexOutOfBoundsException e) {
            // a text of odd length (a plain URL) is no hex and cannot be decrypted
            return "";
        }
    }
}
