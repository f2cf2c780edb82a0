// Stand-in for the HMS REST client DNS TaskManager (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns.dnstask;

import com.huawei.hms.framework.network.restclient.hwhttp.dns.cache.CacheManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * Runs host lookups with the system resolver.
 */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public List<InetAddress> localDnslookup(String url) throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(CacheManager.hostOf(url)));
    }
}
