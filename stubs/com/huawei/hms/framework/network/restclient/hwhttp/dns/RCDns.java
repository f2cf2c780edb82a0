// Stand-in for the HMS REST client RCDns (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names for the client through the system resolver.
 */
public class RCDns implements Dns {
    public static final RCDns DEFAULT = new RCDns();

    private volatile int mDnsTime;

    /**
     * Sets the time (milliseconds) a lookup may take.
     */
    public void setDnstime(int dnsTime) {
        mDnsTime = dnsTime;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
