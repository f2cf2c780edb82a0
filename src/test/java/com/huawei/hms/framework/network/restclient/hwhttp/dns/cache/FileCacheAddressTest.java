/*
 * Checks that a file cache entry times out once the gap between now and its creation time exceeds
 * its ttl in either direction: with a 60 s ttl, created 61 s ago or 70 s ahead counts as expired,
 * 30 s ahead does not, and a default-constructed entry counts as expired.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.dns.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FileCacheAddressTest {
    @Test
    public void anEntryExpiresOnceItsTtlHasPassedEitherWayOnTheClock() {
        FileCacheAddress fresh = new FileCacheAddress("example.com", "192.0.2.1", 60_000L);
        assertFalse(fresh.isTimeOut());

        FileCacheAddress old = new FileCacheAddress("example.com", "192.0.2.1", 60_000L);
        // Shifting createTime stands in for elapsed time without waiting.
        old.createTime -= 61_000L;
        assertTrue(old.isTimeOut());

        FileCacheAddress future = new FileCacheAddress("example.com", "192.0.2.1", 60_000L);
        future.createTime += 70_000L;
        assertTrue(future.isTimeOut());

        FileCacheAddress nearFuture = new FileCacheAddress("example.com", "192.0.2.1", 60_000L);
        nearFuture.createTime += 30_000L;
        assertFalse(nearFuture.isTimeOut());

        assertTrue(new FileCacheAddress().isTimeOut());
    }
}
