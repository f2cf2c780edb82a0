/*
 * Receives each scan round's answer. It reads the "result" array, maps it with Gson to a list of
 * GatewayScanDevice and passes the list to the controller's scan callback.
 */
package sdk.internal.core.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a scan answer ({"result": [sub-devices]}) into the scan callback's device list.
 */
public class ScanResultHandler {
    public final ScanController controller;

    public final GatewayDevice device;

    public ScanResultHandler(ScanController controller, GatewayDevice device) {
        this.controller = controller;
        this.device = device;
    }

    public void handle(String response) {
        // A round still in flight when stop runs can answer later; the stopped flag keeps that
        // late answer from reaching the callback.
        if (controller.scanCallback == null || (controller.session != null && controller.session.stopped)) {
            return;
        }
        try {
            String devices = new JSONObject(response).getJSONArray("result").toString();
            List<GatewayScanDevice> list =
                new Gson().fromJson(devices, new TypeToken<List<GatewayScanDevice>>() { }.getType());
            controller.scanCallback.onScan(list);
        } catch (JSONException | JsonParseException e) {
            // An answer without a device list carries no result for this round.
        }
    }
}
