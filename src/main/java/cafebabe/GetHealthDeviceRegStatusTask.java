package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * The cloud's register status of a newly added health device; the answer text goes to the callback
 * (CloudSync.DeviceRegStatusCallback parses it).
 */
public class GetHealthDeviceRegStatusTask extends BaseTask<Object> {
    private static final String TAG = "GetHealthDeviceRegStatusTask";

    public final String deviceId;

    public final BaseCallback<Object> callback;

    public GetHealthDeviceRegStatusTask(String deviceId, BaseCallback<Object> callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The device register status endpoint is not in the tree.
        AppLogger.warn(true, TAG, "getDeviceRegStatus endpoint not available");
        return new ApiResult<>(-1, "Error");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
