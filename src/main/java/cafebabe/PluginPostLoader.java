package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * The second step of a plugin preload (config "preload" 2): once the plugin's service is bound,
 * the plugin is asked to load itself in its own process.
 */
public final class PluginPostLoader {
    private static final String TAG = "PluginPostLoader";

    private PluginPostLoader() {
    }

    /**
     * Sends the load request over the bound service; the plugin's answer is only logged.
     *
     * @param binder the binder whose service was just bound
     * @param packageName the plugin's package
     * @param productId the product the plugin serves
     */
    public static void loadPlugin(PluginBinder binder, final String packageName, String productId) {
        if (binder == null) {
            AppLogger.warn(true, TAG, "loadPlugin binder is null");
            return;
        }
        JSONObject request = PluginServiceManager.createRequest("preload");
        request.put("packageName", packageName);
        request.put("productId", productId);
        binder.callService(request.toJSONString(), new OperationTarget() {
            @Override
            public void onSuccess(int code, String message, String data) {
                AppLogger.info(true, TAG, "loadPlugin success ", packageName);
            }

            @Override
            public void onFailure(int code, String message, String data) {
                AppLogger.warn(true, TAG, "loadPlugin failed ", packageName, " code = ", code);
            }
        });
    }
}
