package com.huawei.smarthome.content.speaker.utils.codec.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CipherDataUtilsTest {
    private static void assertRejected(String cipherText) {
        try {
            CipherDataUtils.stringToCipherData(cipherText);
            fail("accepted " + cipherText);
        } catch (CipherServiceException expected) {
            // expected
        }
    }

    @Test
    public void aCipherDataSurvivesTheTripThroughItsColonJoinedText() throws Exception {
        byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};
        byte[] content = "payload".getBytes(StandardCharsets.UTF_8);
        String text = CipherDataUtils.cipherDataToString(new CipherData("suitA", 101, "AES/GCM", iv, content));

        assertEquals(5, text.split(":").length);
        CipherData back = CipherDataUtils.stringToCipherData(text);
        assertEquals("suitA", back.getKeySuitId());
        assertEquals(101, back.getKeySuitVersion());
        assertEquals("AES/GCM", back.getCipherModeId());
        assertArrayEquals(iv, back.getIvBytes());
        assertArrayEquals(content, back.getCipherData());
    }

    @Test
    public void malformedTextAndTooOldVersionsAreRefused() throws Exception {
        String good = CipherDataUtils.cipherDataToString(new CipherData("s", 100, "m", new byte[] {9}, new byte[] {7}));
        String[] parts = good.split(":");
        assertRejected(good + ":" + parts[4]);
        assertRejected(parts[0] + ":" + parts[1] + ":" + parts[2] + ":" + parts[3] + ":");
        assertRejected(parts[0] + "::" + parts[2] + ":" + parts[3] + ":" + parts[4]);
        String notANumber = CipherDataUtils.encode("v1");
        assertRejected(parts[0] + ":" + notANumber + ":" + parts[2] + ":" + parts[3] + ":" + parts[4]);
        try {
            CipherDataUtils.cipherDataToString(new CipherData("s", 99, "m", new byte[] {9}, new byte[] {7}));
            fail("version 99 accepted");
        } catch (CipherServiceException expected) {
            // below MIN_KEY_SUIT_VERSION
        }
    }
}
