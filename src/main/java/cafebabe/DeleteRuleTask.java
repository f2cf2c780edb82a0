/*
 * Runs a rule delete as a background task: doInBackground checks the id, sends the DELETE and
 * drops the local scene record only on success; onPostExecute then passes the code, message and
 * data to the caller's callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.database.ScenesManager;

/**
 * Deletes one rule (scene) from the cloud's rule manager (the rule's address, as GetSingleRuleTask
 * reads it); the stored copy of the rule goes once the cloud accepted.
 */
public class DeleteRuleTask extends BaseTask<Object> {
    public final String ruleId;

    public final BaseCallback<Object> callback;

    public DeleteRuleTask(String ruleId, BaseCallback<Object> callback) {
        this.ruleId = ruleId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // A null or empty id fails with -1 before any request is sent.
        if (TextUtils.isEmpty(ruleId)) {
            return new ApiResult<>(-1, "invalid parameter data");
        }
        String url = AppContextHolder.getBaseUrl() + "/rule-manager/v1/rules/" + ruleId;
        ApiResult<Object> result = HttpClient2.request(Method.DELETE, url, "");
        if (!result.isSuccess()) {
            return new ApiResult<>(result.code, result.message);
        }
        // A failed request returns early, so the stored scene stays in place and stays in step
        // with the cloud.
        ScenesManager.getInstance().delete(ruleId);
        return new ApiResult<>(0, "DeleteRuleTask success", result.data);
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        // With no callback the result is dropped.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
