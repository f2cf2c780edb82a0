package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Outcome of the check of a home hub (its own session service) once the trust circle is open: the
 * caller hears 0 when the hub passed, -1 otherwise.
 */
public final class TrustCircleTask implements OperationCallback2 {
    public final DeviceInfo2 deviceInfo;

    public final BaseCallback callback;

    public TrustCircleTask(DeviceInfo2 deviceInfo, BaseCallback callback) {
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        Log.info(true, "SecurityNegotiateManager", "turn on security center success");
        callback.onResult(0, "turn on security center success", "");
    }

    @Override
    public void onFailed(int code, String message, Object data) {
        Log.error(true, "SecurityNegotiateManager", "turn on security center failed ", code);
        callback.onResult(-1, "turn on security center fail", "");
    }
}
