package app.softap.config;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The LAN scan for partner devices already on the Wi-Fi: its filter and options, the timer of its
 * rounds and their stop flag. The scan's message and the devices' answers are not in the sources,
 * so a round finds no device.
 */
public class ScanController {
    public String filter = "";

    public String config = "";

    public Timer timer;

    public volatile boolean stopped;

    /**
     * The scan options as the caller gives them (a null one is kept as "").
     */
    public void applyConfig(String config) {
        this.config = config == null ? "" : config;
    }

    /**
     * The request of a round: the filter and the options, as JSON text.
     */
    public String buildRequest(String filter, String config) {
        JSONObject request = new JSONObject();
        try {
            request.put("filter", filter);
            request.put("config", config);
        } catch (JSONException e) {
            // Both keys are fixed and the values are strings, so this does not happen.
        }
        return request.toString();
    }

    /**
     * One round of the scan.
     */
    public List<WiFiScanDevice> scan(String request, String config) {
        // The devices' LAN scan exchange (its port and message) is not in the sources.
        return new ArrayList<>();
    }
}
