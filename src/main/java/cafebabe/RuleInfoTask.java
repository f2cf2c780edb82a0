/*
 * Fetches one rule by id from the cloud rules endpoint and hands the outcome to a callback.
 * doInBackground builds an ApiResult from the GET response and takes the first element of the
 * returned JSON array as the rule. onPostExecute passes that result's code, message and data on to
 * the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;

public class RuleInfoTask extends BaseTask {
    public static final String TAG = RuleInfoTask.class.getSimpleName();
    public BaseCallback<RuleInfoEntity> callback;
    public String ruleId;

    public RuleInfoTask(String ruleId, BaseCallback<RuleInfoEntity> baseCallback) {
        this.callback = baseCallback;
        this.ruleId = ruleId;
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask
    public void onPostExecute(Object result) {
        ApiResult apiResult = (ApiResult) result;
        BaseCallback baseCallback = this.callback;
        // Nothing is delivered when either the result or the callback is null.
        if (!(apiResult == null || baseCallback == null)) {
            baseCallback.onResult(apiResult.code, apiResult.msg, apiResult.data);
        }
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask
    public ApiResult<RuleInfoEntity> doInBackground() {
        // A null or empty ruleId fails with code -1 before any request is made.
        if (TextUtils.isEmpty(this.ruleId)) {
            return SharedHelpers.newLoggedIndexedValue(true, TAG, new Object[]{"invalid parameter"}, -1, "invalid parameter data");
        }
        // The URL is the cloud address plus the rules path and "ruleId=" plus the id; for example,
        // ruleId r1 ends in "ruleId=r1". The request body is empty.
        ApiResult request = HttpClient2.request(Method.GET, SharedHelpers.appendThreeStringsReturn(new StringBuilder(AppContext2.getCloudUrl()), "/userApp/v1.2.0/rules?", "ruleId=", this.ruleId), "");
        if (!request.isSuccess()) {
            return new ApiResult<>(request.code, request.msg);
        }
        JSONArray parseArray = JsonUtil.parseArray((String) request.data);
        // An empty or unparsable array and an unparsable first element both return code 0, the
        // same code as success, so the code alone does not tell them apart.
        if (parseArray == null || parseArray.size() <= 0) {
            return SharedHelpers.newLoggedIndexedValue(true, TAG, new Object[]{"data can't parse"}, 0, " GetRuleListTask empty");
        }
        RuleInfoEntity ruleInfoEntity = JsonUtil.parseObject(parseArray.get(0).toString(), RuleInfoEntity.class);
        if (ruleInfoEntity == null) {
            return SharedHelpers.newLoggedIndexedValue(true, TAG, new Object[]{"get rule is empty"}, 0, " GetRuleListTask empty");
        }
        return new ApiResult<>(0, " GetRuleListTask success", ruleInfoEntity);
    }
}
