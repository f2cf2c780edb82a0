package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

/**
 * Disconnects a BLE device through the AiLife proxy, using this app's package name as the client
 * id.
 */
public class BleDisconnectHandler implements ApiHandler {
    public String clientId = AppContextHelper.getPackageName();

    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        Object[] objArr = {"BleDisconnectHandler enter"};
        Logger3.info(true, "cafebabe.ck5", objArr);
        try {
            disconnectDevice(params, remoteCallback);
        } catch (RemoteException unused) {
            Object[] objArr2 = {"disconnect RemoteException error"};
            Logger3.error(true, "cafebabe.ck5", objArr2);
        }
    }

    /**
     * With a null callback nothing is done at all. Parameters must be JSON with non-empty
     * "deviceId" and "bleMac", and every failure reports code -1.
     */
    public final void disconnectDevice(String params, RemoteCallback remoteCallback) throws RemoteException {
        if (remoteCallback != null) {
            if (TextUtils.isEmpty(params)) {
                remoteCallback.onFailure(-1, "params empty", null);
                Object[] objArr = {"params empty"};
                Logger3.warn(true, "cafebabe.ck5", objArr);
                return;
            }
            JSONObject paramsJson = JsonUtil.parseObject(params);
            if (paramsJson == null) {
                remoteCallback.onFailure(-1, "params json error", null);
                Object[] objArr2 = {"params json error"};
                Logger3.warn(true, "cafebabe.ck5", objArr2);
                return;
            }
            String deviceId = paramsJson.getString("deviceId");
            String bleMac = paramsJson.getString("bleMac");
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac)) {
                remoteCallback.onFailure(-1, "params key error", null);
                Object[] objArr3 = {"params key error"};
                Logger3.warn(true, "cafebabe.ck5", objArr3);
                return;
            }
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy == null) {
                remoteCallback.onFailure(-1, "proxy is null", null);
                Object[] objArr4 = {"proxy is null"};
                Logger3.warn(true, "cafebabe.ck5", objArr4);
                return;
            }
            boolean isDisconnected = aiLifeProxy.disconnectBleEx(this.clientId, deviceId, bleMac);
            // The device id is masked before logging.
            Object[] objArr5 = {"disconnectBleEx", SecurityHelper.maskSensitive(deviceId), Boolean.valueOf(isDisconnected)};
            Logger3.info(true, "cafebabe.ck5", objArr5);
            if (isDisconnected) {
                remoteCallback.onSuccess(0, "ok", null);
            } else {
                remoteCallback.onFailure(-1, "failed", null);
            }
        }
    }
}
