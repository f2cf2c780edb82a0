package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * The cloud's verify code (register code) of a new device in a home, for the Wi-Fi register flow;
 * the answer text goes to the callback (CloudSync.VerifyCodeCallback parses it).
 */
public class GetVerifyCodeTask extends BaseTask<Object> {
    private static final String TAG = "GetVerifyCodeTask";

    public final String homeId;

    public final GetVerifyCodeParams params;

    public final BaseCallback<Object> callback;

    public GetVerifyCodeTask(String homeId, GetVerifyCodeParams params, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The verify code endpoint is not in the tree.
        AppLogger.warn(true, TAG, "getVerifyCode endpoint not available");
        return new ApiResult<>(-1, "Error");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
