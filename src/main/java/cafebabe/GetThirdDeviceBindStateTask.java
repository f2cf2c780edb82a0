package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Whether a device of a third-party platform is bound. The tree names no endpoint for it, so the
 * callback gets -1.
 */
public class GetThirdDeviceBindStateTask extends BaseTask {
    public static final String TAG = GetThirdDeviceBindStateTask.class.getSimpleName();

    public final String thirdPartyId;

    public final String deviceId;

    public final BaseCallback<Object> callback;

    public GetThirdDeviceBindStateTask(String thirdPartyId, String deviceId, BaseCallback<Object> callback) {
        this.thirdPartyId = thirdPartyId;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        Log.warn(true, TAG, new Object[] {"device bind state endpoint not in the tree"});
        return new ApiResult<>(-1, "endpoint not in the tree");
    }

    @Override
    public void onPostExecute(Object data) {
        ApiResult<Object> result = (ApiResult<Object>) data;
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
