package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Outcome of the check before a device's security service is turned on: once the device passed,
 * its end-to-end control switch is turned on and the caller hears that result; a failed check is
 * passed to the caller.
 */
public final class TurnOnSecurityServiceCallback implements OperationCallback2 {
    public final String deviceId;

    public final BaseCallback<Object> callback;

    public TurnOnSecurityServiceCallback(String deviceId, BaseCallback<Object> callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        Log.info(true, "SecurityNegotiateManager", "security check success");
        SecurityGuardManager.getInstance().changeSensitiveDeviceControlSwitch(deviceId, true, callback);
    }

    @Override
    public void onFailed(int code, String message, Object data) {
        Log.error(true, "SecurityNegotiateManager", "security check failed ", code);
        callback.onResult(-1, "turn on security service fail", "");
    }
}
