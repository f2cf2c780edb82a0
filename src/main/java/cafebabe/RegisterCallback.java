package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;

/**
 * Passes the steps and the end of a device registration to the open API caller: each status as
 * "onStatus", the result as "onSuccess" (code 0) and a failure with its error code (-1 when the
 * error is no code), all as JSON text.
 */
public class RegisterCallback implements RegistrationProgressCallback {
    private static final String TAG = "RegisterCallback";

    public final BaseCallback<String> callback;

    public RegisterCallback(BaseCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            callback.onResult(0, "onSuccess", JsonUtil.toJsonString(result));
        }
    }

    @Override
    public void onFailure(Object error) {
        int code = error instanceof Integer ? (Integer) error : -1;
        if (callback != null) {
            callback.onResult(code, "onFailure", JsonUtil.toJsonString(error));
        }
    }

    @Override
    public void onStatus(int status) {
        if (callback != null) {
            callback.onResult(0, "onStatus", JsonUtil.toJsonString(status));
        }
    }

    @Override
    public void onVerifyCodeReceived(GetVerifyCodeEntity verifyCodeEntity) {
        Log.info(true, TAG, "register verify code received");
    }

    @Override
    public void onVerifyCodeWritten() {
        Log.info(true, TAG, "register verify code written");
    }

    @Override
    public void onSessionCreated() {
        Log.info(true, TAG, "register session created");
    }
}
