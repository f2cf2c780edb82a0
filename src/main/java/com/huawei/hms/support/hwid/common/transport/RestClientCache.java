/*
 * Caches REST clients keyed by base URL in shared static maps, next to the timeout each was built
 * with. getRestClient raises the requested timeout to at least 5, builds a client through
 * buildRestClient the first time a URL is asked for, and rebuilds it when the raised timeout
 * differs from the one recorded for that URL. Every call then records that timeout both for the
 * URL and in lastConnectionTime.
 */
package com.huawei.hms.support.hwid.common.transport;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.support.hwid.common.util.HwIdLogger;
import com.huawei.hms.support.hwid.common.security.SecurityConfigProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one RestClient per base URL, each rebuilt when its own URL's timeout changes.
 */
public class RestClientCache {
    public static Map<String, RestClient> restClients = new HashMap();
    /**
     * Holds the raised timeout of the most recent getRestClient call for any URL, so it is shared
     * across URLs rather than kept per URL.
     */
    public static int lastConnectionTime = 5;
    /**
     * Raised timeout each cached client was built with, compared on every call to decide whether
     * the client must be rebuilt.
     */
    private static Map<String, Integer> connectionTimes = new HashMap<>();

    // Returns the cached client for the URL, rebuilding it when the timeout changed since the last call.
    public static synchronized RestClient getRestClient(Context context, String req_url, int connectionTime) throws IOException {
        RestClient restClient;
        synchronized (RestClientCache.class) {
            int timeout = connectionTime;
            // Requests below 5 become 5, so asking for 3 after a client was built with 5 matches
            // the stored value and triggers no rebuild.
            if (timeout < 5) {
                timeout = 5;
            }
            if (restClients.get(req_url) == null) {
                HwIdLogger.info("HwIdRestHttpClient", "getOkHttpClient == null  buildOkHttpClient");
                restClients.put(req_url, buildRestClient(context, req_url, timeout));
            } else if (!Integer.valueOf(timeout).equals(connectionTimes.get(req_url))) {
                restClients.remove(req_url);
                restClients.put(req_url, buildRestClient(context, req_url, timeout));
                HwIdLogger.info("HwIdRestHttpClient", "remove add");
            }
            lastConnectionTime = timeout;
            connectionTimes.put(req_url, timeout);
            // The log shows the requested value, not the raised one, so a request for 3 is logged
            // as 3 even though 5 is used.
            HwIdLogger.info("HwIdRestHttpClient", "getOkHttpClient host:" + req_url + "-connectionTime=" + connectionTime + "--size = " + restClients.size());
            restClient = restClients.get(req_url);
        }
        return restClient;
    }

    public static RestClient buildRestClient(Context context, String req_url, int connectionTime) throws IOException {
        RestClient build;
        // TLS settings come from SecurityConfigProvider, with the hostname verifier chosen for
        // this URL; the same value serves as both connect and read timeout.
        HttpClient client = new HttpClient.Builder().hostnameVerifier(SecurityConfigProvider.getInstance().getHostnameVerifier(req_url)).sslSocketFactory(SecurityConfigProvider.getInstance().getSslSocketFactory(context), SecurityConfigProvider.getInstance().getTrustManager(context)).connectTimeout(connectionTime).readTimeout(connectionTime).retryTimeOnConnectionFailure(1).build();
        build = new RestClient.Builder(context).baseUrl(req_url).validateEagerly(true).httpClient(client).build();
        return build;
    }
}
