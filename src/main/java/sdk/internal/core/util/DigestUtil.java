/*
 * Hashes the UTF-8 bytes of the text with SHA-256 and writes each of the 32 digest bytes as two
 * hex digits.
 */
package sdk.internal.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a text as 64 lower-case hex digits.
 */
public final class DigestUtil {
    private DigestUtil() {
    }

    public static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads to two digits and prints a negative byte by its low eight bits: -1
                // becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
