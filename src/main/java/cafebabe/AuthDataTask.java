package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * Hands a piece of the device authentication exchange (the data that the authentication
 * framework wants to reach the device) to the device of the session; the callback hears the
 * device's answer.
 */
public class AuthDataTask extends BaseTask<String> {
    private static final String TAG = "AuthDataTask";

    public final String deviceId;

    public final String sessionId;

    public final String authData;

    public final BaseCallback<String> callback;

    public AuthDataTask(String deviceId, String sessionId, String authData, BaseCallback<String> callback) {
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        this.authData = authData;
        this.callback = callback;
    }

    @Override
    public ApiResult<String> doInBackground() {
        Log.info(true, TAG, "send auth data, deviceId: ", CommonLibUtil.fuzzyData(deviceId), " len: ",
            authData == null ? 0 : authData.length());
        // The command that carries authentication data to the device is not in the sources: the
        // exchange fails, which the callback hands back as an authentication failure.
        return new ApiResult<>(-1, "auth data channel not available");
    }

    @Override
    public void onPostExecute(ApiResult<String> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
