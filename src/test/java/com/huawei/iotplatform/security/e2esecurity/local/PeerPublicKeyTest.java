/*
 * Checks PeerPublicKey's round trip through bytes. toBytes(false) keeps all ids and writes byte
 * ids as lowercase hex, for example "0aff", and toBytes(true) leaves localId out. fromBytes(data,
 * true) fills a missing localId from ownerId, while fromBytes(data, false) returns null for such
 * data.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.common.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PeerPublicKeyTest {
    /**
     * Every field differs, and the bytes include 0x80 and 0xff, so a signed-byte or hex mistake
     * shows in the assertions.
     */
    private static PeerPublicKey key() {
        return new PeerPublicKey.Builder().setOwnerId(new byte[] {0x0a, (byte) 0xff}).setLocalId(new byte[] {0x11})
            .setAuthId(new byte[] {0x22, 0x33}).setPublicKey(new byte[] {1, 2, 3, (byte) 0x80})
            .setKeyType(new byte[] {0}).build();
    }

    @Test
    public void aStoredPeerKeyIsReadBackWithAllItsIds() {
        PeerPublicKey stored = PeerPublicKey.fromBytes(key().toBytes(false), false);
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, stored.getOwnerId());
        assertArrayEquals(new byte[] {0x11}, stored.getLocalId());
        assertArrayEquals(new byte[] {0x22, 0x33}, stored.getAuthId());
        assertArrayEquals(new byte[] {1, 2, 3, (byte) 0x80}, stored.getPublicKey());
    }

    @Test
    public void aKeyWithoutLocalIdTakesTheOwnerAsLocalIdAndIsRefusedOtherwise() {
        byte[] shared = key().toBytes(true);
        assertFalse(CommonUtil.bytesToString(shared).contains("localId"));
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, PeerPublicKey.fromBytes(shared, true).getLocalId());
        // The stored form requires localId, so reading shared bytes that way gives null;
        // unparsable text also gives null.
        assertNull(PeerPublicKey.fromBytes(shared, false));
        assertNull(PeerPublicKey.fromBytes(CommonUtil.stringToBytes("not json"), true));
        assertTrue(CommonUtil.bytesToString(key().toBytes(false)).contains("\"ownerId\":\"0aff\""));
    }
}
