package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

/**
 * connectBle: connects a BLE device through the AiLife proxy, using this app's package name as the
 * client id, as BleDisconnectHandler disconnects it. Params: "deviceId", "bleMac", optional "isBond".
 */
public class BleConnectHandler implements ApiHandler {
    private static final String TAG = "BleConnectHandler";

    public String clientId = AppContextHelper.getPackageName();

    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        Logger3.info(true, TAG, "BleConnectHandler enter");
        try {
            connectDevice(params, remoteCallback);
        } catch (RemoteException e) {
            Logger3.error(true, TAG, "connect RemoteException error");
        }
    }

    public final void connectDevice(String params, final RemoteCallback remoteCallback) throws RemoteException {
        if (remoteCallback == null) {
            return;
        }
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
                        Logger3.error(true, TAG, "connect callback error");
                    }
                }
            });
        Logger3.info(true, TAG, "connectBleEx", SecurityHelper.maskSensitive(deviceId), Boolean.valueOf(accepted));
        if (!accepted) {
            remoteCallback.onFailure(-1, "failed", null);
        }
    }

    /**
     * The JSON of a plugin's BLE call, or null after the failure went to the callback when it is
     * not JSON, lacks "deviceId" or "bleMac", or the AiLife proxy is not there.
     */
    static JSONObject readBleParams(String params, RemoteCallback remoteCallback, String tag) throws RemoteException {
        JSONObject json = TextUtils.isEmpty(params) ? null : JsonUtil.parseObject(params);
        String error = null;
        if (json == null) {
            error = "params json error";
        } else if (TextUtils.isEmpty(json.getString("deviceId")) || TextUtils.isEmpty(json.getString("bleMac"))) {
            error = "params key error";
        } else if (AppContextHelper.aiLifeProxy == null) {
            error = "proxy is null";
        }
        if (error != null) {
            remoteCallback.onFailure(-1, error, null);
            Logger3.warn(true, tag, error);
            return null;
        }
        return json;
    }
}
