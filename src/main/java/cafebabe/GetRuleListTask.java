/*
 * Fetches, in the background, the rules whose author is username, caches the whole parsed list in
 * ScenesManager, and returns either every rule or only those of one type. doInBackground builds an
 * ApiResult, and onPostExecute hands its code, message and data to the callback. A failed request
 * keeps the HTTP result's code and message, while a body that parses to null counts as success
 * with an empty list.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.ScenesManager;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取规则列表task
 */
public class GetRuleListTask extends BaseTask {
    public static final String TAG = GetRuleListTask.class.getSimpleName();

    // 网络请求的参数
    public String username;

    public BaseCallback<List<RuleInfoEntity>> callback;

    // 规则类型，为2时返回全部规则
    public int type;

    /**
     * 获取规则列表
     *
     * @param username username
     * @param type 规则类型
     * @param callback 回调
     */
    public GetRuleListTask(String username, int type, BaseCallback<List<RuleInfoEntity>> callback) {
        this.username = username;
        this.callback = callback;
        this.type = type;
    }

    /**
     * 在后台查询规则列表
     *
     * @return ApiResult<List<RuleInfoEntity>> 云端返回结果的包装类
     */
    @Override
    public ApiResult<List<RuleInfoEntity>> doInBackground() {
        // An empty username fails with code -1 before any request is sent.
        if (TextUtils.isEmpty(username)) {
            return StringUtils2.logAndCreateResult(true, TAG, new Object[]{"invalid parameter"}, -1, "invalid parameter data");
        }

        // The username is appended directly after author= with no encoding here.
        String url = StringUtils2.concat(new StringBuilder(AppContextHolder.getBaseUrl()), "/rule-manager/v1/rules?", "author=", username);

        ApiResult getRuleListApiResult = HttpClient2.request(Method.GET, url, "");
        if (!getRuleListApiResult.isSuccess()) {
            // A failure carries the request's code and message but no data.
            return new ApiResult<List<RuleInfoEntity>>(getRuleListApiResult.code, getRuleListApiResult.message);
        }

        // 因为返回对象是数组，所以用JSONArray解析
        List<RuleInfoEntity> ruleInfoList = JsonUtil.parseArray((String) getRuleListApiResult.data, RuleInfoEntity.class);
        // A null parse result is reported as success with an empty list, not as an error.
        if (ruleInfoList == null) {
            Log.warn(true, TAG, "get rule list success, but result is empty");
            return new ApiResult<List<RuleInfoEntity>>(0, " GetRuleListTask empty", new ArrayList<>());
        }

        List<RuleInfoEntity> infoList = new ArrayList<>();
        // The cache receives every parsed rule regardless of type, before any filtering.
        ScenesManager.getInstance().set(ruleInfoList);
        // Type 2 returns every rule; any other type keeps only the rules whose getReserved1()
        // equals it, dropping null entries and rules without reserved1.
        if (type == 2) {
            return new ApiResult<List<RuleInfoEntity>>(0, " GetRuleListTask success", ruleInfoList);
        }
        for (RuleInfoEntity ruleInfoEntity : ruleInfoList) {
            if (ruleInfoEntity == null || ruleInfoEntity.getReserved1() == null) {
                continue;
            }
            if (ruleInfoEntity.getReserved1() == type) {
                infoList.add(ruleInfoEntity);
            }
        }
        return new ApiResult<List<RuleInfoEntity>>(0, " GetRuleListTask success", infoList);
    }

    @Override
    public void onPostExecute(Object result) {
        ApiResult ruleInfoResult = (ApiResult) result;
        // With no callback or no result, nothing is logged or reported.
        if (callback == null) {
            return;
        }

        if (ruleInfoResult == null) {
            return;
        }

        // Logged at warn level for every result, successes included.
        Log.warn(true, TAG, "GetRuleListTask:", ruleInfoResult.code, ", ", ruleInfoResult.message);
        ((BaseCallback) callback).onResult(ruleInfoResult.code, ruleInfoResult.message, ruleInfoResult.data);
    }
}
