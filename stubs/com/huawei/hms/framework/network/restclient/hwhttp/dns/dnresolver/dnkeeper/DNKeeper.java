// Stand-in for the HMS REST client DNKeeper (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper;

/**
 * A keeper of resolved addresses per host.
 */
public interface DNKeeper {
    /**
     * Forgets what was resolved for the host of the address.
     */
    boolean removeDns(String url);
}
