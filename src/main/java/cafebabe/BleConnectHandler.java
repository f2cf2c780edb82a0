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
        JSONObject json = TextUtils.isEmpty(params) ? null : JsonUtil.parseObject(params);
        if (json == null) {
            remoteCallback.onFailure(-1, "params json error", null);
            Logger3.warn(true, TAG, "params json error");
            return;
        }
        String deviceId = json.getString("deviceId");
        String bleMac = json.getString("bleMac");
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac)) {
            remoteCallback.onFailure(-1, "params key error", null);
            Logger3.warn(true, TAG, "params key error");
            return;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            remoteCallback.onFailure(-1, "proxy is null", null);
            Logger3.warn(true, TAG, "proxy is null");
            return;
        }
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
}
