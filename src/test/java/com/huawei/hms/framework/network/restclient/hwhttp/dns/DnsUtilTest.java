/*
 * Checks how DnsUtil moves the resolve source on after a failure, serves a cached answer, reacts
 * to request outcomes and bounds its DNS timeout. The source is a thread-local value in DNManager,
 * so tests that change it set it back to SOURCE_LOCAL afterwards.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.huawei.hms.framework.network.restclient.hwhttp.dns.cache.CacheManager;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DomainResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DnsUtilTest {
    /**
     * A 600000 ms ttl keeps the entries valid for the whole test; repeated ips are stored as
     * given.
     */
    private static DomainResult cachedResult(int source, String... ips) {
        DomainResult result = new DomainResult();
        result.setSource(source);
        for (String ip : ips) {
            result.addAddress(new DomainResult.Address.Builder().type("A").value(ip).ttl(600_000L).build());
        }
        return result;
    }

    @Test
    public void aFailureMovesTheResolveSourceOnAndRecordsItForTheHost() {
        DNManager manager = DNManager.getInstance();
        // Each pair is current source and expected next source: 5 to 4, 7 to 8, 4 to 5, 8 to 5, 1
        // to 4; a separate host per pair keeps the recorded states apart.
        int[][] moves = {{5, 4}, {7, 8}, {4, 5}, {8, 5}, {1, 4}};
        for (int[] move : moves) {
            String host = "state" + move[0] + ".example";
            manager.setThreadLocalSource(move[0]);
            DnsUtil.dnsStateChage(host);
            assertEquals("from " + move[0], move[1], manager.getThreadLocalSource());
            // The new source is both set on the thread and recorded as the host's resolver state.
            assertEquals("from " + move[0], move[1], manager.getResolverDnsInfo(host).getState());
        }
        // Restores the thread-local source for later tests on this thread.
        manager.setThreadLocalSource(DNManager.SOURCE_LOCAL);
    }

    @Test
    public void aCachedAnswerIsDedupedInOrderAndItsFirstIpAndSourceAreRecorded() throws Exception {
        String host = "cached.example";
        CacheManager.put(host, cachedResult(6, "192.0.2.7", "192.0.2.8", "192.0.2.7"));
        DNManager.getInstance().setThreadLocalSource(5);

        List<InetAddress> addresses = DnsUtil.getIPListByHost(host);

        assertEquals(2, addresses.size());
        assertEquals("192.0.2.7", addresses.get(0).getHostAddress());
        assertEquals("192.0.2.8", addresses.get(1).getHostAddress());
        // The first ip is recorded as the host's DNS entry, and the entry's source 6 replaces the
        // thread's source 5.
        assertEquals("192.0.2.7", DNManager.getInstance().getDns(host).getIp());
        assertEquals(6, DNManager.getInstance().getThreadLocalSource());
        DNManager.getInstance().setThreadLocalSource(DNManager.SOURCE_LOCAL);
    }

    @Test
    public void aFailedRequestDropsTheCachedIpAndASuccessfulOneClearsTheFailureRecord() {
        String host = "answer.example";
        CacheManager.put(host, cachedResult(4, "192.0.2.9"));
        // An HTTP 503 outcome removes the cached ip.
        DnsUtil.doRespone(host, 503);
        assertNull(CacheManager.lookup(host));

        DnsUtil.saveIpReportToServer(java.util.Arrays.asList("192.0.2.9"), host);
        assertNotNull(DNManager.getInstance().getDns(host));
        // A 200 outcome clears the report saved just before.
        DnsUtil.doRespone(host, 200);
        assertNull(DNManager.getInstance().getDns(host));
    }

    @Test
    public void dnsTimeoutAcceptsOnlyValuesUpToTheMaximum() {
        int before = DnsUtil.getDnstime();
        // 12000 is accepted; 0 and MAX_DNS_TIMEOUT + 1 are rejected and leave 12000 in place,
        // while MAX_DNS_TIMEOUT itself is accepted, so the upper bound is inclusive.
        DnsUtil.setDnstime(12_000);
        assertEquals(12_000, DnsUtil.getDnstime());
        DnsUtil.setDnstime(0);
        DnsUtil.setDnstime(DnsUtil.MAX_DNS_TIMEOUT + 1);
        assertEquals(12_000, DnsUtil.getDnstime());
        DnsUtil.setDnstime(DnsUtil.MAX_DNS_TIMEOUT);
        assertEquals(DnsUtil.MAX_DNS_TIMEOUT, DnsUtil.getDnstime());
        // The timeout is static and shared, so the earlier value is put back.
        DnsUtil.setDnstime(before);
    }
}
