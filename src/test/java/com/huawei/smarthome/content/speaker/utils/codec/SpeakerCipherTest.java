/*
 * Tests the AES service and the text form of cipher data. Encryption with AES/CBC/PKCS5Padding
 * must match the JCE's own Cipher byte for byte and decrypt back, and a wrong key must raise
 * CipherServiceException. Bad modes, short IVs and empty keys must be refused before any cipher
 * runs. Cipher data must become five colon-separated Base64 fields and turn back, and malformed
 * text or a low key version must be refused.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;
import com.huawei.smarthome.content.speaker.utils.codec.utils.CipherDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SpeakerCipherTest {
    /**
     * The full transformation: algorithm, block mode and padding.
     */
    private static final String MODE = "AES/CBC/PKCS5Padding";

    /**
     * Returns an array of the given length with every byte set to value, used for fixed keys and
     * IVs.
     */
    private static byte[] filled(int length, int value) {
        byte[] bytes = new byte[length];
        java.util.Arrays.fill(bytes, (byte) value);
        return bytes;
    }

    /**
     * Encrypts one byte with the given parameters and requires a CipherServiceException whose
     * message lacks "security exception".
     */
    private static void assertRefused(byte[] key, String mode, byte[] iv) {
        try {
            new AesCipherService().encrypt(new byte[] {1}, key, mode, iv);
            fail(mode);
        } catch (CipherServiceException expected) {
            // refused by the parameter checks, before any cipher runs
            assertFalse(expected.getMessage(), expected.getMessage().contains("security exception"));
        }
    }

    @Test
    public void aesServiceEncryptsAsStandardCbcAndDecryptsBack() throws Exception {
        byte[] key = filled(16, 7);
        byte[] iv = filled(16, 3);
        byte[] plain = "play the evening list".getBytes(StandardCharsets.UTF_8);
        AesCipherService service = new AesCipherService();

        byte[] sealed = service.encrypt(plain, key, MODE, iv);
        // The JCE reference encrypts with the same key, IV and mode, so any header or other
        // padding in the service's output fails the comparison.
        Cipher reference = Cipher.getInstance(MODE);
        reference.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        assertArrayEquals(reference.doFinal(plain), sealed);
        assertArrayEquals(plain, service.decrypt(sealed, key, MODE, iv));
        try {
            service.decrypt(sealed, filled(16, 8), MODE, iv);
            fail();
        } catch (CipherServiceException expected) {
            // a wrong key is reported as a cipher failure
        }
    }

    @Test
    public void aesServiceRefusesOtherAlgorithmsShortIvsAndEmptyKeys() {
        assertRefused(filled(16, 7), "DES/CBC/PKCS5Padding", filled(16, 3));
        // An 8-byte IV is shorter than the 16-byte AES block.
        assertRefused(filled(16, 7), MODE, filled(8, 3));
        // A mode that names no padding scheme is refused too.
        assertRefused(filled(16, 7), "AES/CBC", filled(16, 3));
        assertRefused(new byte[0], MODE, filled(16, 3));
    }

    @Test
    public void cipherDataTravelsAsFiveBase64FieldsAndBadTextIsRefused() throws Exception {
        // Key suit id, version 101, mode, IV and cipher bytes, as the getters below read them
        // back.
        CipherData data = new CipherData("suit", 101, MODE, filled(16, 3), new byte[] {9, 8, 7});
        String text = CipherDataUtils.cipherDataToString(data);
        String[] parts = text.split(":");
        assertEquals(5, parts.length);
        // The second field is the version as decimal text, Base64 encoded without padding.
        assertEquals("101", new String(Base64.decode(parts[1], Base64.NO_PADDING), StandardCharsets.UTF_8));

        CipherData back = CipherDataUtils.stringToCipherData(text);
        assertEquals("suit", back.getKeySuitId());
        assertEquals(101, back.getKeySuitVersion());
        assertEquals(MODE, back.getCipherModeId());
        assertArrayEquals(filled(16, 3), back.getIvBytes());
        assertArrayEquals(new byte[] {9, 8, 7}, back.getCipherData());

        String word = Base64.encodeToString("x".getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
        // The first input drops the cipher bytes field; the second swaps the version for the
        // encoded word x.
        String[] bad = {parts[0] + ":" + parts[1] + ":" + parts[2] + ":" + parts[3],
            parts[0] + ":" + word + ":" + parts[2] + ":" + parts[3] + ":" + parts[4], ""};
        for (String each : bad) {
            try {
                CipherDataUtils.stringToCipherData(each);
                fail(each);
            } catch (CipherServiceException expected) {
                // wrong field count, a version that is no number, or nothing at all
            }
        }
        try {
            // Version 99 is refused while 101 is accepted, so the minimum lies between them.
            CipherDataUtils.cipherDataToString(new CipherData("suit", 99, MODE, filled(16, 3), new byte[] {1}));
            fail();
        } catch (CipherServiceException expected) {
            // versions below the minimum are not written
        }
    }
}
