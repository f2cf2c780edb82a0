package cafebabe;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * Request signatures: HMAC-SHA256 of the text under the key, as Base64.
 */
public class SignUtil {
    /**
     * The signature of the text, or "" when the key or the text is empty (the caller then sends no
     * signature headers).
     */
    public static String sign(String key, String content) {
        if (TextUtils.isEmpty(key) || content == null) {
            return "";
        }
        byte[] mac = HmacUtils.hmacSha256(key.getBytes(StandardCharsets.UTF_8),
            content.getBytes(StandardCharsets.UTF_8));
        return mac.length == 0 ? "" : SecurityHelper.encodeBase64(mac);
    }
}
