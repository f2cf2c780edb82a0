// Stand-in for the HMS REST client HttpClientGlobalInstance (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import android.content.Context;

import com.huawei.hms.framework.network.util.ContextUtil;

/**
 * The HttpClient the whole app shares, made on the first init.
 */
public final class HttpClientGlobalInstance {
    private static final HttpClientGlobalInstance INSTANCE = new HttpClientGlobalInstance();

    private volatile HttpClient mHttpClient;

    private HttpClientGlobalInstance() {
    }

    public static HttpClientGlobalInstance getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext());
        }
        if (mHttpClient == null) {
            mHttpClient = new HttpClient.Builder().build();
        }
    }

    public HttpClient getHttpClient() {
        return mHttpClient;
    }
}
