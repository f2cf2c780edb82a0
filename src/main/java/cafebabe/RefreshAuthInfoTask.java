/*
 * Refreshes a device's local control auth information as a background task. doInBackground builds
 * an ApiResult that carries the auth code error code. onPostExecute passes a result's code,
 * message and data on to the caller's callback.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.LocalControlConstants;

/**
 * Refresh of a device's local control auth information from the cloud
 * (LocalControlApi.refreshDeviceAuthInfo).
 */
public class RefreshAuthInfoTask extends BaseTask<Object> {
    private static final String TAG = "RefreshAuthInfoTask";

    private final String deviceId;

    /**
     * The force flag is only written to the log here, beside a masked form of the device id.
     */
    private final boolean isForce;

    private final BaseCallback<Object> callback;

    public RefreshAuthInfoTask(String deviceId, boolean isForce, BaseCallback<Object> callback) {
        this.deviceId = deviceId;
        this.isForce = isForce;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of the local control auth code is not in the tree.
        AppLogger.warn(true, TAG, "refreshDeviceAuthInfo: no cloud endpoint, force ", isForce, " ",
            CommonLibUtil.fuzzyData(deviceId));
        // Every run returns LocalControlConstants.Auth.AUTHCODE_ERROR, so the callback always
        // receives that failure code.
        return new ApiResult<>(LocalControlConstants.Auth.AUTHCODE_ERROR, "refresh auth info fail");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        // With no callback or no result, nothing is reported.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
