package sdk.internal.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The codec of cached values and of scanned device codes: Base64 text.
 */
public final class CacheCodec {
    private CacheCodec() {
    }

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static byte[] decode(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }
}
