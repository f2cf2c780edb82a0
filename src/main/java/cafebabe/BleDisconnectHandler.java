/*
 * Disconnects a BLE device on request: the JSON params must name a deviceId and a bleMac, which
 * are passed with this app's package name to the AiLife proxy's disconnectBleEx. handle logs entry
 * and delegates to disconnectDevice, logging and dropping any RemoteException, including one
 * thrown by the callback itself. The boolean result becomes onSuccess(0, "ok") or onFailure(-1,
 * "failed"), and the device id is masked before it is logged.
 */
package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

public class BleDisconnectHandler implements ApiHandler {
    /**
     * Read once when the handler is created and sent as the client identity on every
     * disconnectBleEx call.
     */
    public String clientId = AppContextHelper.getPackageName();

    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        AppLogger.info(true, "cafebabe.ck5", new Object[]{"BleDisconnectHandler enter"});
        try {
            disconnectDevice(params, remoteCallback);
        } catch (RemoteException unused) {
            AppLogger.error(true, "cafebabe.ck5", new Object[]{"disconnect RemoteException error"});
        }
    }

    /**
     * Nothing happens, not even the disconnect, when remoteCallback is null; otherwise exactly one
     * of onFailure or onSuccess is called. Each rejected check reports code -1 with its own
     * message, so {"deviceId":"d1","bleMac":""} ends with "params key error".
     */
    public final void disconnectDevice(String params, RemoteCallback remoteCallback) throws RemoteException {
        if (remoteCallback != null) {
            if (TextUtils.isEmpty(params)) {
                remoteCallback.onFailure(-1, "params empty", null);
                AppLogger.warn(true, "cafebabe.ck5", new Object[]{"params empty"});
                return;
            }
            JSONObject paramsJson = JsonUtil.parseObject(params);
            if (paramsJson == null) {
                remoteCallback.onFailure(-1, "params json error", null);
                AppLogger.warn(true, "cafebabe.ck5", new Object[]{"params json error"});
                return;
            }
            String deviceId = paramsJson.getString("deviceId");
            String bleMac = paramsJson.getString("bleMac");
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac)) {
                remoteCallback.onFailure(-1, "params key error", null);
                AppLogger.warn(true, "cafebabe.ck5", new Object[]{"params key error"});
                return;
            }
            // Read from shared static state on each call, so a proxy set after this handler was
            // created is still picked up.
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy == null) {
                remoteCallback.onFailure(-1, "proxy is null", null);
                AppLogger.warn(true, "cafebabe.ck5", new Object[]{"proxy is null"});
                return;
            }
            boolean isDisconnected = aiLifeProxy.disconnectBleEx(this.clientId, deviceId, bleMac);
            AppLogger.info(true, "cafebabe.ck5", new Object[]{"disconnectBleEx", SecurityHelper.maskSensitive(deviceId), Boolean.valueOf(isDisconnected)});
            if (isDisconnected) {
                remoteCallback.onSuccess(0, "ok", null);
            } else {
                remoteCallback.onFailure(-1, "failed", null);
            }
        }
    }
}
