/*
 * Checks when DnsUtil.getIPListByHost trusts the DNS cache and when it falls back to a fresh
 * lookup, along with the address conversion helpers and what doRespone does with failures. Cached
 * entries hold documentation-range addresses, so a loopback answer for localhost proves the cache
 * was passed over. The thread-local source set before a lookup is read afterwards to see whether a
 * cached entry's source replaced it. tearDown drops the cache entry and resets the source so each
 * test starts the same way.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.restclient.hwhttp.dns.cache.CacheManager;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DomainResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DnsUtilLookupTest {
    /**
     * localhost resolves to loopback addresses, so every fallback lookup has a known answer.
     */
    private static final String HOST = "localhost";

    /**
     * Builds a cache entry with one A address, a chosen source and a chosen ttl.
     */
    private static DomainResult cached(int source, long ttl, String ip) {
        DomainResult result = new DomainResult();
        result.setSource(source);
        result.addAddress(new DomainResult.Address.Builder().type("A").value(ip).ttl(ttl).build());
        return result;
    }

    private static void assertAllLoopback(List<InetAddress> addresses) {
        assertFalse(addresses.isEmpty());
        for (InetAddress address : addresses) {
            assertTrue(address.toString(), address.isLoopbackAddress());
        }
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so no entry or source leaks into the next one.
        CacheManager.removeInvalidIP(HOST);
        DNManager.getInstance().setThreadLocalSource(DNManager.SOURCE_LOCAL);
    }

    @Test
    public void aTimedOutEntryOrTheHttpDnsSourcePassesOverTheCacheForAFreshLookup() throws Exception {
        // ttl -1 makes the entry already timed out, so the lookup returns loopback and the source
        // stays 5 because no cached entry was used.
        CacheManager.put(HOST, cached(6, -1L, "192.0.2.50"));
        DNManager.getInstance().setThreadLocalSource(5);
        assertAllLoopback(DnsUtil.getIPListByHost(HOST));
        assertEquals(5, DNManager.getInstance().getThreadLocalSource());

        CacheManager.put(HOST, cached(6, 600_000L, "192.0.2.51"));
        // Even a fresh entry is passed over when the thread's source is 7.
        DNManager.getInstance().setThreadLocalSource(7);
        assertAllLoopback(DnsUtil.getIPListByHost(HOST));
        assertEquals(7, DNManager.getInstance().getThreadLocalSource());
        // An empty host gives an empty list, not an exception.
        assertTrue(DnsUtil.getIPListByHost("").isEmpty());
    }

    @Test
    public void aCachedAnswerWhoseIpsDoNotParseFallsBackToTheLocalLookup() throws Exception {
        // "[bad" does not parse as an address, so the cached answer yields nothing usable and the
        // local lookup answers instead.
        CacheManager.put(HOST, cached(5, 600_000L, "[bad"));
        DNManager.getInstance().setThreadLocalSource(5);
        assertAllLoopback(DnsUtil.getIPListByHost(HOST));

        // The list form keeps strings that parse and drops the rest, one of two here; a null list
        // gives an empty list.
        assertEquals(1, DnsUtil.convertAddress(Arrays.asList("127.0.0.1", "[bad")).size());
        assertTrue(DnsUtil.convertAddress((List<String>) null).isEmpty());
        // The array form labels IPv4 addresses A and IPv6 addresses AAAA, in input order, each
        // with the default cache ttl.
        DomainResult converted = DnsUtil.convertAddress(new InetAddress[] {
            InetAddress.getByName("127.0.0.1"), InetAddress.getByName("::1")});
        assertEquals("A", converted.getAddressList().get(0).getType());
        assertEquals("AAAA", converted.getAddressList().get(1).getType());
        assertEquals(DnsConfig.getDefaultCacheTtl(), converted.getAddressList().get(1).getTtl());
        assertTrue(DnsUtil.convertAddress((InetAddress[]) null).isEmpty());
        // isIPv4 is false both for IPv6 text and for text that does not parse.
        assertTrue(DnsUtil.isIPv4("127.0.0.1"));
        assertFalse(DnsUtil.isIPv4("::1"));
        assertFalse(DnsUtil.isIPv4("[bad"));
    }

    @Test
    public void aConnectFailureDropsTheCacheWhileAResultWithoutCodeCountsAsSuccess() {
        String host = "failing.example";
        CacheManager.put(host, cached(4, 600_000L, "192.0.2.60"));
        // A ConnectException outcome drops the host's cached entry.
        DnsUtil.doRespone(host, new ConnectException("refused"));
        assertNull(CacheManager.lookup(host));

        DnsUtil.saveIpReportToServer(Arrays.asList("192.0.2.60"), host);
        // An empty host and a null result must not throw; after null the saved report is still
        // there, while a non-numeric result such as "done" clears it like a success.
        DnsUtil.doRespone("", 503);
        DnsUtil.doRespone(host, null);
        assertNotNull(DNManager.getInstance().getDns(host));
        DnsUtil.doRespone(host, "done");
        assertNull(DNManager.getInstance().getDns(host));
    }
}
