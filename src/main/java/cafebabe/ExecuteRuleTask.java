package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Runs a rule (scene) once in the cloud.
 */
public class ExecuteRuleTask extends BaseTask<Object> {
    public final String ruleId;

    public final BaseCallback<Object> callback;

    public ExecuteRuleTask(String ruleId, BaseCallback<Object> callback) {
        this.ruleId = ruleId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "ExecuteRuleTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
