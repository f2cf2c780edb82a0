package app.softap.config;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of a Wi-Fi configuration run: holds the parameters of the run and hands its steps to the
 * caller's callback as small JSON texts ("step": "softap", "bind" or "config").
 */
public abstract class BaseConfig2 {
    public WiFiConfigParam configParam;

    public WiFiConfigCallback callback;

    public abstract void startConfig();

    public abstract void stopConfig();

    /**
     * The phone joined the device hotspot, or could not (the user then joins it by hand).
     */
    public void onSoftApConnect(boolean isConnected, String ssid) {
        JSONObject json = step("softap");
        put(json, "connected", isConnected);
        put(json, "ssid", ssid);
        report(json);
    }

    /**
     * The cloud answered the bind of the configured device.
     */
    public void onBindResult(String feedId, String gatewayId, int bindStatus) {
        JSONObject json = step("bind");
        put(json, "feed_id", feedId);
        put(json, "gateway_id", gatewayId);
        put(json, "bind_status", bindStatus);
        report(json);
    }

    /**
     * The device is on the configured network.
     */
    public void onConfigSuccess() {
        report(step("config"));
    }

    /**
     * Ends the run: no more steps reach the callback.
     */
    public void release() {
        callback = null;
    }

    private static JSONObject step(String name) {
        JSONObject json = new JSONObject();
        put(json, "step", name);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Keys are fixed and values are plain, so this does not happen.
        }
    }

    private void report(JSONObject json) {
        WiFiConfigCallback currentCallback = callback;
        if (currentCallback != null) {
            currentCallback.onSuccess(json.toString());
        }
    }
}
