package cafebabe;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the extras handed to older plugins, which read them as Base64 text (one line).
 */
public class EncodeUtil {
    public static String encode(String value) {
        return value == null ? "" : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
