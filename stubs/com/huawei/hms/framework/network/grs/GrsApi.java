// Stand-in for the GRS SDK GrsApi (not served as a jar): only what this app calls.
// The global route service is not part of this build. Addresses come only from routes put in with
// putRoute (a test's own call); every other lookup finds nothing and fails with NO_ROUTE.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GrsApi {
    /**
     * Error code of a lookup that found no address.
     */
    public static final int NO_ROUTE = -1;

    private static final Map<String, Map<String, String>> ROUTES = new ConcurrentHashMap<>();

    private static volatile GrsBaseInfo sBaseInfo;

    private GrsApi() {
    }

    public static int grsSdkInit(Context context, GrsBaseInfo baseInfo) {
        sBaseInfo = baseInfo;
        return 0;
    }

    /**
     * All known addresses of a service, by key; empty when none is known.
     */
    public static Map<String, String> synGetGrsUrls(String serviceName) {
        Map<String, String> urls = ROUTES.get(serviceName);
        return urls == null ? new HashMap<>() : new HashMap<>(urls);
    }

    public static void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callback) {
        String url = synGetGrsUrl(serviceName, key);
        if (url == null) {
            callback.onCallBackFail(NO_ROUTE);
        } else {
            callback.onCallBackSuccess(url);
        }
    }

    public static String synGetGrsUrl(String serviceName, String key) {
        return synGetGrsUrls(serviceName).get(key);
    }

    /**
     * Drops every known address, as expired.
     */
    public static void forceExpire() {
        ROUTES.clear();
    }
}
