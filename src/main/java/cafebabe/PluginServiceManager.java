package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * The router plugin's remote service (RouterPluginService) and the requests sent to it.
 */
public final class PluginServiceManager {
    private static final String TAG = "PluginServiceManager";

    /**
     * The bound service of the router plugin, or null while none is bound. The binder protocol of
     * the plugin's service (its descriptor and transactions) is not in the sources, so nothing
     * turns the plugin's binder (RouterPluginManager.remoteService) into this service and it stays
     * null: callers take their "no service" path.
     */
    public static volatile RouterPluginService sPluginService;

    private PluginServiceManager() {
    }

    /**
     * A request to the plugin that names the function to run, as the app's other plugin messages
     * do ("functionName"); the caller adds the function's parameters.
     *
     * @param functionName the plugin function
     * @return the request
     */
    public static JSONObject createRequest(String functionName) {
        JSONObject request = new JSONObject();
        request.put("functionName", functionName);
        return request;
    }

    /**
     * Sends a request to the router plugin's service.
     *
     * @param functionName the plugin function the request names
     * @param request the request (createRequest and its parameters)
     */
    public static void sendRequest(String functionName, JSONObject request) {
        // The plugin service's binder protocol is not in the sources (see sPluginService): nothing is sent.
        AppLogger.warn(true, TAG, "router plugin request not sent: ", functionName,
            request == null ? 0 : request.size());
    }
}
