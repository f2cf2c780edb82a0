/*
 * Checks which parameter sets AesParamChecker.isValidAesParams accepts: hex text, a 32-hex-digit
 * key, a non-empty IV and a supported CBC mode.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AesParamCheckerTest {
    private static final String KEY = "00112233445566778899aabbccddeeff";

    private static final String IV = "0102030405060708090A0B0C0D0E0F10";

    @Test
    public void pageCipherRequestsNeedHexTextAFullKeyAndASupportedMode() {
        // PKCS7Padding takes the 4-digit text abcd, while NoPadding accepts the 32-digit text (16
        // bytes) but rejects abcd (2 bytes).
        assertTrue(AesParamChecker.isValidAesParams("abcd", KEY, IV, "AES/CBC/PKCS7Padding"));
        assertTrue(AesParamChecker.isValidAesParams(KEY, KEY, IV, "AES/CBC/NoPadding"));

        assertFalse(AesParamChecker.isValidAesParams("abcd", KEY, IV, "AES/CBC/NoPadding"));
        // Rejected in turn: ECB mode, a key two digits short, odd-length text, non-hex digits and
        // an empty IV.
        assertFalse(AesParamChecker.isValidAesParams("abcd", KEY, IV, "AES/ECB/PKCS7Padding"));
        assertFalse(AesParamChecker.isValidAesParams("abcd", KEY.substring(2), IV, "AES/CBC/PKCS7Padding"));
        assertFalse(AesParamChecker.isValidAesParams("abc", KEY, IV, "AES/CBC/PKCS7Padding"));
        assertFalse(AesParamChecker.isValidAesParams("zz", KEY, IV, "AES/CBC/PKCS7Padding"));
        assertFalse(AesParamChecker.isValidAesParams("abcd", KEY, "", "AES/CBC/PKCS7Padding"));
    }
}
