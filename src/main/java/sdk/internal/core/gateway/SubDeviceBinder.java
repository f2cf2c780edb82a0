/*
 * Posts one bind request with the sub-device and the scanned device, each serialized to a JSON
 * string by Gson, under sub_device and scan_device. The callback field is read at the moment bind
 * is called, so it must be set before calling bind.
 */
package sdk.internal.core.gateway;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.gateway.GatewayBindCallback;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.jd.smartcloudmobilesdk.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a scanned sub-device to its gateway through the cloud.
 */
public class SubDeviceBinder {
    public GatewayBindCallback callback;

    public void bind(GatewayDevice subDevice, GatewayScanDevice scanDevice) {
        Map<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("sub_device", gson.toJson(subDevice));
        params.put("scan_device", gson.toJson(scanDevice));
        NetManager.post(GatewayApi.BIND_SUB_DEVICE, params, new BindResponseCallback(callback));
    }
}
