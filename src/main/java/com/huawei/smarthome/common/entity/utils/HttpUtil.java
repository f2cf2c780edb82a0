/*
 * Builds OkHttp clients that use a named dispatcher, an optional shared connect and read timeout,
 * and, when available, the TLS socket factory, trust manager and hostname verifier from
 * CertificateUtil2. Two checks run before a request: checkParamsAndNetwork reports failure through
 * the listener with -1 for a bad URL and -3 for no network, and checkUri accepts a URL only if it
 * parses after NFKC normalization and has a host.
 */
package com.huawei.smarthome.common.entity.utils;

import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.CertificateUtil2;
import cafebabe.HttpResponseListener;
import cafebabe.NetworkUtils;
import cafebabe.OkHttpDispatcherFactory;
import cafebabe.ViewHelper;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.Normalizer;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 底层网络请求工具
 *
 */
public class HttpUtil {
    /**
     * 创建{@link OkHttpClient}，使用命名的 Dispatcher
     */
    public static class Builder {
        /**
         * 无效时间.
         */
        public static final int INVALID_TIME = -1;

        /**
         * Every client built here gets its dispatcher from the factory under this one name.
         */
        public static final String HTTP_UTIL_OK_HTTP_DISPATCHER = "HttpUtil OkHttp Dispatcher";

        public int mTimeout;

        /**
         * 构造
         */
        public Builder() {
            // -1 is the "not set" marker; build() then leaves OkHttp's own timeout defaults in
            // place.
            mTimeout = INVALID_TIME;
        }

        /**
         * 设置超时时间
         *
         * @param timeOut 超时时间
         * @return 返回builder本身，以支持链式调用
         */
        public Builder setTimeout(int timeOut) {
            // The value is in milliseconds; passing -1 means not set, and 0 means no timeout in
            // OkHttp.
            this.mTimeout = timeOut;
            return this;
        }

        /**
         * 创建OkHttpClient实例
         *
         * @return OkHttpClient实例
         */
        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.dispatcher(OkHttpDispatcherFactory.createDispatcher(
                HTTP_UTIL_OK_HTTP_DISPATCHER));
            if (mTimeout != INVALID_TIME) {
                // Only connect and read timeouts use the value; the write timeout keeps OkHttp's
                // default.
                builder.connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(mTimeout, TimeUnit.MILLISECONDS);
            }

            SSLSocketFactory socketFactory = CertificateUtil2.getSocketFactory();
            X509TrustManager trustManager = CertificateUtil2.getTrustManager();
            // OkHttp takes the socket factory and trust manager as a pair, so if either is null
            // both stay at the platform defaults.
            if (socketFactory != null && trustManager != null) {
                builder.sslSocketFactory(socketFactory, trustManager);
            }

            HostnameVerifier hostnameVerifier = CertificateUtil2.getHostnameVerifier();
            // A null verifier leaves OkHttp's default hostname verification.
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }

            return builder.build();
        }
    }

    /**
     * 检查网络请求的参数和手机本地网络的参数
     *
     * @param url 目标地址URL
     * @param listener 传入的HttpResponseListener对象
     * @return true 检查通过，false 检查未通过
     */
    public static boolean checkParamsAndNetwork(String url, HttpResponseListener listener) {
        boolean result = true;
        // A null listener gives false with no callback, since there is nothing to report to.
        if (listener == null) {
            result = false;
            return result;
        }
        // The URL is checked before the network, so a bad URL while offline reports -1, not -3.
        if (!ViewHelper.isValidUrl(url)) {
            listener.response(-1, null, "");
            result = false;
            return result;
        }
        if (!NetworkUtils.isNetworkAvailable(AppContextHelper.getAppContext())) {
            listener.response(-3, null, "");
            result = false;
            return result;
        }
        return result;
    }

    /**
     * check URI is valid URL<br>
     *
     * @param urlStr 待检查的地址
     * @return 地址有效且含有主机时返回true
     */
    public static boolean checkUri(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        boolean isFalse = true;
        try {
            // NFKC runs first, so compatibility forms such as full-width letters fold to their
            // plain forms before parsing. URI.create throws IllegalArgumentException on bad
            // syntax, and toURL throws MalformedURLException for a scheme with no handler or
            // IllegalArgumentException for a relative URI.
            URI uri = URI.create(
                Normalizer.normalize(urlStr, Normalizer.Form.NFKC))
                .normalize();
            URL url = uri.toURL();
            isFalse = TextUtils.isEmpty(url.getHost());
        } catch (MalformedURLException | IllegalArgumentException exp) {
            isFalse = true;
        }
        return !isFalse;
    }
}
