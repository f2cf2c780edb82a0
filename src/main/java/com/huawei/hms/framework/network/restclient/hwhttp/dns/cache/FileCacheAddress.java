/*
 * Holds one cached address record for a domain, with a creation time in epoch milliseconds and a
 * lifetime, and reports expiry by comparing elapsed wall-clock time against that lifetime. Both
 * argument constructors stamp createTime at construction, while the no-argument one leaves every
 * field for the caller to fill.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.dns.cache;

import com.huawei.hms.framework.network.restclient.hwhttp.dns.DnsConfig;

import java.util.Date;

public class FileCacheAddress {
    public String domain;

    public String ip;

    public long createTime;

    /**
     * Compared directly with elapsed milliseconds in isTimeOut, so it must be in milliseconds.
     */
    public long ttl = DnsConfig.getDefaultCacheTtl();

    public long retryAfter;

    public String emergency;

    public int source;

    public boolean isLazyUpdate;

    public FileCacheAddress() {
    }

    public FileCacheAddress(String domain, String ip) {
        this.domain = domain;
        this.ip = ip;
        this.createTime = getNow();
    }

    public FileCacheAddress(String domain, String ip, long ttl) {
        this.domain = domain;
        this.ip = ip;
        this.ttl = ttl;
        this.createTime = getNow();
    }

    private long getNow() {
        return (new Date()).getTime();
    }

    public boolean isTimeOut() {
        // A clock set back by more than the ttl also counts as timed out.
        long limit = getNow() - createTime;
        // With createTime 1000 and ttl 500, a now of 1600 gives limit 600 and returns true, while
        // 1200 gives limit 200 and returns false.
        return limit > ttl || limit < -ttl;
    }

    @Override
    public String toString() {
        return "Address{"
                + "domain='"
                + domain
                + '\''
                + ", ip="
                + ip
                + ", ttl="
                + ttl
                + '}';
    }
}
