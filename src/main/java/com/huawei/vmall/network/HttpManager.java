/*
 * Static entry point for the shop's network calls. init must run first: it builds an HttpConfigs
 * from the certificate helper's SSL factory and trust manager plus cookie, common and CSRF-token
 * interceptors, then records whether the shared HttpEngine accepted it. Every get, post and
 * request overload then checks that the "vmall" feature is supported, that the engine is ready and
 * that the request URL is valid before handing off to the engine. Synchronous overloads return an
 * HttpResponse, while asynchronous ones take a callback and return a cancellable HttpCall, and
 * each returns null when a check fails.
 */
package com.huawei.vmall.network;

import android.content.Context;

import cafebabe.AppLogger;
import cafebabe.CommonInterceptor;
import cafebabe.CertificateUtil2;
import cafebabe.ViewHelper;

import com.huawei.hoperun.framework.interceptor.CookieInterceptor;
import com.huawei.hoperun.framework.interceptor.CsrfTokenInterceptor;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.vmall.network.core.HttpEngine;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpManager {
    public static final String TAG = "HttpManager";
    /**
     * Set only by init, from the engine's result, and false until then, so every request is
     * rejected before a successful init.
     */
    public static boolean sIsEngineInitialized;

    /**
     * An uninitialised engine is reported before the request is inspected. A null request, or one
     * whose URL fails ViewHelper.isValidUrl, is logged and rejected.
     */
    public static boolean checkRequest(HttpRequest httpRequest) {
        if (!sIsEngineInitialized) {
            AppLogger.error(false, TAG, "HttpEngine not initial!");
            return false;
        } else if (httpRequest != null && ViewHelper.isValidUrl(httpRequest.getUrl())) {
            return true;
        } else {
            AppLogger.error(false, TAG, "HttpRequest is invalid!");
            return false;
        }
    }

    public static HttpResponse get(HttpRequest httpRequest) {
        if (!CustCommUtil.isFeatureSupported("vmall") || !checkRequest(httpRequest)) {
            return null;
        }
        return HttpEngine.getInstance().syncGetRequest(httpRequest);
    }

    public static void init(Context context) {
        // Does nothing once initialisation has succeeded or when the context is null. A failed
        // engine init leaves the flag false, so a later call tries again.
        if (!sIsEngineInitialized && context != null) {
            HttpConfigs httpConfigs = new HttpConfigs();
            SSLSocketFactory socketFactory = CertificateUtil2.getSocketFactory();
            X509TrustManager trustManager = CertificateUtil2.getTrustManager();
            // Interceptors are added in cookie, common, CSRF order. The cookie interceptor's
            // euidInvalidHandle is overridden with an empty body, so an invalid euid triggers
            // nothing here.
            httpConfigs.setSslFactory(socketFactory).setTrustManager(trustManager).addInterceptors(new CookieInterceptor(context) {
                @Override
                public void euidInvalidHandle() {
                }
            }).addInterceptors(new CommonInterceptor()).addInterceptors(new CsrfTokenInterceptor(context));
            sIsEngineInitialized = HttpEngine.getInstance().init(context, httpConfigs);
        }
    }

    public static HttpResponse post(HttpRequest httpRequest) {
        if (!CustCommUtil.isFeatureSupported("vmall") || !checkRequest(httpRequest)) {
            return null;
        }
        return HttpEngine.getInstance().syncPostRequest(httpRequest);
    }

    public static HttpResponse request(HttpMethod httpMethod, HttpRequest httpRequest) {
        if (!CustCommUtil.isFeatureSupported("vmall") || !checkRequest(httpRequest)) {
            return null;
        }
        return HttpEngine.getInstance().syncRequest(httpMethod, httpRequest);
    }

    /**
     * A null return means no request was started, and this method then never passes the callback
     * on, so it will not be called.
     */
    public static HttpCall get(HttpRequest httpRequest, HttpCallback httpCallback) {
        if (!CustCommUtil.isFeatureSupported("vmall") || !checkRequest(httpRequest)) {
            return null;
        }
        return HttpEngine.getInstance().asyncGetRequest(httpRequest, httpCallback);
    }

    public static HttpCall post(HttpRequest httpRequest, HttpCallback httpCallback) {
        if (!CustCommUtil.isFeatureSupported("vmall") || !checkRequest(httpRequest)) {
            return null;
        }
        return HttpEngine.getInstance().asyncPostRequest(httpRequest, httpCallback);
    }

    public static HttpCall request(HttpMethod httpMethod, HttpRequest httpRequest, HttpCallback httpCallback) {
        if (!CustCommUtil.isFeatureSupported("vmall") || !checkRequest(httpRequest)) {
            return null;
        }
        return HttpEngine.getInstance().asyncRequest(httpMethod, httpRequest, httpCallback);
    }
}
