package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyVersionConfigTest {
    @Test
    public void bothSidesAgreeOnASupportedVersionAndNameWhoseKeysAreTooOld() {
        assertEquals(1, KeyVersionConfig.agreeClientVersion(1));
        assertEquals(0, KeyVersionConfig.agreeClientVersion(0));
        assertEquals(KeyVersionConfig.PEER_EXPIRED, KeyVersionConfig.agreeClientVersion(-5));
        assertEquals(KeyVersionConfig.LOCAL_EXPIRED, KeyVersionConfig.agreeClientVersion(2));

        // the server's verdict is mirrored: what is expired locally there is the peer here
        assertEquals(KeyVersionConfig.PEER_EXPIRED, KeyVersionConfig.agreeServerVersion(KeyVersionConfig.LOCAL_EXPIRED));
        assertEquals(KeyVersionConfig.LOCAL_EXPIRED, KeyVersionConfig.agreeServerVersion(KeyVersionConfig.PEER_EXPIRED));
        assertEquals(KeyVersionConfig.LOCAL_EXPIRED, KeyVersionConfig.agreeServerVersion(3));
        assertEquals(KeyVersionConfig.PEER_EXPIRED, KeyVersionConfig.agreeServerVersion(-5));
        assertEquals(1, KeyVersionConfig.agreeServerVersion(1));

        assertTrue(KeyVersionConfig.isValidVersion(0));
        assertFalse(KeyVersionConfig.isValidVersion(2));
    }

    @Test
    public void versionCodesMapToTheirKeyLengths() {
        assertSame(KeyVersion.VERSION_FIRST, KeyVersion.getKeyVersion(1));
        assertSame(KeyVersion.VERSION_DEFAULT, KeyVersion.getKeyVersion(0));
        assertSame(KeyVersion.UNKNOWN, KeyVersion.getKeyVersion(2));
        assertSame(KeyVersion.UNKNOWN, KeyVersion.getKeyVersion(-1));
        assertEquals(32, KeyVersion.VERSION_FIRST.getHmacKeyLen());
        assertEquals(64, KeyVersion.VERSION_FIRST.getDerivedKeyLen());
    }
}
