/*
 * Builds and runs HTTP requests and websocket upgrades. The nested Builder collects settings, and
 * the constructor fills in defaults for TLS, hostname checking, event listening and DNS. newSubmit
 * and newWebSocket copy the client configuration into requests that have not set their own, then
 * wrap them in BuildInSubmit. getFactory picks a request-task factory per request: Cronet when
 * QUIC is on and allowed for the host and port, otherwise the OkHttp factory, or the URLConnection
 * factory when OkHttp cannot be linked. The default trust manager is one static object shared by
 * every client.
 */
package com.huawei.hms.framework.network.restclient.hwhttp;

import android.content.Context;
import android.os.Build;

import cafebabe.SslSocketFactoryProvider;

import com.huawei.hms.framework.common.CheckParamUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.cache.Cache;
import com.huawei.hms.framework.network.restclient.hianalytics.DefaultRCEventListener;
import com.huawei.hms.framework.network.restclient.hianalytics.RCEventListener;
import com.huawei.hms.framework.network.restclient.hwhttp.cronet.CronetNegotiateManager;
import com.huawei.hms.framework.network.restclient.hwhttp.cronet.CronetRequestTaskFactory;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.RCDns;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper.DNKeeper;
import com.huawei.hms.framework.network.restclient.hwhttp.okhttp.OkRequestTaskFactory;
import com.huawei.hms.framework.network.restclient.hwhttp.plugin.PluginInterceptor;
import com.huawei.hms.framework.network.restclient.hwhttp.url.HttpUrl;
import com.huawei.hms.framework.network.restclient.hwhttp.urlconnection.URLConnectionRequestTaskFactory;
import com.huawei.hms.framework.network.restclient.websocket.WebSocket;
import com.huawei.hms.framework.network.restclient.websocket.WebSocketImpl;
import com.huawei.hms.framework.network.restclient.websocket.WebSocketListener;
import com.huawei.hms.framework.network.util.ContextUtil;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpClient implements Submit.Factory {

    public static final String TAG = "HttpClient";

    /**
     * HTTP 101 Switching Protocols, the only status the websocket callback counts as a successful
     * upgrade.
     */
    public static final int WEBSOCKET_RESPONSE_CODE = 101;

    /**
     * Created at most once, under the class lock, with double-checked locking; volatile makes a
     * thread that sees it non-null also see the finished object.
     */
    public static volatile X509TrustManager DEFAULT_X509_TRUST_MANAGER;

    /**
     * Built once in the constructor and copied into each request that has not set its own
     * configuration.
     */
    public final ClientConfiguration clientConfiguration;

    /**
     * Can grow after construction through the synchronized addInterceptor; the getter hands out a
     * read-only view of this same list.
     */
    public final List<Interceptor> interceptors = new ArrayList<Interceptor>();

    public final List<Interceptor> networkInterceptors = new ArrayList<Interceptor>();

    /**
     * Stays null when trustManagerAndFactory fails before assigning it; each submit checks this
     * and tries again.
     */
    public X509TrustManager trustManager;

    public SSLSocketFactory sslSocketFactory;

    public HostnameVerifier hostnameVerifier;

    public RCEventListener.Factory eventListenerFactory;

    public RCDns dns;

    /**
     * Either the OkHttp or the URLConnection factory; rebuilt whenever the TLS fields are set up
     * again during a submit.
     */
    public RequestTask.Factory defaultFactory;

    /**
     * Created lazily by getFactory on the first request eligible for QUIC; while it stays null,
     * later eligible requests try to create it again.
     */
    public RequestTask.Factory cronetFactory;

    public boolean isReportable;

    /**
     * Forced to false in the constructor when Cronet is not supported, so getFactory then never
     * chooses Cronet.
     */
    public boolean quicEnabled;

    public Cache cache;

    public Proxy proxy;

    public boolean weakNetworkRetryEnable = true;

    @SuppressWarnings({"CPD-START", "java:S110", "java:S4275"})
    public final DNKeeper dnKeeper;

    private HttpClient(Builder builder) {
        this.trustManager = builder.trustManager;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.eventListenerFactory = builder.eventListenerFactory;
        this.isReportable = builder.isReportable;
        // This must come after isReportable is assigned, because the default listener factory is
        // created with that flag.
        if (this.eventListenerFactory == null) {
            this.eventListenerFactory = new DefaultRCEventListener.DefaultFactory(isReportable);
        }
        this.quicEnabled = builder.quicEnabled;
        // Without a custom trust manager, both the trust manager and the socket factory are
        // replaced by defaults; Builder.sslSocketFactory requires the two together.
        if (trustManager == null) {
            trustManagerAndFactory();
        }
        this.hostnameVerifier = builder.hostnameVerifier;
        if (hostnameVerifier == null) {
            this.hostnameVerifier = SslSocketFactoryProvider.HOSTNAME_VERIFIER;
        }
        this.dnKeeper = builder.dnKeeper;
        this.interceptors.addAll(builder.interceptors);
        this.networkInterceptors.addAll(builder.networkInterceptors);
        this.clientConfiguration = builder.clientConfiguration.build();
        // Nothing assigns dns earlier in the constructor, so this branch always runs, and the call
        // changes the one shared RCDns.DEFAULT object using this client's connect timeout.
        if (dns == null) {
            dns = RCDns.DEFAULT;
            dns.setDnstime(clientConfiguration.getConnectTimeout());
        }
        // When Cronet is supported, the QUIC loader and configuration are prepared now; otherwise
        // QUIC is switched off for this client.
        if (quicEnabled) {
            if (CronetNegotiateManager.getInstance().isSupportCronet()) {
                CronetNegotiateManager.getInstance().lazyInitHmsQuicLoader();
                CronetNegotiateManager.getInstance().loadQuicConf();
            } else {
                Logger.i(TAG, "system don't support cronet, so diable quic!!!");
                quicEnabled = false;
            }
        }
        this.cache = builder.cache;
        this.proxy = builder.proxy;
        this.weakNetworkRetryEnable = builder.weakNetworkRetryEnable;
        // Runs last, so the client handed to the factory has every other field assigned.
        defaultFactory = createFactory();
    }

    /**
     * Any listed exception is only logged, so the fields can be left partly set: for example, the
     * trust manager assigned but the socket factory still null when createSocketFactory throws.
     */
    private void trustManagerAndFactory() {
        try {
            if (DEFAULT_X509_TRUST_MANAGER == null) {
                synchronized (HttpClient.class) {
                    if (DEFAULT_X509_TRUST_MANAGER == null) {
                        DEFAULT_X509_TRUST_MANAGER = new SecureX509TrustManager(ContextUtil.getContext());
                    }
                }
            }
            this.trustManager = DEFAULT_X509_TRUST_MANAGER;
            this.sslSocketFactory = SslSocketFactoryProvider.createSocketFactory(ContextUtil.getContext());
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException
                | KeyManagementException | IllegalAccessException e) {
            Logger.w(TAG, "catch exception when create sslSocketFactory", e.getClass().getSimpleName());
        }
    }

    /**
     * Prefers OkHttp and falls back to HttpURLConnection when OkHttp classes are missing or do not
     * match.
     */
    private RequestTask.Factory createFactory() {
        RequestTask.Factory requestTaskFactory = createOkHttpFactory();
        if (requestTaskFactory == null) {
            requestTaskFactory = new URLConnectionRequestTaskFactory(this);
        }
        return requestTaskFactory;
    }

    private RequestTask.Factory createOkHttpFactory() {
        RequestTask.Factory requestTaskFactory = null;
        try {
            // The return value is unused; the call only checks linkage, throwing
            // NoClassDefFoundError or NoSuchMethodError when OkHttp is absent or has a different
            // API.
            okhttp3.internal.Version.userAgent();
            requestTaskFactory = new OkRequestTaskFactory(this);
        } catch (NoClassDefFoundError | NoSuchMethodError error) {
            Logger.w(TAG, "is this type you want?", error);
        }
        return requestTaskFactory;
    }

    /**
     * Returns null when the context is null, when the negotiate manager reports Cronet
     * unavailable, or when the shared factory instance is missing or unavailable.
     */
    private RequestTask.Factory createCronetFactory(Context context) {

        RequestTask.Factory requestTaskFactory = null;
        if (context != null && CronetNegotiateManager.getInstance().isAvailable()) {
            CronetRequestTaskFactory cronetFactory = CronetRequestTaskFactory.getInstance(context);
            if (cronetFactory != null && cronetFactory.isAvailable()) {
                requestTaskFactory = cronetFactory;
            }
        }
        return requestTaskFactory;
    }

    /**
     * Called for the global client from Builder.addInterceptor; it keeps only PluginInterceptor
     * instances and skips any already equal to a listed one. The lock keeps two callers from both
     * passing the duplicate check.
     */
    private synchronized void addInterceptor(Interceptor interceptor) {
        if (!(interceptor instanceof PluginInterceptor)) {
            return;
        }
        for (Interceptor element : interceptors) {
            if (interceptor.equals(element)) {
                return;
            }
        }
        this.interceptors.add(interceptor);
    }

    private synchronized void addNetworkInterceptor(Interceptor interceptor) {
        if (!(interceptor instanceof PluginInterceptor)) {
            return;
        }
        for (Interceptor element : networkInterceptors) {
            if (interceptor.equals(element)) {
                return;
            }
        }
        this.networkInterceptors.add(interceptor);
    }

    @Override
    public Submit newSubmit(Request request) {
        // Tries the TLS setup again if it failed earlier, then rebuilds the default factory after
        // those fields change.
        if (trustManager == null || sslSocketFactory == null) {
            trustManagerAndFactory();
            defaultFactory = createFactory();
        }
        // A null third argument marks a plain HTTP submit, with no websocket attached.
        return new BuildInSubmit(this, fillClientConfig(request), null);
    }

    /**
     * Returns before the handshake finishes, because the upgrade request is enqueued
     * asynchronously.
     */
    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        WebSocketImpl webSocket = new WebSocketImpl(request, listener);
        doWebSocketRequest(webSocket);
        return webSocket;
    }

    private void doWebSocketRequest(WebSocketImpl webSocket) {
        newWebSocketSubmit(webSocket).enqueue(new Callback() {
            @Override
            public void onFailure(Submit submit, Throwable exception) {
                Logger.w(TAG, "websocket request fail");
            }

            @Override
            public void onResponse(Submit submit, Response response) throws IOException {
                // A null response or any status other than 101 is only logged; nothing is thrown
                // to the caller.
                if (response == null || response.getCode() != WEBSOCKET_RESPONSE_CODE) {
                    Logger.w(TAG, "websocket response exception");
                } else {
                    Logger.i(TAG, "websocket response ok");
                }
            }
        });
    }

    private Submit newWebSocketSubmit(WebSocket webSocket) {
        if (trustManager == null || sslSocketFactory == null) {
            trustManagerAndFactory();
            defaultFactory = createFactory();
        }
        // The cast holds because the only caller, doWebSocketRequest, passes a WebSocketImpl.
        return new BuildInSubmit(this, fillClientConfig(((WebSocketImpl) webSocket).getRequest()), webSocket);
    }

    /**
     * RCEventListener factory of this client
     *
     * @return ListenerFactory
     */
    public RCEventListener.Factory getEventListenerFactory() {
        return eventListenerFactory;
    }

    @Deprecated
    public DNKeeper getDnKeeper() {
        return dnKeeper;
    }

    public RCDns getDns() {
        return dns;
    }

    /**
     * full return interceptors
     *
     * @return unmodifiableList List<Interceptor>
     */
    public List<Interceptor> getInterceptors() {
        return Collections.unmodifiableList(interceptors);
    }

    /**
     * full return networkInterceptors
     *
     * @return unmodifiableList List<Interceptor>
     */
    public List<Interceptor> getNetworkInterceptors() {
        return Collections.unmodifiableList(networkInterceptors);
    }

    public int getConnectTimeout() {
        return clientConfiguration.getConnectTimeout();
    }

    public int getReadTimeout() {
        return clientConfiguration.getReadTimeout();
    }

    public int getWriteTimeout() {
        return clientConfiguration.getWriteTimeout();
    }

    public int getPingInterval() {
        return clientConfiguration.getPingInterval();
    }

    public int getRetryTimeOnConnectionFailure() {
        return clientConfiguration.getRetryTimeOnConnectionFailure();
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    /**
     * For example, with QUIC on and isEnableQuic returning true for host "a" and port 443, the
     * Cronet factory is created once and returned. If it cannot be created, or the request has no
     * URL, the default factory is used.
     */
    public RequestTask.Factory getFactory(Request request) {
        RequestTask.Factory returnFactory = defaultFactory;
        HttpUrl url = request.getUrl();
        if (url == null) {
            return returnFactory;
        }
        String host = url.getHost();
        int port = url.getPort();


        if (quicEnabled && CronetNegotiateManager.getInstance().isEnableQuic(host, port)) {
            if (cronetFactory == null) {
                // Catches Throwable, so errors as well as exceptions leave cronetFactory null and
                // the request falls back to the default factory.
                try {
                    cronetFactory = createCronetFactory(ContextUtil.getContext());
                } catch (Throwable throwable) {
                    Logger.e(TAG, "fail to get cronet factory, exception name:" + throwable.getClass().getSimpleName());
                    cronetFactory = null;
                }
            }
            if (cronetFactory != null) {
                returnFactory = cronetFactory;
            }
        }


        return returnFactory;
    }

    public boolean quicEnabled() {
        return quicEnabled;
    }

    public Cache getCache() {
        return cache;
    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public boolean isWeakNetworkRetryEnable() {
        return weakNetworkRetryEnable;
    }

    /**
     * replace clientConfiguration when clientConfiguration is not modify in request
     *
     * @return the request carrying the client's clientConfiguration, or the request itself if it was modified.
     */
    private Request fillClientConfig(Request request) {
        // The flag stays false, so the request still counts as unmodified and will again receive
        // the configuration of whichever client submits it next.
        return request.isClientConfigurationModified()
                ? request
                : request
                .newBuilder()
                .clientConfiguration(clientConfiguration)
                .clientConfigurationModified(false)
                .build();

    }

    /**
     * Holds settings until build; fields left null are given defaults by the HttpClient
     * constructor.
     */
    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<Interceptor>();

        public final List<Interceptor> networkInterceptors = new ArrayList<Interceptor>();

        public X509TrustManager trustManager;

        public SSLSocketFactory sslSocketFactory;

        public ClientConfiguration.Builder clientConfiguration;

        public HostnameVerifier hostnameVerifier;

        public RCEventListener.Factory eventListenerFactory;

        public boolean isReportable = false;

        public boolean quicEnabled;

        public Cache cache;

        public Proxy proxy;

        @SuppressWarnings({"CPD-START", "java:S110", "java:S4275"})
        public DNKeeper dnKeeper;

        public boolean weakNetworkRetryEnable = true;

        public Builder() {
            clientConfiguration = new ClientConfiguration.Builder();
        }

        /**
         * Copies every setting except dnKeeper, so a derived client has no DNKeeper unless one is
         * set again. The TLS fields carry over whatever the source client resolved, defaults
         * included.
         */
        public Builder(HttpClient httpClient) {
            this.clientConfiguration = httpClient.clientConfiguration.newBuilder();
            this.interceptors.addAll(httpClient.interceptors);
            this.networkInterceptors.addAll(httpClient.networkInterceptors);
            this.trustManager = httpClient.trustManager;
            this.sslSocketFactory = httpClient.sslSocketFactory;
            this.hostnameVerifier = httpClient.hostnameVerifier;
            this.eventListenerFactory = httpClient.eventListenerFactory;
            this.isReportable = httpClient.isReportable;
            this.quicEnabled = httpClient.quicEnabled;
            this.cache = httpClient.cache;
            this.weakNetworkRetryEnable = httpClient.weakNetworkRetryEnable;
            this.proxy = httpClient.proxy;
        }

        /**
         * Both values are required together, because the constructor looks only at trustManager
         * when deciding whether to replace the pair with defaults.
         */
        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            CheckParamUtils.checkNotNull(sslSocketFactory, "sslSocketFactory == null");
            CheckParamUtils.checkNotNull(trustManager, "trustManager == null");
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.clientConfiguration.connectTimeout(connectTimeout);
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.clientConfiguration.readTimeout(readTimeout);
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            this.clientConfiguration.writeTimeout(writeTimeout);
            return this;
        }

        public Builder callTimeout(int callTimeout) {
            this.clientConfiguration.callTimeout(callTimeout);
            return this;
        }

        public Builder pingInterval(int pingInterval) {
            this.clientConfiguration.pingInterval(pingInterval);
            return this;
        }

        @SuppressWarnings({"CPD-START", "java:S110", "java:S4275"})
        @Deprecated
        public Builder dnKeeper(DNKeeper dnKeeper) {
            CheckParamUtils.checkNotNull(dnKeeper, "dnKeeper == null");
            this.dnKeeper = dnKeeper;
            return this;
        }

        public Builder weakNetworkRetryEnable(boolean weakNetworkRetryEnable) {
            this.weakNetworkRetryEnable = weakNetworkRetryEnable;
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int retryTimeOnConnectionFailure) {
            this.clientConfiguration.retryTimeOnConnectionFailure(retryTimeOnConnectionFailure);
            return this;
        }

        /**
         * The builder list accepts duplicates. When a global client exists, the interceptor is
         * also added to it, where only new PluginInterceptor instances are kept.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor == null) {
                throw new IllegalArgumentException("interceptor == null");
            }
            this.interceptors.add(interceptor);

            if (HttpClientGlobalInstance.getInstance().getHttpClient() != null) {
                HttpClientGlobalInstance.getInstance().getHttpClient().addInterceptor(interceptor);
            }
            return this;

        }

        /**
         * Follows the same rules as addInterceptor, applied to the network interceptor lists.
         */
        public Builder addNetworkInterceptor(Interceptor interceptor) {
            if (interceptor == null) {
                throw new IllegalArgumentException("interceptor == null");
            }
            this.networkInterceptors.add(interceptor);

            if (HttpClientGlobalInstance.getInstance().getHttpClient() != null) {
                HttpClientGlobalInstance.getInstance().getHttpClient().addNetworkInterceptor(interceptor);
            }
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            CheckParamUtils.checkNotNull(hostnameVerifier, "hostnameVerifier == null");
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        @Deprecated
        public Builder eventListenerFactory(RCEventListener.Factory factory) {
            // Throws NullPointerException, while addInterceptor throws IllegalArgumentException
            // for null.
            if (factory == null) {
                throw new NullPointerException("eventListenerFactory == null");
            }
            this.eventListenerFactory = factory;
            return this;
        }

        public Builder isReportable(boolean reportable) {
            this.isReportable = reportable;
            return this;
        }

        public Builder enableQuic(boolean enable) {
            this.quicEnabled = enable;
            return this;
        }

        /**
         * A cache is kept only on API level 23 or higher; a null value or an older platform leaves
         * the current cache unchanged and logs a warning.
         */
        public Builder cache(Cache cacheParam) {
            if (cacheParam != null && Build.VERSION.SDK_INT >= 23) {
                this.cache = cacheParam;
            } else {
                Logger.w(TAG, "cache is null or android sdk version less than 23");
            }
            return this;
        }

        public Builder clientConfiguration(@Nonnull ClientConfiguration.Builder clientConfiguration) {
            CheckParamUtils.checkNotNull(clientConfiguration, "clientConfiguration == null");
            this.clientConfiguration = clientConfiguration;
            return this;
        }

        /**
         * Null is accepted and stored as given.
         */
        public Builder proxy(Proxy proxyParam) {
            this.proxy = proxyParam;
            return this;
        }

        /**
         * Each call makes a new client from the builder's current state; the constructor copies
         * the interceptor lists, so later changes to the builder do not reach clients already
         * built.
         */
        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
