/*
 * Tests Cipher's AES round trip and its refusals. A sealed message is one version byte, a 12-byte
 * IV, then the encrypted body followed by a 16-byte tag. Decryption refuses a foreign version, a
 * changed tag, a too-short input or a null key, each with its own CipherException message, which
 * failure() returns.
 */
package com.huawei.iotplatform.security.common.crypto;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.common.crypto.exception.CipherException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CipherTest {
    private static final byte[] KEY = new byte[16];

    /**
     * Runs a decrypt that must throw and returns the exception's message; fail throws
     * AssertionError, so the null return only satisfies the compiler.
     */
    private static String failure(byte[] message, byte[] key) {
        try {
            Cipher.aesDecrypt(message, key);
            fail("decrypt accepted bad input");
            return null;
        } catch (CipherException e) {
            return e.getMessage();
        }
    }

    @Test
    public void aMessageEncryptsToVersionIvAndTaggedBodyAndDecryptsBack() throws Exception {
        byte[] plain = "0123456789".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = Cipher.aesEncrypt(plain, KEY);

        // 1 version byte + 12 IV bytes + 10 body bytes (as long as the plain text) + 16 tag bytes
        // = 39.
        assertEquals(1 + 12 + 10 + 16, sealed.length);
        assertEquals(0, sealed[0]);
        assertArrayEquals(plain, Cipher.aesDecrypt(sealed, KEY));
        // every message gets a fresh IV: the same text sealed twice must not repeat it
        byte[] again = Cipher.aesEncrypt(plain, KEY);
        // Bytes 1 to 12 hold the IV in both outputs.
        assertFalse(java.util.Arrays.equals(java.util.Arrays.copyOfRange(sealed, 1, 13),
            java.util.Arrays.copyOfRange(again, 1, 13)));
    }

    @Test
    public void aWrongVersionATamperedBodyOrAShortMessageIsRefused() throws Exception {
        byte[] sealed = Cipher.aesEncrypt("secret".getBytes(StandardCharsets.UTF_8), KEY);

        byte[] otherVersion = sealed.clone();
        otherVersion[0] = 1;
        assertEquals("VersionNotSupported", failure(otherVersion, KEY));
        byte[] tampered = sealed.clone();
        // Flipping one bit of the last byte changes the tag, so authentication fails.
        tampered[tampered.length - 1] ^= 1;
        assertEquals("BadPaddingException", failure(tampered, KEY));
        // 13 bytes cover only the version and IV, with no room for a tag.
        assertEquals("EncryptInputMessageWrong", failure(new byte[13], KEY));
        assertEquals("KeyIsNull", failure(sealed, null));
    }
}
