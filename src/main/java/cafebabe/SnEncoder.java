package cafebabe;

import android.text.TextUtils;

/**
 * Encodes a serial number or user id before it is reported, so the raw value is never sent.
 */
public class SnEncoder {
    /**
     * The SHA-256 hex of the value; an empty value has no encoded form and gives null.
     */
    public static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return SecurityHelper.sha256Hex(value);
    }
}
