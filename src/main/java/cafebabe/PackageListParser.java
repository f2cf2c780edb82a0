package cafebabe;

import android.text.TextUtils;
import android.util.Base64;

/**
 * Text codings of the push client: the registration secret it keeps in Base64 turned back into
 * key bytes, and digests written out as hex.
 */
public class PackageListParser {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The bytes of a Base64 text; an empty array for empty text or text that is no Base64.
     */
    public static byte[] decodeKey(String text) {
        if (TextUtils.isEmpty(text)) {
            return new byte[0];
        }
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException ex) {
            ErrorReporter.logWarn("key is not base64");
            return new byte[0];
        }
    }

    /**
     * Lower-case hex, two digits per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
