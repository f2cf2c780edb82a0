package com.jd.smartcloudmobilesdk.openapi;

import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls a named method of the cloud's open API; the method name and its parameters go in the body.
 */
public final class OpenApiManager {
    private static final String OPEN_API_PATH = "/routerjson";

    private OpenApiManager() {
    }

    public static void post(String method, Map<String, Object> params, ResponseCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("method", method);
        body.put("params", params);
        NetManager.post(OPEN_API_PATH, body, callback);
    }
}
