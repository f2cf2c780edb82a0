/*
 * Receives the result of opening the trust circle for one device. On failure it passes the failure
 * string resource to HiCarCryptoUtils.runOnMainThread and reports -1 to the callback. On success
 * it starts the legacy device check with a TrustCircleTask carrying the same device and callback
 * onward.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.securitycontrol.R;

/**
 * 开启可信圈服务回调接口
 */
public final class TrustCircleOpenCallback implements OperationCallback2 {
    public final DeviceInfo2 deviceInfo;

    public final BaseCallback callback;

    public TrustCircleOpenCallback(DeviceInfo2 deviceInfo, BaseCallback callback) {
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void onFailed(int error, String errMsg, Object userData) {
        Log.error(true, "SecurityNegotiateManager", "open Trust Circle failed");
        int msgId = R.string.security_guard_open_trust_circle_fail;
        HiCarCryptoUtils.runOnMainThread(msgId);
        // The callback is called without a null check, so it must be non-null.
        callback.onResult(-1, "open trust circle fail", "");
    }

    @Override
    public void onSuccess(int error, String errMsg, Object userData) {
        Log.error(true, "SecurityNegotiateManager", "open Trust Circle success ");
        LegacyDeviceChecker.startLegacyCheck(0, deviceInfo, new TrustCircleTask(deviceInfo, callback));
    }
}
