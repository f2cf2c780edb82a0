// Stand-in for the HMS REST client DNManager (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DNKeeper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of host resolution: the resolver source of the current thread (4 local DNS, 5
 * DNKeeper, 7 HTTP DNS), per-host resolver info, failed addresses, and whether a cache answered.
 */
public final class DNManager {
    public static final int SOURCE_LOCAL = 4;

    private static final DNManager INSTANCE = new DNManager();

    private final ThreadLocal<Integer> mThreadLocalSource = ThreadLocal.withInitial(() -> SOURCE_LOCAL);

    private final Map<String, DnsInfo> mResolverInfos = new ConcurrentHashMap<>();

    private final Map<String, DnsFail> mDnsFails = new ConcurrentHashMap<>();

    private final Map<String, Integer> mDnsCache = new ConcurrentHashMap<>();

    private DNKeeper mDnKeeper;

    private DNManager() {
    }

    public static DNManager getInstance() {
        return INSTANCE;
    }

    /**
     * A failed address of a host and the error it gave.
     */
    public static class DnsFail {
        private int mCode;

        private String mIp;

        public void setCode(int code) {
            mCode = code;
        }

        public String getIp() {
            return mIp;
        }

        public void setIp(String ip) {
            mIp = ip;
        }
    }

    public int getThreadLocalSource() {
        return mThreadLocalSource.get();
    }

    public void setThreadLocalSource(int source) {
        mThreadLocalSource.set(source);
    }

    public DnsInfo getResolverDnsInfo(String url) {
        return mResolverInfos.get(url);
    }

    public void setResolverSource(String url, DnsInfo dnsInfo) {
        mResolverInfos.put(url, dnsInfo);
    }

    /**
     * HTTP DNS needs its service, which this build does not have.
     */
    public boolean isHttpDnsEnabled() {
        return false;
    }

    public boolean isEnableDnsCache() {
        return true;
    }

    public DNKeeper getDNKeeper() {
        return mDnKeeper;
    }

    /**
     * Records whether the last lookup of the host was answered from the cache (1) or not (0).
     */
    public void setDnsCache(String url, int fromCache) {
        mDnsCache.put(url, fromCache);
    }

    public DnsFail getDns(String url) {
        return mDnsFails.get(url);
    }

    public void addDns(String url, DnsFail dnsFail) {
        mDnsFails.put(url, dnsFail);
    }

    public void deleteDns(String url) {
        mDnsFails.remove(url);
    }
}
