// Stand-in for the HMS REST client OkHttpClientGlobal (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * The okhttp client whose connection pool every request of the framework shares.
 */
public final class OkHttpClientGlobal {
    private static volatile OkHttpClient sClient = new OkHttpClient();

    private OkHttpClientGlobal() {
    }

    /**
     * Sets how many idle connections are kept and for how long.
     */
    public static void init(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        sClient = sClient.newBuilder()
                .connectionPool(new ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit)).build();
    }

    public static OkHttpClient getClient() {
        return sClient;
    }
}
