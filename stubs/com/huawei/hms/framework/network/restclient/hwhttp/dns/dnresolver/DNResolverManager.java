// Stand-in for the HMS REST client DNResolverManager (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.DnsUtil;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.cache.CacheManager;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DomainResult;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnstask.TaskManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Resolves hosts with the system resolver and keeps the answers in the cache.
 */
public final class DNResolverManager {
    private static final String TAG = "DNResolverManager";

    private DNResolverManager() {
    }

    /**
     * Resolves the host now; an empty result when it cannot be resolved.
     */
    public static DomainResult queryHostSync(String url, int source) {
        DomainResult result;
        try {
            List<InetAddress> addresses = TaskManager.getInstance().localDnslookup(url);
            result = DnsUtil.convertAddress(addresses.toArray(new InetAddress[0]));
        } catch (UnknownHostException e) {
            Logger.w(TAG, "resolve failed: " + CacheManager.hostOf(url));
            result = new DomainResult();
        }
        result.setSource(source);
        if (!result.isEmpty()) {
            CacheManager.put(url, result);
        }
        return result;
    }

    /**
     * Resolves the host again in the background so the cache stays fresh.
     */
    public static void dnsLazyUpdate(String url, String reason) {
        Thread thread = new Thread(() -> queryHostSync(url, CacheManager.lookup(url) == null
                ? 0 : CacheManager.lookup(url).getSource()), "dns_lazy_update");
        thread.setDaemon(true);
        thread.start();
        Logger.v(TAG, "lazy update of " + CacheManager.hostOf(url) + " for " + reason);
    }
}
