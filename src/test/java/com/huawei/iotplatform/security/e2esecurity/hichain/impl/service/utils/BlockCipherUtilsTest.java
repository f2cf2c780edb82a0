/*
 * Checks the BlockCipherUtils AES-GCM helpers. Sealed output is 28 bytes longer than its input and
 * opens only with the same key and AAD. Empty input, a bare 12-byte input, a changed byte or a
 * wrong AAD all give an empty array instead of an exception.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BlockCipherUtilsTest {
    private static final byte[] KEY = new byte[32];

    private static final byte[] AAD = "session-1".getBytes(StandardCharsets.UTF_8);

    @Test
    public void dataSealedWithAnAadOpensOnlyWithTheSameAad() {
        byte[] plain = "0123456789".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = BlockCipherUtils.encryptAesGcm(plain, KEY, AAD);

        // Ten input bytes give 38 sealed bytes: 12 plus 16 bytes of overhead, matching a GCM nonce
        // and tag.
        assertEquals(12 + 10 + 16, sealed.length);
        assertArrayEquals(plain, BlockCipherUtils.decryptAesGcm(sealed, KEY, AAD));
        // A null AAD differs from the one used to seal, so opening fails.
        assertEquals(0, BlockCipherUtils.decryptAesGcm(sealed, KEY, null).length);
        assertEquals(0, BlockCipherUtils.decryptAesGcm(sealed, new byte[32], "other".getBytes(StandardCharsets.UTF_8)).length);
    }

    @Test
    public void emptyOrHeaderOnlyInputGivesEmptyOutput() {
        assertEquals(0, BlockCipherUtils.encryptAesGcm(new byte[0], KEY, AAD).length);
        // Twelve bytes is only the overhead size with nothing after it, so there is nothing to
        // open.
        assertEquals(0, BlockCipherUtils.decryptAesGcm(new byte[12], KEY, AAD).length);
        byte[] sealed = BlockCipherUtils.encryptAesGcm(new byte[] {1}, KEY, null);
        // Changing a single byte, here at offset 5, must make decryption fail.
        sealed[5] ^= 1;
        assertEquals(0, BlockCipherUtils.decryptAesGcm(sealed, KEY, null).length);
    }
}
