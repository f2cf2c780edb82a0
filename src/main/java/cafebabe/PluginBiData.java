package cafebabe;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The analytics context of the running device plugin (set by the JS bridge's "initPluginBiData")
 * and the events the plugin reports ("pluginEvent"): each field of the plugin's JSON, as text,
 * together with the plugin and product of that context.
 */
public final class PluginBiData {
    private static final PluginBiData INSTANCE = new PluginBiData();

    public volatile String pluginName = "";
    public volatile String productId = "";
    public volatile String deviceId = "";
    public volatile String pluginVersion = "";

    private PluginBiData() {
    }

    public static PluginBiData getInstance() {
        return INSTANCE;
    }

    public LinkedHashMap<String, String> buildEvent(JSONObject json) {
        LinkedHashMap<String, String> event = new LinkedHashMap<>();
        event.put("plugin_name", pluginName);
        event.put("device_product_id", productId);
        event.put("plugin_version", pluginVersion);
        if (json == null) {
            return event;
        }
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Object value = entry.getValue();
            event.put(entry.getKey(), value == null ? "" : String.valueOf(value));
        }
        return event;
    }
}
