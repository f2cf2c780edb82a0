/*
 * Relays BLE events for one device to a BaseCallback through
 * DeviceRegistrationHelper.notifyResult. Received data is decrypted with the GCM session stored
 * under the device's mac and the product id of its stored entity, then narrowed to its vendor
 * object if one is present; characteristic strings pass through unchanged under the same code
 * 648016, and connection changes go out as JSON under 648011.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.HashMap;

public class DeviceCharacteristicListener implements BleDataCallback {
    public final DeviceRegistrationHelper helper;

    public final BaseCallback callback;

    public final String deviceId;

    /**
     * Keys the session lookup and is the mac reported on state changes, rather than the callback's
     * changedMac argument.
     */
    public final String mac;

    public DeviceCharacteristicListener(
            DeviceRegistrationHelper helper, BaseCallback callback, String deviceId, String mac) {
        this.helper = helper;
        this.callback = callback;
        this.deviceId = deviceId;
        this.mac = mac;
    }

    @Override
    public void onDataReceived(byte[] data) {
        DeviceRegistrationHelper manager = this.helper;
        BaseCallback baseCallback = this.callback;
        String id = this.deviceId;
        String macAddress = this.mac;
        if (manager == null) {
            throw null;
        }
        // With no session or no stored device the result stays empty, but the callback is still
        // notified at the end.
        CoapSessionRecord coapSessionRecord = BleSessionManager.getInstance().getSession(macAddress);
        String result = "";
        if (coapSessionRecord == null) {
            Log.warn(true, "eh1", new Object[] { "entity is null" });
        } else {
            SecuritySessionManager sessionManager = new SecuritySessionManager(coapSessionRecord,
                    SecuritySessionManager.SecurityType.TYPE_GCM);
            HiLinkDeviceEntity entity = DeviceManager.getInstance().get(id);
            if (entity != null) {
                result = sessionManager.decryptDataByGcm(data, entity.getProdId());
                JSONObject payloadJson = JsonUtil.parseObject(result);
                if (payloadJson != null) {
                    JSONObject vendorJson = payloadJson.getJSONObject("vendor");
                    // A vendor object replaces the whole payload, e.g. {"vendor":{"a":1},"b":2}
                    // yields {"a":1}; otherwise the full decrypted text is sent.
                    if (vendorJson != null) {
                        result = JsonUtil.toJsonString(vendorJson);
                    }
                }
            } else {
                Log.warn("eh1", new Object[] { "modifyDeviceProperty hilinkdevice is null" });
            }
        }
        DeviceRegistrationHelper.notifyResult(manager, baseCallback, 648016, "onCharacteristicChanged", result);
    }

    @Override
    public void onCharacteristicChanged(String value) {
        // The value is passed on as is, with no decryption.
        DeviceRegistrationHelper.notifyResult(this.helper, this.callback, 648016, "onCharacteristicChanged", value);
    }

    @Override
    public void onConnectionStateChange(String changedMac, int status, int newState) {
        // Produces JSON such as {"mac":..., "status":0, "newStatus":2} from the stored mac and the
        // two ints.
        HashMap stateJson = new HashMap();
        stateJson.put("mac", this.mac);
        stateJson.put("status", Integer.valueOf(status));
        stateJson.put("newStatus", Integer.valueOf(newState));
        DeviceRegistrationHelper.notifyResult(
                this.helper, this.callback, 648011, "onConnectionStateChange", JsonUtil.toJsonString(stateJson));
    }
}
