// Stand-in for the HMS REST client DNS CacheManager (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns.cache;

import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DomainResult;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The resolved addresses of each host, kept in memory.
 */
public final class CacheManager {
    private static final Map<String, DomainResult> CACHE = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    /**
     * The host of an address such as https://host/path; a bare host name is returned as it is.
     */
    public static String hostOf(String url) {
        try {
            String host = URI.create(url).getHost();
            return host == null ? url : host;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    public static DomainResult lookup(String url) {
        return CACHE.get(hostOf(url));
    }

    public static void put(String url, DomainResult result) {
        CACHE.put(hostOf(url), result);
    }

    /**
     * Forgets the addresses of the host, e.g. after one of them failed.
     */
    public static void removeInvalidIP(String url) {
        CACHE.remove(hostOf(url));
    }
}
