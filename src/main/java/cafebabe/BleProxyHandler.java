package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

/**
 * A plugin's BLE call through the AiLife proxy, with this app's package name as the client id (as
 * BleDisconnectHandler uses it): the call's work runs in request (not without a callback); a RemoteException is logged.
 */
public abstract class BleProxyHandler implements ApiHandler {
    public String clientId = AppContextHelper.getPackageName();

    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        String name = getClass().getSimpleName();
        AppLogger.info(true, name, name, " enter");
        if (remoteCallback == null) {
            return;
        }
        try {
            request(params, remoteCallback);
        } catch (RemoteException e) {
            AppLogger.error(true, name, action, " RemoteException error");
        }
    }

    /**
     * Runs the call with its JSON parameters.
     */
    protected abstract void request(String params, RemoteCallback remoteCallback) throws RemoteException;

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
            AppLogger.warn(true, tag, error);
            return null;
        }
        return json;
    }
}
