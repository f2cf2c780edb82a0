/*
 * Chainable holder of OkHttp client settings, which HttpManager.init fills and hands to the
 * engine: cache directory, timeout, SSL socket factory, trust manager and an ordered interceptor
 * list. Each setter returns this so calls can be chained.
 */
package com.huawei.vmall.network;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

public class HttpConfigs {
    public String mCacheDir;
    /**
     * Interceptors keep the order they were added in, and the list starts empty.
     */
    public List<Interceptor> mInterceptors = new ArrayList(10);
    /**
     * Stays at zero unless setRequestTimeOut is called, and HttpManager.init never calls it.
     */
    public int mRequestTimeOut;
    public SSLSocketFactory mSslFactory;
    public X509TrustManager mTrustManager;

    /**
     * Null interceptors are skipped silently, so a chain of adds never fails on a missing one.
     */
    public HttpConfigs addInterceptors(Interceptor interceptor) {
        if (interceptor != null) {
            this.mInterceptors.add(interceptor);
        }
        return this;
    }

    public String getCacheDir() {
        return this.mCacheDir;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes alter this
     * configuration.
     */
    public List<Interceptor> getInterceptors() {
        return this.mInterceptors;
    }

    public int getRequestTimeOut() {
        return this.mRequestTimeOut;
    }

    public SSLSocketFactory getSslFactory() {
        return this.mSslFactory;
    }

    public X509TrustManager getTrustManager() {
        return this.mTrustManager;
    }

    public HttpConfigs setCacheDir(String cacheDir) {
        this.mCacheDir = cacheDir;
        return this;
    }

    public HttpConfigs setRequestTimeOut(int requestTimeOut) {
        this.mRequestTimeOut = requestTimeOut;
        return this;
    }

    public HttpConfigs setSslFactory(SSLSocketFactory sSLSocketFactory) {
        this.mSslFactory = sSLSocketFactory;
        return this;
    }

    public HttpConfigs setTrustManager(X509TrustManager x509TrustManager) {
        this.mTrustManager = x509TrustManager;
        return this;
    }
}
