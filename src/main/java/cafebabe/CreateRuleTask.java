/*
 * Runs the whole request in doInBackground. It parses the JSON, posts the rule, stores the parsed
 * answer in ScenesManager and returns an ApiResult. onPostExecute then passes its code, message
 * and data to the callback.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.ScenesManager;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;

/**
 * Creates a rule (scene) given as JSON in the cloud's rule manager (the rules address, as the
 * app's rule requests post it); the created rule the cloud answers is stored.
 */
public class CreateRuleTask extends BaseTask<Object> {
    public final String rule;

    public final BaseCallback<Object> callback;

    public CreateRuleTask(String rule, BaseCallback<Object> callback) {
        this.rule = rule;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // Malformed JSON is rejected with -1 before any request is sent.
        RuleInfoEntity ruleInfo = JsonUtil.parseObject(rule, RuleInfoEntity.class);
        if (ruleInfo == null) {
            return new ApiResult<>(-1, "invalid parameter data");
        }
        String url = AppContextHolder.getBaseUrl() + "/rule-manager/v1/rules";
        ApiResult<Object> result = HttpClient2.request(Method.POST, url, ruleInfo);
        // A failed request passes its code and message on with no data.
        if (!result.isSuccess()) {
            return new ApiResult<>(result.code, result.message);
        }
        // The answer is stored only when it is a string that parses as a rule. Success is still
        // reported with the raw data, so the callback can get 0 when nothing was stored.
        RuleInfoEntity created = result.data instanceof String
            ? JsonUtil.parseObject((String) result.data, RuleInfoEntity.class) : null;
        if (created != null) {
            ScenesManager.getInstance().put(created);
        }
        return new ApiResult<>(0, "CreateRuleTask success", result.data);
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        // With no callback the result is dropped.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
