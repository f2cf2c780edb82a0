/*
 * Pins down how IdentityInfo turns an id string into the bytes used for key agreement and when an
 * identity counts as valid. Device ids and ids of unknown type come back as their UTF-8 bytes, and
 * plain user ids come back as their SHA-256 digest. User ids made of hex text behave differently,
 * as the length checks show. The tests run under Robolectric with SmartHomeApp as the application.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IdentityInfoTest {
    /**
     * Joins text the given number of times; zero or a negative count gives an empty string because
     * the loop body never runs.
     */
    private static String repeat(String text, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(text);
        }
        return builder.toString();
    }

    @Test
    public void eachKindOfIdentityIsEncodedAsTheKeyAgreementExpects() throws Exception {
        assertArrayEquals("dev-001".getBytes(StandardCharsets.UTF_8),
            new IdentityInfo("dev-001", IdentityType.DEVICE).getAuthIdBytes());

        byte[] hashed = MessageDigest.getInstance("SHA-256").digest("user-42".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(hashed, new IdentityInfo("user-42", IdentityType.USER).getAuthIdBytes());

        // 64 hex characters ("0aff" 16 times) come back as 32 decoded bytes, so the last byte is
        // 0xff.
        byte[] hiLinkId = new IdentityInfo(repeat("0aff", 16), IdentityType.USER).getAuthIdBytes();
        assertEquals(32, hiLinkId.length);
        assertEquals((byte) 0xff, hiLinkId[31]);
        // 128 hex characters give 64 bytes, but 68 characters give 32 bytes rather than 34.
        assertEquals(64, new IdentityInfo(repeat("0aff", 32), IdentityType.USER).getAuthIdBytes().length);
        assertEquals(32, new IdentityInfo(repeat("0aff", 17), IdentityType.USER).getAuthIdBytes().length);

        assertArrayEquals("x".getBytes(StandardCharsets.UTF_8),
            new IdentityInfo("x", IdentityType.UNKNOWN).getAuthIdBytes());
        // An empty user id gives an empty array, not the digest of no input.
        assertEquals(0, new IdentityInfo("", IdentityType.USER).getAuthIdBytes().length);
    }

    @Test
    public void anIdentityNeedsAnIdAndATypeToBeUsed() {
        assertTrue(IdentityInfo.isValid(new IdentityInfo("dev-001", IdentityType.DEVICE)));
        assertFalse(IdentityInfo.isValid(new IdentityInfo("", IdentityType.DEVICE)));
        // A null type makes the identity invalid, yields no bytes and reports the UNKNOWN value.
        IdentityInfo untyped = new IdentityInfo("dev-001", null);
        assertFalse(IdentityInfo.isValid(untyped));
        assertEquals(0, untyped.getAuthIdBytes().length);
        assertEquals(IdentityType.UNKNOWN.getValue(), untyped.getIdentityTypeValue());
        assertFalse(IdentityInfo.isValid(null));
        // fromValue maps the value from getIdentityTypeValue back to USER.
        assertEquals(IdentityType.USER, IdentityType.fromValue(new IdentityInfo("u", IdentityType.USER)
            .getIdentityTypeValue()));
    }
}
