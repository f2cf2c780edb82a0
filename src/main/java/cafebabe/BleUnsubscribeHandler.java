/*
 * Reads deviceId and bleMac and asks the AiLife proxy to drop the subscription for the inherited
 * clientId. It answers once: onSuccess(0, "ok") when the proxy returns true, otherwise
 * onFailure(-1, "failed"). The subscribe handler sends nothing on success, but this handler
 * replies either way.
 */
package cafebabe;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;

/**
 * unSubscribeBleEvent: stops the BLE events BleSubscribeHandler subscribed for this app's client id.
 * Params: "deviceId", "bleMac".
 */
public class BleUnsubscribeHandler extends BleProxyHandler {
    private static final String TAG = "BleUnsubscribeHandler";

    @Override
    protected void request(String params, RemoteCallback remoteCallback) throws RemoteException {
        JSONObject json = readBleParams(params, remoteCallback, TAG);
        // A null result ends the request with no reply from this method.
        if (json == null) {
            return;
        }
        String deviceId = json.getString("deviceId");
        String bleMac = json.getString("bleMac");
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        boolean done = aiLifeProxy.unSubscribeBleEventEx(clientId, deviceId, bleMac);
        AppLogger.info(true, TAG, "unSubscribeBleEventEx", SecurityHelper.maskSensitive(deviceId), Boolean.valueOf(done));
        if (done) {
            remoteCallback.onSuccess(0, "ok", null);
        } else {
            remoteCallback.onFailure(-1, "failed", null);
        }
    }
}
