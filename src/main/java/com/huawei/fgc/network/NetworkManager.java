package com.huawei.fgc.network;

import com.huawei.hms.framework.network.restclient.RestClient;

/**
 * REST client of the lite engine's cloud calls (flow execute/stop/status, virtual app edge).
 */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The engine's cloud endpoint is not in the tree, so no client is built: callers take their
     * "illegal rest client" path and report the failure.
     */
    public RestClient getRestClient() {
        return null;
    }
}
