/*
 * Wraps a caller's callback for security device control results: each result is logged with its
 * error code, then passed unchanged to the wrapped callback if there is one.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * wrapper callback for security command result
 */
public class SecurityCallbackWrapper implements BaseCallback<Object> {
    public final BaseCallback callback;

    /**
     * callback wrapper
     *
     * @param duHomeManager instance
     * @param callback      callback
     */
    public SecurityCallbackWrapper(SecurityGuardManager duHomeManager, BaseCallback callback) {
        // Only the callback is kept; a null one makes onResult log and stop.
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String resultStr, Object isSuccessObject) {
        Log.info(true, "no1", "securityDeviceControl errCode = ", Integer.valueOf(errorCode));
        BaseCallback baseCallback = this.callback;
        if (baseCallback != null) {
            baseCallback.onResult(errorCode, resultStr, isSuccessObject);
        }
    }
}
