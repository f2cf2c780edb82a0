/*
 * Checks two HiLinkIdParser helpers. The first is the PIN derivation, compared with the JDK's
 * PBKDF2WithHmacSHA256. The second is parseBlob, which reads one type-length-data entry at the
 * offset held in an AtomicInteger and moves that offset past it. Entries whose length runs past
 * the array, or is negative, are refused with AssetUnknownException.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetUnknownException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiLinkIdBlobTest {
    @Test
    public void thePinDerivationIsStandardPbkdf2WithHmacSha256() throws Exception {
        byte[] salt = "salt-0123".getBytes(StandardCharsets.UTF_8);

        byte[] derived = HiLinkIdBlob.HiLinkIdParser.pbkdf2WithHmacSha256("12345678", salt);

        // The JDK result at 10000 iterations and 256 output bits is the reference, so this pins
        // both parameters.
        byte[] expected = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(new PBEKeySpec("12345678".toCharArray(), salt, 10000, 256)).getEncoded();
        assertArrayEquals(expected, derived);
    }

    @Test
    public void blobsAreReadAsTypeThenLittleEndianLengthThenDataAndShortOnesAreRefused() throws Exception {
        // Each entry is four type bytes, a four-byte little-endian length, then the data. 2,0,0,0
        // is a length of 2, so the first entry ends at 4+4+2 = 10, and the second, of length 1,
        // ends at 10+4+4+1 = 19.
        byte[] blob = {9, 9, 9, 9, 2, 0, 0, 0, 0x11, 0x22, 7, 7, 7, 7, 1, 0, 0, 0, 0x33};
        AtomicInteger read = new AtomicInteger(0);

        assertArrayEquals(new byte[] {0x11, 0x22}, HiLinkIdBlob.HiLinkIdParser.parseBlob(blob, read));
        assertEquals(10, read.get());
        assertArrayEquals(new byte[] {0x33}, HiLinkIdBlob.HiLinkIdParser.parseBlob(blob, read));
        assertEquals(19, read.get());

        // The length field says 5, but only one data byte follows.
        byte[] truncated = {9, 9, 9, 9, 5, 0, 0, 0, 0x11};
        try {
            HiLinkIdBlob.HiLinkIdParser.parseBlob(truncated, new AtomicInteger(0));
            fail("a blob shorter than its length field was accepted");
        } catch (AssetUnknownException expected) {
            // expected
        }
    }

    @Test
    public void aBlobWithANegativeLengthFieldIsRefusedAsAnAssetError() {
        // Four 0xff bytes, read little-endian as a signed int, give -1.
        byte[] blob = {9, 9, 9, 9, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x11};
        try {
            HiLinkIdBlob.HiLinkIdParser.parseBlob(blob, new AtomicInteger(0));
            fail("a blob with a negative length field was accepted");
        } catch (AssetUnknownException expected) {
            // expected
        }
    }
}
