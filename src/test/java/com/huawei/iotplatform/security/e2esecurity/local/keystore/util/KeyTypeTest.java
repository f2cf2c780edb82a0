/*
 * Checks that KeyType.getKeyTypeByMode undoes getMode for every constant, that byte 4 gives
 * SYMMETRIC_KEY_256_BITS, and that bytes 0, 6 and 0x82 are refused with IotKeyStoreException.
 */
package com.huawei.iotplatform.security.e2esecurity.local.keystore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;

import org.junit.Test;

public class KeyTypeTest {
    @Test
    public void everyStoredModeByteLeadsBackToItsKeyTypeAndOtherBytesAreRefused() throws Exception {
        for (KeyType type : KeyType.values()) {
            assertEquals(type, KeyType.getKeyTypeByMode(type.getMode()));
        }
        assertEquals(KeyType.SYMMETRIC_KEY_256_BITS, KeyType.getKeyTypeByMode((byte) 4));
        // (byte) 0x82 is -126 in Java, so a negative byte is among the refused modes.
        for (byte bad : new byte[] {0, 6, (byte) 0x82}) {
            try {
                KeyType.getKeyTypeByMode(bad);
                fail("mode " + bad + " was accepted");
            } catch (IotKeyStoreException expected) {
                // expected
            }
        }
    }
}
