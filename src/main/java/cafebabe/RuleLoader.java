/*
 * Fetches one scene rule by id and keeps the local rule table in line with what arrives. The
 * constructor reads the user id stored under last_id and the current home id, reports empty ids as
 * errors and loads any stored copy of the rule into cachedRule. Each of the three result paths
 * first asks RequestGuard whether to stop. A path that goes on parses the rule, takes the shortcut
 * flag from cachedRule when the new copy lacks it, writes the rule to the database and reports 0
 * with OK. An error of -2 with retries left goes to CloudServiceControl.retryRuleRequest, and
 * other failures reach the callback with a non-zero code.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.SceneDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoTable;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkRuleEntityModel;

import java.util.List;
import com.huawei.smarthome.common.db.dbtable.othertable.RuleInfoManager;

/**
 * 查询单场景请求回调
 * 先查数据库，所有的数据库更新都在这里。
 *
 */
public class RuleLoader implements RequestCallback3, DeviceResponseCallback, BaseCallback
{
    public BaseResultCallback callback; // 回调接口
    public String ruleId;
    /**
     * Passed unchanged to retryRuleRequest; this class only checks that it is above zero.
     */
    public int retryCount;
    public String userId;
    public String homeId;
    /**
     * Stored copy of the rule, loaded at construction and used only to supply the shortcut flag.
     */
    public RuleInfoEntity cachedRule = null;

    public RuleLoader(String ruleId, BaseResultCallback ruleCallback, int retryTimes) {
        this.ruleId = ruleId;
        callback = ruleCallback;
        retryCount = retryTimes;
        // User and home ids are taken once here; onResponse compares the user id with a fresh read
        // to spot a user switch.
        userId = DataBaseApi.getInternalStorage("last_id");
        homeId = DataBaseApi.getCurrentHomeId();
        // Without a callback the constructor stops before reading the database, so cachedRule
        // stays null.
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(ruleId)) {
            callback.onResult(-1, "Error", "getRule");
            return;
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            callback.onResult(-1, "Error", "getRule");
            return;
        }

