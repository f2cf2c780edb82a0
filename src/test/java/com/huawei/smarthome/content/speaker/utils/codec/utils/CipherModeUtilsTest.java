/*
 * Checks that CipherModeUtils splits a transformation string on slashes into algorithm, work mode
 * and padding. Each getter throws CipherServiceException for a null string, an empty part or a
 * fourth part.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;

import org.junit.Test;

public class CipherModeUtilsTest {
    /**
     * Lets one refusal helper call any of the three getters through a method reference, since each
     * throws the checked CipherServiceException.
     */
    private interface Part {
        String of(String mode) throws CipherServiceException;
    }

    private static void assertRefused(Part part, String mode) {
        try {
            part.of(mode);
            fail(mode);
        } catch (CipherServiceException expected) {
            // a mode is exactly "algorithm/workMode/padding" with no empty part
        }
    }

    @Test
    public void aModeSplitsIntoAlgorithmWorkModeAndPaddingAndOtherShapesAreRefused()
        throws CipherServiceException {
        String mode = "AES/GCM/NoPadding";
        assertArrayEquals(new String[] {"AES", "GCM", "NoPadding"}, CipherModeUtils.splitCipherMode(mode));
        assertEquals("AES", CipherModeUtils.getAlgorithm(mode));
        assertEquals("GCM", CipherModeUtils.getWorkMode(mode));
        assertEquals("NoPadding", CipherModeUtils.getPaddingMode(mode));

        // Each malformed shape goes to the getter for the part it breaks; a trailing empty part
        // and an extra fourth part are both refused.
        assertRefused(CipherModeUtils::getAlgorithm, "/CBC/PKCS5Padding");
        assertRefused(CipherModeUtils::getWorkMode, "AES//PKCS5Padding");
        assertRefused(CipherModeUtils::getPaddingMode, "AES/CBC/");
        assertRefused(CipherModeUtils::getPaddingMode, "AES/CBC/PKCS5Padding/x");
        assertRefused(CipherModeUtils::getAlgorithm, null);
    }
}
