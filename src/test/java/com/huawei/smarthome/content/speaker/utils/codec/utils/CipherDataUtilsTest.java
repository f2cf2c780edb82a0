/*
 * Checks that CipherDataUtils refuses bad input with a CipherServiceException whose message names
 * the fault. When writing, it refuses null cipher data or any empty field. When reading, it
 * refuses text whose colon-separated segments are empty, too few or not valid Base64. The read
 * tests start from a real write of a valid CipherData, split it on colons, then blank or replace
 * one segment at a time. Every other segment therefore stays valid, and only the field under test
 * can cause the refusal.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CipherDataUtilsTest {
    /**
     * Non-empty iv and content, so that in each write case only the one field under test is empty.
     */
    private static final byte[] IV = {1, 2, 3, 4};

    private static final byte[] CONTENT = {9};

    /**
     * Passes only if the write throws CipherServiceException with reason in its message; a normal
     * return reaches fail, whose AssertionError is not caught by this catch.
     */
    private static void assertWriteRefused(CipherData data, String reason) {
        try {
            CipherDataUtils.cipherDataToString(data);
            fail(reason);
        } catch (CipherServiceException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(reason));
        }
    }

    /**
     * The read-side twin of assertWriteRefused: it fails on a normal return and matches the
     * message text.
     */
    private static void assertReadRefused(String text, String reason) {
        try {
            CipherDataUtils.stringToCipherData(text);
            fail(reason);
        } catch (CipherServiceException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(reason));
        }
    }

    @Test
    public void eachMissingFieldIsNamedBeforeAnythingIsWritten() {
        assertWriteRefused(null, "cipherData is null");
        assertWriteRefused(new CipherData("", 100, "AES", IV, CONTENT), "keySuit is empty");
        assertWriteRefused(new CipherData("suit", 100, "", IV, CONTENT), "algorithmId is empty");
        assertWriteRefused(new CipherData("suit", 100, "AES", new byte[0], CONTENT), "ivBytes is empty");
        assertWriteRefused(new CipherData("suit", 100, "AES", IV, new byte[0]), "content is empty");
    }

    @Test
    public void anEmptyOrUndecodableSegmentIsNamedByItsPosition() throws Exception {
        // A valid write gives five segments: parts[0] to parts[3] are keySuitId, keySuitVersion,
        // algorithmId and iv, as the refusal messages below name them, and parts[4] carries the
        // content.
        String[] parts = CipherDataUtils.cipherDataToString(new CipherData("suit", 100, "AES", IV, CONTENT)).split(":");
        assertReadRefused(":" + parts[1] + ":" + parts[2] + ":" + parts[3] + ":" + parts[4], "keySuitId is empty");
        assertReadRefused(parts[0] + "::" + parts[2] + ":" + parts[3] + ":" + parts[4], "keySuitVersion is empty");
        assertReadRefused(parts[0] + ":" + parts[1] + "::" + parts[3] + ":" + parts[4], "algorithmId is empty");
        assertReadRefused(parts[0] + ":" + parts[1] + ":" + parts[2] + "::" + parts[4], "ivBytes is empty");
        // a trailing separator is dropped by split, so the text counts as four fields
        assertReadRefused(parts[0] + ":" + parts[1] + ":" + parts[2] + ":" + parts[3] + ":", "length error");
        // a field holding only a line break decodes to no bytes at all
        assertReadRefused(parts[0] + ":" + parts[1] + ":" + parts[2] + ":\n:" + parts[4], "decodeString is empty");
    }

    @Test
    public void aSegmentThatIsNoBase64IsRefusedAsACipherError() throws Exception {
        String[] parts = CipherDataUtils.cipherDataToString(new CipherData("suit", 100, "AES", IV, CONTENT)).split(":");
        // A lone = as the content segment cannot be decoded as Base64, and the refusal must still
        // come as CipherServiceException carrying bad base64.
        assertReadRefused(parts[0] + ":" + parts[1] + ":" + parts[2] + ":" + parts[3] + ":=", "bad base64");
    }
}
