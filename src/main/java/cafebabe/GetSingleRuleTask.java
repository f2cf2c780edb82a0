/*
 * Loads one rule by id. doInBackground checks the id, sends a GET to the rule-manager address
 * under the app's base address with the id appended, and parses the body into a RuleInfoEntity.
 * onPostExecute gives the code, message and rule to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;

/**
 * Reads one rule (scene) by id from the cloud's rule manager.
 */
public class GetSingleRuleTask extends BaseTask<RuleInfoEntity> {
    public static final String TAG = GetSingleRuleTask.class.getSimpleName();

    public final String ruleId;

    public final BaseCallback<RuleInfoEntity> callback;

    public GetSingleRuleTask(String ruleId, BaseCallback<RuleInfoEntity> callback) {
        this.ruleId = ruleId;
        this.callback = callback;
    }

    @Override
    public ApiResult<RuleInfoEntity> doInBackground() {
        // A null or empty id fails with -1 before any request, so no address ending in "rules/" is
        // ever sent.
        if (TextUtils.isEmpty(ruleId)) {
            return new ApiResult<>(-1, "invalid parameter data");
        }
        String url = AppContextHolder.getBaseUrl() + "/rule-manager/v1/rules/" + ruleId;
        ApiResult result = HttpClient2.request(Method.GET, url, "");
        if (!result.isSuccess()) {
            return new ApiResult<>(result.code, result.message);
        }
        // The data is cast to String, and a body that does not parse as a rule gives null and the
        // -1 result below.
        RuleInfoEntity rule = JsonUtil.parseObject((String) result.data, RuleInfoEntity.class);
        if (rule == null) {
            return new ApiResult<>(-1, "rule is empty");
        }
        return new ApiResult<>(0, "GetSingleRuleTask success", rule);
    }

    @Override
    public void onPostExecute(ApiResult<RuleInfoEntity> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
