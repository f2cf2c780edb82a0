package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Reports the user's privacy claim choice (agreed or refused) to the terms service.
 */
public class SignToTmsTask extends BaseTask<TmsSignResult> {
    public final boolean enable;

    public final BaseCallback<TmsSignResult> callback;

    public SignToTmsTask(boolean enable, BaseCallback<TmsSignResult> callback) {
        this.enable = enable;
        this.callback = callback;
    }

    @Override
    public ApiResult<TmsSignResult> doInBackground() {
        // The terms service endpoint of this report is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "SignToTmsTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<TmsSignResult> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
