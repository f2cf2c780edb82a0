/*
 * Checks that AES input strings are non-empty even-length hex, use a listed CBC transformation,
 * and meet key-length and NoPadding block-size limits.
 */
package cafebabe;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class AesParamChecker {
    public static final ArrayList<String> supportedTransformations = new ArrayList<>(Arrays.asList("AES/CBC/PKCS7Padding", "AES/CBC/NoPadding"));

    public static boolean isValidAesParams(String data, String key, String iv, String transformation) {

        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv))
            return false;

        if (!supportedTransformations.contains(transformation)) {
            return false;
        }

        // Without padding, data must fill whole cipher blocks: 32 hex characters encode 16 bytes,
        // so 64 characters pass and 40 fail.
        if ("AES/CBC/NoPadding".equals(transformation) && (data.length() % 32 != 0)) {
            return false;
        }

        // At least 32 hex characters, meaning a key of 16 bytes or more.
        if (key.length() < 32) {
            return false;
        }
        if (data.length() % 2 != 0) {
            return false;
        }

        if (key.length() % 2 != 0) {
            return false;
        }
        if (iv.length() % 2 != 0) {
            return false;
        }
        return data.matches("^[A-Fa-f0-9]+$") && key.matches("^[A-Fa-f0-9]+$") && iv.matches("^[A-Fa-f0-9]+$");
    }
}
