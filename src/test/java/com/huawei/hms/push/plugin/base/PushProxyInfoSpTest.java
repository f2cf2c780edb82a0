/*
 * Checks a store, built on the test Application, that holds a third-party token next to named
 * integer counters. Robolectric gives each test a fresh application, so each test's store starts
 * empty. The first test expects a saved token to read back as its SHA-256 hex digest and only
 * zero-valued counters to be listed. It also expects a counter reset to zero both counters and
 * keep the token. The second test expects an untouched store to have no counters and stay empty
 * after a reset, and a token alone to make it non-empty.
 */
package com.huawei.hms.push.plugin.base;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PushProxyInfoSpTest {
    @Test
    public void countersExcludeTheStoredTokenWhichIsKeptOnlyAsItsSha256() throws Exception {
        PushProxyInfoSp sp = new PushProxyInfoSp(RuntimeEnvironment.getApplication());
        assertTrue(sp.isEmpty());

        sp.saveThirdPartyToken("token-1");
        sp.saveCounter("proxyA", 0);
        sp.saveCounter("proxyB", 3);

        byte[] digest = MessageDigest.getInstance("SHA-256").digest("token-1".getBytes(StandardCharsets.UTF_8));
        // %064x pads the unsigned digest to 64 hex digits so that leading zero bytes are kept. The
        // match ignores case because the test does not fix the letter case of the stored form.
        assertTrue(String.format("%064x", new BigInteger(1, digest)).equalsIgnoreCase(sp.getThirdPartyToken()));
        assertFalse(sp.isEmpty());
        // Only proxyA holds 0 and proxyB holds 3, so one key is listed while both entries still
        // count.
        assertEquals(Collections.singletonList("proxyA"), sp.getZeroValueKeys());
        assertEquals(2, sp.getProxyEntries().size());

        sp.resetCounters();
        // After the reset, proxyA and proxyB both read 0, so both keys are listed.
        assertEquals(2, sp.getZeroValueKeys().size());
        assertTrue(String.format("%064x", new BigInteger(1, digest)).equalsIgnoreCase(sp.getThirdPartyToken()));
    }

    @Test
    public void anEmptyStoreHasNoCountersAndATokenAloneStillCountsAsContent() {
        PushProxyInfoSp sp = new PushProxyInfoSp(RuntimeEnvironment.getApplication());
        assertTrue(sp.getProxyEntries().isEmpty());
        assertTrue(sp.getZeroValueKeys().isEmpty());
        // Resetting counters on an empty store must not create content.
        sp.resetCounters();
        assertTrue(sp.isEmpty());

        sp.saveThirdPartyToken("token-2");
        assertFalse(sp.isEmpty());
        assertTrue(sp.getZeroValueKeys().isEmpty());
    }
}
