/*
 * Handles a BLE device-property change request. It parses the JSON params, requires deviceId and
 * bleMac, builds a Bundle and calls AiLifeProxy.modifyDevicePropertyEx, then relays the proxy's
 * code and message to the RemoteCallback: success when the code is 0 and failure otherwise.
 */
package cafebabe;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

public class BleDevicePropertyModifyHandler implements ApiHandler {
    private static final String LOG_TAG = "cafebabe.ek5";

    @Override
    public void handle(String command, String paramsJson, RemoteCallback remoteCallback) {
        AppLogger.logDebug(true, LOG_TAG, "BleModifyPropertyHandler enter");
        try {
            modifyProperty(paramsJson, remoteCallback);
        } catch (RemoteException e) {
            AppLogger.logError(true, LOG_TAG, "modify RemoteException error");
        }
    }

    /**
     * Does nothing when remoteCallback is null. Bad JSON, an empty deviceId or bleMac, or a null
     * proxy each fail with code -1 before the proxy is called.
     */
    public final void modifyProperty(String paramsJson, final RemoteCallback remoteCallback) throws RemoteException {
        if (remoteCallback != null) {
            final JSONObject params = JsonUtil.parseObject(paramsJson);
            if (params == null) {
                remoteCallback.sendFailure(-1, "params json error", null);
                AppLogger.logInfo(true, LOG_TAG, "params json error");
                return;
            }
            final String deviceId = params.getString("deviceId");
            String bleMac = params.getString("bleMac");
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac)) {
                remoteCallback.sendFailure(-1, "params key error", null);
                AppLogger.logInfo(true, LOG_TAG, "params key error");
                return;
            }
            // The request's optional data string goes under customData, and protType is fixed at
            // 3.
            Bundle bundle = SharedHelpers.bundleTwoStrings("deviceId", deviceId, "customData", params.getString("data"));
            bundle.putString("bleMac", bleMac);
            bundle.putInt("protType", 3);
            AppLogger.logDebug(true, LOG_TAG, "BleModifyPropertyHandler begin", SecurityHelper.maskSensitive(deviceId));
            AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
            if (proxy == null) {
                remoteCallback.sendFailure(-1, "proxy is null", null);
                AppLogger.logInfo(true, LOG_TAG, "proxy is null");
                return;
            }
            // Runs when the proxy answers. The third value sent back is the original request JSON
            // whenever result is non-null and an empty string otherwise; result itself is never
            // serialized. Example: code 0 with a non-null result sends success with the message
            // and the request JSON.
            proxy.modifyDevicePropertyEx(deviceId, bundle, new BaseCallback<Object>() {
                @Override
                public void onResult(int code, String message, Object result) {
                    try {
                        AppLogger.logDebug(true, BleDevicePropertyModifyHandler.LOG_TAG, "BleModifyPropertyHandler result:", SecurityHelper.maskSensitive(deviceId), "code:", Integer.valueOf(code));
                        String resultJson = "";
                        if (result != null) {
                            resultJson = params.toString();
                        }
                        if (code == 0) {
                            remoteCallback.sendSuccess(code, message, resultJson);
                        } else {
                            remoteCallback.sendFailure(code, message, resultJson);
                        }
                    } catch (RemoteException e) {
                        AppLogger.logError(true, BleDevicePropertyModifyHandler.LOG_TAG, "modifyDeviceProperityEx callback error");
                    }
                }
            });
        }
    }
}
