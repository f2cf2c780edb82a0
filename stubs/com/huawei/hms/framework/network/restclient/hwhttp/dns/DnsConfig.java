// Stand-in for the HMS REST client DnsConfig (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

/**
 * How long resolved addresses are kept, and whether a file cache backs them.
 */
public final class DnsConfig {
    /**
     * No file cache; only addresses in memory are used.
     */
    public static final int FILE_CACHE_NONE = 0;

    private static final long DEFAULT_CACHE_TTL_MS = 10 * 60 * 1000L;

    private DnsConfig() {
    }

    public static long getDefaultCacheTtl() {
        return DEFAULT_CACHE_TTL_MS;
    }

    public static int getFileCacheStrategy() {
        return FILE_CACHE_NONE;
    }
}
