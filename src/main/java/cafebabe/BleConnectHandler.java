package cafebabe;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.RequestCallback;

/**
 * connectBle: connects a BLE device through the AiLife proxy, using this app's package name as the
 * client id, as BleDisconnectHandler disconnects it. Params: "deviceId", "bleMac", optional "isBond".
 */
public class BleConnectHandler extends BleProxyHandler {
    private static final String TAG = "BleConnectHandler";

    @Override
    protected void request(String params, final RemoteCallback remoteCallback) throws RemoteException {
        JSONObject json = readBleParams(params, remoteCallback, TAG);
        if (json == null) {
            return;
        }
        String deviceId = json.getString("deviceId");
        String bleMac = json.getString("bleMac");
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        // The connection result comes later through the request callback; false means the
        // request was not accepted.
        boolean accepted = aiLifeProxy.connectBleEx(clientId, deviceId, bleMac, json.getBooleanValue("isBond"),
            new RequestCallback() {
                @Override
                public void onResult(int resultCode, String responseData) {
                    try {
                        remoteCallback.onResult(resultCode, responseData, null);
                    } catch (RemoteException e) {
                        AppLogger.error(true, TAG, "connect callback error");
                    }
                }
            });
        AppLogger.info(true, TAG, "connectBleEx", SecurityHelper.maskSensitive(deviceId), Boolean.valueOf(accepted));
        if (!accepted) {
            remoteCallback.onFailure(-1, "failed", null);
        }
    }
}
