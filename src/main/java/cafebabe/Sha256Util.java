/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and encodes the digest as URL-safe Base64
 * without line wrapping. The padding is kept, so the 32-byte digest becomes 44 characters ending
 * in one "=".
 */
package cafebabe;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Util {
    /**
     * 对字符串进行SHA-256摘要，再进行URL安全的Base64编码
     * @param content 字符
     * @return string
     */
    public static String sha256Base64(String content) {
        // A null input returns "" instead of throwing.
        if (content == null) {
            return "";
        }
        byte[] sha256 = ListUtils.emptyByteArray();
        try {
            // sha256
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            sha256 = messageDigest.digest(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.error(false, "ne2", new Object[] {"UnsupportedEncodingException"});
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(false, "ne2", new Object[] {"NoSuchAlgorithmException"});
        }
        // If either exception is caught, the digest is skipped, and a null or zero-length array
        // here returns "".
        if (sha256 == null || sha256.length == 0) {
            return "";
        }
        // Base64编码
        return Base64.encodeToString(sha256, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
