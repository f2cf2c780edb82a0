/*
 * Covers how HiLinkIdBlob reads identity records through KeyStoreStandIn, which is installed
 * before and removed after every test. Records are written with save under the auth id plus a
 * suffix. A full record yields the key version from its first four bytes, the public and private
 * keys, and a DEK and KEK. The DEK and KEK are checked against HMAC-SHA256 of two labels keyed
 * with the private key. Absent records raise AssetNotFoundException and short ones
 * AssetUnknownException, for both the plain and the temporary loaders. The import header parser is
 * tested directly on a hand-built header and on a truncated copy.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import com.huawei.smarthome.SmartHomeApp;
import static com.huawei.iotplatform.security.e2esecurity.local.KeyStoreStandIn.filled;
import static com.huawei.iotplatform.security.e2esecurity.local.KeyStoreStandIn.save;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetNotFoundException;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetUnknownException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiLinkIdBlobStoreTest {
    /**
     * 32 and 64 bytes are the record sizes the loader accepts. The short-record test uses a
     * 63-byte private key to fall one byte short.
     */
    private static final byte[] PUBLIC_KEY = filled(32, 0x11);

    private static final byte[] PRIVATE_KEY = filled(64, 0x22);

    /**
     * ISO-8859-1 maps each char to exactly one byte, so ASCII ids become the same bytes the loader
     * is given.
     */
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Computes the expected DEK or KEK with the JDK's HmacSHA256, independently of the code under
     * test.
     */
    private static byte[] hmac(byte[] key, String label) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(label.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the class of whatever the load throws. If the load returns normally, fail throws an
     * AssertionError, which is an Error rather than an Exception, so it escapes the catch and
     * fails the test.
     */
    private static Class<?> failure(Callable<?> load) {
        try {
            load.call();
            fail("loaded");
            return null;
        } catch (Exception e) {
            return e.getClass();
        }
    }

    @Before
    public void setUp() {
        KeyStoreStandIn.install();
    }

    @After
    public void tearDown() {
        KeyStoreStandIn.uninstall();
    }

    @Test
    public void aStoredIdIsReadAsVersionPublicAndPrivateKeyAndGivesDistinctHmacDerivedDekAndKek() throws Exception {
        // The record key is the auth id followed by hilink_id. Its fields are the version bytes
        // {0,0,1,2}, the public key, the private key and two extra bytes.
        save("owner-1hilink_id", new byte[] {0, 0, 1, 2}, PUBLIC_KEY, PRIVATE_KEY, new byte[] {9, 9});

        HiLinkIdBlob blob = HiLinkIdBlob.loadHiLinkId(bytes("owner-1"));

        // Read big-endian, {0, 0, 1, 2} is 0x0102, which is 258.
        assertEquals(0x0102, blob.getPrimaryKeyVersion());
        assertArrayEquals(bytes("owner-1"), blob.getAuthId());
        assertArrayEquals(PUBLIC_KEY, blob.getPublicKey());
        assertArrayEquals(PRIVATE_KEY, blob.getPrivateKey());
        assertArrayEquals(hmac(PRIVATE_KEY, "hichain_data_enc_key"), blob.getDek());
        assertArrayEquals(hmac(PRIVATE_KEY, "hichain_key_enc_key"), blob.getKek());
    }

    @Test
    public void missingRecordsAreNotFoundAndShortOnesAreUnknownErrors() throws Exception {
        // A normal record whose private key is one byte short.
        save("shorthilink_id", new byte[] {0, 0, 0, 1}, PUBLIC_KEY, filled(63, 0x22));
        // The temporary loader reads the value under id plus temp_auth_id_suffix, here "ab", then
        // looks up id, that value and hilink_id. So no-record stops at the second lookup, and
        // short-tmp finds a record one byte short.
        save("no-recordtemp_auth_id_suffix", bytes("ab"));
        save("short-tmptemp_auth_id_suffix", bytes("ab"));
        save("short-tmpabhilink_id", PUBLIC_KEY, filled(63, 0x22));

        assertEquals(AssetNotFoundException.class, failure(() -> HiLinkIdBlob.loadHiLinkId(bytes("absent"))));
        assertEquals(AssetUnknownException.class, failure(() -> HiLinkIdBlob.loadHiLinkId(bytes("short"))));
        assertEquals(AssetNotFoundException.class, failure(() -> HiLinkIdBlob.loadTempHiLinkId(bytes("absent"))));
        assertEquals(AssetNotFoundException.class, failure(() -> HiLinkIdBlob.loadTempHiLinkId(bytes("no-record"))));
        assertEquals(AssetUnknownException.class, failure(() -> HiLinkIdBlob.loadTempHiLinkId(bytes("short-tmp"))));
    }

    @Test
    public void theImportHeaderIsVersionThenLengthPrefixedFieldsAndATruncatedImportIsRefused() throws Exception {
        // version 3, two skipped bytes, auth id "AB", then two length-prefixed fields that are skipped
        byte[] header = {0, 0, 0, 3, 0x7f, 0x7f, 2, 'A', 'B', 1, 7, 2, 8, 8};
        HiLinkIdBlob blob = new HiLinkIdBlob();
        AtomicInteger read = new AtomicInteger(0);

        // read counts the bytes consumed. It must end at the header's 14 bytes, so every field is
        // used.
        HiLinkIdBlob.HiLinkIdParser.parseHiLinkIdExtension(blob, read, header);

        assertEquals(3, blob.getPrimaryKeyVersion());
        assertArrayEquals(bytes("AB"), blob.getAuthId());
        assertEquals(header.length, read.get());
        // Eight bytes stop inside the auth id: its length byte 2 needs bytes at offsets 7 and 8,
        // but only offset 7 is present.
        byte[] cut = Arrays.copyOf(header, 8);
        assertEquals(AssetUnknownException.class, failure(() -> {
            HiLinkIdBlob.HiLinkIdParser.parseHiLinkIdExtension(new HiLinkIdBlob(), new AtomicInteger(0), cut);
            return null;
        }));
        // a header without the salt, ciphertext, iv and tag blobs is refused before any decryption
        assertEquals(AssetUnknownException.class, failure(() -> HiLinkIdBlob.importHiLinkId(header, "12345678")));
    }
}
