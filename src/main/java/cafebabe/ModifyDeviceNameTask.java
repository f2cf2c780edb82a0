package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Renames a device of a home in the cloud.
 */
public class ModifyDeviceNameTask extends BaseTask<Object> {
    public final String homeId;

    public final String deviceId;

    public final String deviceName;

    public final BaseCallback<Object> callback;

    public ModifyDeviceNameTask(String homeId, String deviceId, String deviceName, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "ModifyDeviceNameTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
