/*
 * Checks a static per-URL cache of REST clients whose timeout is clamped. A request with timeout 2
 * is expected to reuse the client built with 5, and that client has both timeouts set to 5. A
 * second URL gets its own client, and timeout 20 replaces the first URL's client, which is then
 * reused. The cache ends with two entries, one per URL.
 */
package com.huawei.hms.support.hwid.common.transport;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.RestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RestClientCacheTest {
    private static final String URL_A = "https://a.example.com/";

    private static final String URL_B = "https://b.example.com/";

    /**
     * Runs both before and after each test because restClients and lastConnectionTime are static
     * and would otherwise carry over between tests.
     */
    @Before
    @After
    public void clearCache() {
        RestClientCache.restClients.clear();
        RestClientCache.lastConnectionTime = 5;
    }

    @Test
    public void clientIsReusedPerUrlUntilTheClampedTimeoutChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RestClient first = RestClientCache.getRestClient(context, URL_A, 5);
        // Timeout 2 is expected to clamp to the same value as 5, so the cached client comes back.
        assertSame(first, RestClientCache.getRestClient(context, URL_A, 2));
        assertEquals(5, first.getHttpClient().getConnectTimeout());
        assertEquals(5, first.getHttpClient().getReadTimeout());

        RestClient other = RestClientCache.getRestClient(context, URL_B, 5);
        assertNotSame(first, other);

        // A timeout that clamps to a different value builds a new client for the same URL in place
        // of the old one.
        RestClient slower = RestClientCache.getRestClient(context, URL_A, 20);
        assertNotSame(first, slower);
        assertEquals(20, slower.getHttpClient().getConnectTimeout());
        assertSame(slower, RestClientCache.getRestClient(context, URL_A, 20));
        // The replaced client for URL_A is gone, leaving one entry per URL.
        assertEquals(2, RestClientCache.restClients.size());
    }
}
