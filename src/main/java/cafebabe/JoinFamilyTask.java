package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Joins the home a share code stands for.
 */
public class JoinFamilyTask extends BaseTask<Object> {
    public final String shareCode;

    public final Object extraInfo;

    public final BaseCallback<Object> callback;

    public JoinFamilyTask(String shareCode, Object extraInfo, BaseCallback<Object> callback) {
        this.shareCode = shareCode;
        this.extraInfo = extraInfo;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "JoinFamilyTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
