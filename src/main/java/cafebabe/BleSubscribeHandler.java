/*
 * Registers one BleBaseCallback with the AiLife proxy under the inherited clientId and forwards
 * each GATT event it receives to the plugin's remote callback through sendEvent. A successful
 * subscription sends no reply of its own, so the plugin hears only the events that follow. A
 * refused subscription is answered once with onFailure(-1, "failed"). Connection-state and MTU
 * events go out as JSON maps; the other events pass their value on as a string.
 */
package cafebabe;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BleBaseCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * subscribeBleEvent: subscribes this app's client id to a BLE device's GATT events and hands each
 * event to the plugin's callback as onSuccess(event code, event name, data), with the codes and
 * data forms the core service sends them in (648011 connection state ... 648016 characteristic
 * changed). Params: "deviceId", "bleMac".
 */
public class BleSubscribeHandler extends BleProxyHandler {
    private static final String TAG = "BleSubscribeHandler";

    @Override
    protected void request(String params, final RemoteCallback remoteCallback) throws RemoteException {
        // A null result ends the request here, and this method sends no reply of its own for those
        // params.
        JSONObject json = readBleParams(params, remoteCallback, TAG);
        if (json == null) {
            return;
        }
        String deviceId = json.getString("deviceId");
        String bleMac = json.getString("bleMac");
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        // The callback stays registered after request returns and may fire many times, so it keeps
        // remoteCallback for as long as the subscription lasts.
        boolean done = aiLifeProxy.subscribeBleEventEx(clientId, deviceId, bleMac, new BleBaseCallback() {
            @Override
            public void onCharacteristicChanged(String data) {
                sendEvent(remoteCallback, 648016, "onCharacteristicChanged", data);
            }

            @Override
            public void onCharacteristicRead(String data) {
                sendEvent(remoteCallback, 648015, "onCharacteristicRead", data);
            }

            @Override
            public void onCharacteristicWrite(String data) {
                sendEvent(remoteCallback, 648014, "onCharacteristicWrite", data);
            }

            @Override
            public void onConnectionStateChange(String mac, int status, int newState) {
                Map<String, Object> state = new HashMap<>();
                state.put("mac", mac);
                state.put("status", status);
                // The new state goes under the key "newStatus"; status 0 with newState 2 gives a
                // map holding the mac, status 0 and newStatus 2.
                state.put("newStatus", newState);
                sendEvent(remoteCallback, 648011, "onConnectionStateChange", JsonUtil.toJsonString(state));
            }

            @Override
            public void onServicesDiscovered(int status) {
                // The status is sent as its decimal text, so 0 becomes "0".
                sendEvent(remoteCallback, 648013, "onServicesDiscovered", String.valueOf(status));
            }

            @Override
            public void onMtuChanged(int mtu, int status) {
                Map<String, Object> state = new HashMap<>();
                state.put("mtu", mtu);
                state.put("status", status);
                sendEvent(remoteCallback, 648012, "onMtuChanged", JsonUtil.toJsonString(state));
            }
        });
        AppLogger.info(true, TAG, "subscribeBleEventEx", SecurityHelper.maskSensitive(deviceId), Boolean.valueOf(done));
        if (!done) {
            remoteCallback.onFailure(-1, "failed", null);
        }
    }

    /**
     * A RemoteException from the remote callback is logged and dropped here, so it never escapes
     * the BLE callback that called this method, and later events still try to send.
     */
    private static void sendEvent(RemoteCallback remoteCallback, int code, String event, String data) {
        try {
            remoteCallback.onSuccess(code, event, data);
        } catch (RemoteException e) {
            AppLogger.error(true, TAG, event, " callback error");
        }
    }
}
