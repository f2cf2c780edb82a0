/*
 * Measures each call through the rest of the chain and logs the time since a start taken just
 * before proceeding, then passes the response through unchanged. A null chain yields null.
 */
package com.huawei.vmall.network.interceptor;

import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    public static final String TAG = "LogInterceptor";

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) {
            return null;
        }
        // The start is taken before proceed, so the logged figure covers downstream interceptors
        // as well as the network exchange.
        long currentTimeMillis = System.currentTimeMillis();
        Response proceed = chain.proceed(chain.request());
        AppLogger.info(false, TAG, "request cost:=========", SharedHelpers.millisSince(currentTimeMillis));
        return proceed;
    }
}