        // With no stored row, cachedRule stays null and fetched rules keep their own shortcut
        // flag.
        RuleInfoTable ruleInfoTable = SceneDataBaseApi.getSingleRuleInfo(userId, homeId, ruleId);
        if (ruleInfoTable != null) {
            cachedRule = RuleInfoManager.ruleTableToEntity(ruleInfoTable);
        }
    }

    /**
     * Shared tail of two success paths: a null entity reports -1, otherwise the entity is
     * completed, written with the user and home ids from construction, and passed to the callback.
     */
    public final void updateRule(RuleInfoEntity tempRuleInfo) {
        RuleInfoEntity ruleInfoEntity = tempRuleInfo;
        if (ruleInfoEntity == null) {
            callback.onResult(-1, "Error", "getRule");
            return;
        }

        // Only a null flag is filled, and only from a cached rule with the same id; a value sent
        // with the rule is kept.
        if (ruleInfoEntity.getAddShortCutToMyHome() == null) {
            if (cachedRule != null && TextUtils.equals(cachedRule.getRuleId(),
                ruleInfoEntity.getRuleId())) {
                ruleInfoEntity.setAddShortCutToMyHome(cachedRule.getAddShortCutToMyHome());
            }
        }
        // 把数据写到数据库
        SceneDataBaseApi.updateRuleInfo(RequestCallback3.buildUpdatedRule(userId, homeId, ruleInfoEntity));
        callback.onResult(0, "OK", ruleInfoEntity);
    }

    @Override
    public void onRequestFailure(int errCode, Object errMsg) {
        String symbol = "_onRequestFailure";
        String log = SharedHelpers.concatPair("x64", symbol);
        // A block from the guard ends the call without reporting any result.
        if (RequestGuard.shouldBlock(log, callback, new Object[] {ruleId})) {
            return;
        }
        int errCode1 = errCode;
        // Code 0 on failure becomes -2 and so can be retried. For example, errCode 0 with
        // retryCount 3 calls retryRuleRequest, while errCode 5 reports 5.
        if (errCode == 0) {
            errCode1 = -2;
        }

        if (errCode1 == -2 && retryCount > 0) {
            CloudServiceControl.getInstance().retryRuleRequest(ruleId, callback, retryCount);
        } else {
            callback.onResult(errCode1, "Error", "getRule");
        }
    }

    @Override
    public void onRequestSuccess(int resultCode, Object data) {
        String symbol = "_onRequestSuccess";
        String log = SharedHelpers.concatPair("x64", symbol);
        if (RequestGuard.shouldBlock(log, callback, new Object[] {ruleId})) {
            return;
        }
        // Only resultCode 200 with a non-null String body goes on; every other case reports -1.
        if (resultCode != 200 || data == null) {
            callback.onResult(-1, "Error", "getRule");
            return;
        }

        if (!(data instanceof String)) {
            callback.onResult(-1, "Error", "getRule");
            return;
        }
        // The body must be a JSON array holding exactly one string, the serialized rule. A null
        // list or any other size reports -1.
        List<String> jsonList = JsonUtil3.parseList((String)data, String.class);
        if (jsonList == null) {
            callback.onResult(-1, "Error", "getRule");
            return;
        }

        if (jsonList.size() != 1) {
           callback.onResult(-1, "Error", "getRule");
           return;
        }

        // 解析任务、加入快捷方式字段
        RuleInfoEntity tempRuleInfo = RuleParseUtil.parseStringToRuleInfo(jsonList.get(0));
        // A null parse result is reported as -1 inside updateRule.
        updateRule(tempRuleInfo);
    }

    /**
     * 网络请求返回后的回调
     *
     */
    @Override
    public void onResponse(BaseEntityModel baseEntityModel) {
        String symbol = "_onResponse";
        String log = SharedHelpers.concatPair("x64", symbol);
        if (RequestGuard.shouldBlock(log, callback, new Object[] {ruleId})) {
            return;
        }

        // Failures in this path are tagged getHomeRules, not getRule.
        if (baseEntityModel == null) {
            RequestGuard.recordResult(log, 2024L, -1);
            callback.onResult(-1, "Error", "getHomeRules");
            return;
        }
        // 中间遇到错误时重试
        if (baseEntityModel.errorCode == -2 &&
            retryCount > 0) {
            // The retry check comes before the type check, so any model carrying -2 is retried
            // while retries remain.
            CloudServiceControl.getInstance().retryRuleRequest(ruleId, callback, retryCount);
            return;
        }

        if (!(baseEntityModel instanceof HiLinkRuleEntityModel)) {
            RequestGuard.recordResult(log, 2024L, -1);
            callback.onResult(-1, "Error", "getHomeRules");
            return;
        }

        HiLinkRuleEntityModel ruleEntityModel = (HiLinkRuleEntityModel)baseEntityModel;
        String ruleStr = ruleEntityModel.getRule();
        // An empty rule string or a failed parse reports -1.
        if (TextUtils.isEmpty(ruleStr)) {
            callback.onResult(-1, "Error", "getHomeRules");
            return;
        }

        RuleInfoEntity tempRuleInfo = RuleParseUtil.parseStringToRuleInfo(ruleStr);
        if (tempRuleInfo == null) {
            callback.onResult(-1, "Error", "getHomeRules");
            return;
        }

        if (tempRuleInfo.getAddShortCutToMyHome() == null) {
            if (cachedRule != null && TextUtils.equals(cachedRule.getRuleId(),
                tempRuleInfo.getRuleId())) {
                tempRuleInfo.setAddShortCutToMyHome(cachedRule.getAddShortCutToMyHome());
            }
        }

        // If the stored user id changed since construction, the rule is not written and -1 is
        // reported, so it is not saved under the newer user.
        String tmpId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.equals(userId, tmpId)) {
            LogUtil.logWarning(true, "x64", " user change fail oldUserId = ",
                SecurityHelper.maskSensitive(userId), " newUserId = ",
                SecurityHelper.maskSensitive(tmpId));
            callback.onResult(-1, "Error", "getHomeRules");
            return;
        }

        SceneDataBaseApi.updateRuleInfo(RequestCallback3.buildUpdatedRule(userId, homeId, tempRuleInfo));

        // The callback receives the whole HiLinkRuleEntityModel here, not the parsed entity.
        callback.onResult(0, "OK", ruleEntityModel);
        RequestGuard.recordResult(log, 2024L, 0);
    }

    // 结果回调：成功时解析并更新数据库，失败时统一重试或返回错误码
    @Override
    public void onResult(int errorCode, String errorMsg, Object response) {
        // response must be a RuleInfoEntity or null whatever the errorCode, since the cast runs
        // first.
        RuleInfoEntity tempRuleInfo = (RuleInfoEntity)response;
        LogUtil.logInfo(true, "x64", "onResult, statusCode : ", errorCode);
        if (errorCode == 0) {
            String symbol = "_onRequestSuccess";
            String log = SharedHelpers.concatPair("x64", symbol);
            if (RequestGuard.shouldBlock(log, callback, new Object[] {ruleId})) {
                return;
            }

            // 先解析任务、加入快捷方式字段
            updateRule(RuleParseUtil.parseStringToRuleInfo(JsonUtil.toJsonString(tempRuleInfo)));
            return;
        }
        String symbol = "_onRequestFailure";
        String log = SharedHelpers.concatPair("x64", symbol);
        if (RequestGuard.shouldBlock(log, callback, new Object[] {ruleId})) {
            return;
        }

        // Unlike onRequestFailure, no code is remapped; any non-zero code other than a retried -2
        // is reported unchanged.
        if (errorCode == -2 && retryCount > 0) {
            CloudServiceControl.getInstance().retryRuleRequest(ruleId, callback, retryCount);
        } else {
            callback.onResult(errorCode, "Error", "getRule");
        }
    }
}
