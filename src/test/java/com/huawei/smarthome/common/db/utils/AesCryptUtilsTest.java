/*
 * Tests AesCryptUtils' string encryption under its two static key slots, sKeys and sSnKeys. The
 * first test installs random keys and checks the output shape, that each call draws a new salt and
 * rand, and that values round-trip through both String and char[] decryption. It also checks that
 * ciphertext from the SN slot does not decrypt under the main slot. The second test covers
 * failures: with no key, or with a truncated or non-hex body, the results are empty. aesEncrypt
 * and aesDecrypt answer null for empty or null input, while aesDecryptToChars answers an empty
 * array. The @After hook calls cleanKey so no key carries into the next test.
 */
package com.huawei.smarthome.common.db.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AesCryptUtilsTest {
    @After
    public void forgetKeys() {
        AesCryptUtils.cleanKey();
    }

    @Test
    public void aValueEncryptedUnderAKeySlotDecryptsBackOnlyFromThatSlot() {
        byte[] key = new byte[32];
        byte[] snKey = new byte[32];
        new SecureRandom().nextBytes(key);
        new SecureRandom().nextBytes(snKey);
        AesCryptUtils.sKeys = key;
        AesCryptUtils.sSnKeys = snKey;
        // The body is padded to whole 16-byte blocks. At 38 characters this text rounds up to 48
        // bytes, which is the 96 hex digits the pattern expects.
        String plain = "{\"phone\":\"138 0000 0000\",\"nick\":\"Zoë\"}";

        String first = AesCryptUtils.aesEncrypt(plain);
        String second = AesCryptUtils.aesEncrypt(plain);
        // hex salt (32) + hex rand (32) + upper-case hex cipher body of three AES blocks
        assertTrue(first, first.matches("[0-9A-F]{64}[0-9A-F]{96}"));
        // The first 64 hex digits (salt and rand) differ between two encryptions of the same text,
        // so equal plain values are not stored as equal strings.
        assertNotEquals(first.substring(0, 64), second.substring(0, 64));
        assertEquals(plain, AesCryptUtils.aesDecrypt(first));
        assertEquals(plain, AesCryptUtils.aesDecrypt(second));

        char[] chars = AesCryptUtils.aesDecryptToChars(first);
        // Only the leading getDecodeCharArrayLength chars are read, the length the last decode
        // recorded, rather than the whole returned array.
        assertEquals(plain, new String(chars, 0, AesCryptUtils.getDecodeCharArrayLength()));
        AesCryptUtils.clearCharArrayData(chars);
        // clearCharArrayData overwrites the array in place. Comparing it with a new char array of
        // the same length shows that every element is now zero.
        assertArrayEquals(new char[chars.length], chars);

        String forSn = AesCryptUtils.aesEncryptForSn("SN2101ABC");
        assertEquals("SN2101ABC", AesCryptUtils.aesDecryptForSn(forSn));
        // Decrypting the SN-slot output with the main-slot key does not give the plain text back,
        // so the two slots hold separate keys.
        assertNotEquals("SN2101ABC", AesCryptUtils.aesDecrypt(forSn));
    }

    @Test
    public void failuresAnswerEmptyAndEmptyInputAnswersNull() {
        // No key is stored and the white-box fallback answers none: loading the key fails.
        assertEquals("", AesCryptUtils.aesEncrypt("secret"));
        assertEquals("", AesCryptUtils.aesEncryptForSn("SN2101ABC"));
        // A well-formed stored value: 64 hex digits of salt and rand followed by a 16-hex-digit
        // (8-byte) body, which is shorter than one AES block.
        String stored = "00112233445566778899AABBCCDDEEFF00112233445566778899AABBCCDDEEFF0011223344556677";
        assertEquals("", AesCryptUtils.aesDecrypt(stored));
        assertEquals("", AesCryptUtils.aesDecryptForSn(stored));
        assertEquals(0, AesCryptUtils.aesDecryptToChars(stored).length);
        // A failed key load leaves sKeys null or empty; it does not fill in a key.
        assertTrue(AesCryptUtils.sKeys == null || AesCryptUtils.sKeys.length == 0);

        // Empty input returns null before any key is needed.
        assertNull(AesCryptUtils.aesEncrypt(""));
        assertNull(AesCryptUtils.aesDecrypt(null));
        // salt and rand without a body
        assertEquals("", AesCryptUtils.aesDecrypt(stored.substring(0, 64)));
        assertEquals(0, AesCryptUtils.aesDecryptToChars(null).length);

        byte[] key = new byte[32];
        // A fixed key is enough here, because only the shape of the stored string matters to the
        // cases below.
        Arrays.fill(key, (byte) 7);
        AesCryptUtils.sKeys = key;
        String sealed = AesCryptUtils.aesEncrypt("secret");
        // a body cut short of a whole block, and one that is not hex
        assertEquals("", AesCryptUtils.aesDecrypt(sealed.substring(0, sealed.length() - 2)));
        assertEquals("", AesCryptUtils.aesDecrypt(sealed.substring(0, 64) + "ZZ"));
        assertEquals(0, AesCryptUtils.aesDecryptToChars(sealed.substring(0, 64) + "ZZ").length);
        // After the failed char decode, the recorded length is zero.
        assertEquals(0, AesCryptUtils.getDecodeCharArrayLength());
    }
}
