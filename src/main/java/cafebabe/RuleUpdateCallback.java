/*
 * Receives the outcome of a rule update, both as a request callback and as a BaseCallback result,
 * and sends every success path into handleRuleResult. That method takes the response as a string
 * it parses or as a ready RuleInfoEntity. It writes the rule to the scene database when
 * checkRuleChanged agrees, then reports to the stored callback and to RequestGuard. Failures reach
 * the callback as negative or nonzero codes.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.SceneDataBaseApi;

public class RuleUpdateCallback implements RequestCallback3, BaseCallback {
    public RuleInfoEntity ruleInfo;
    public BaseResultCallback callback;

    public RuleUpdateCallback(RuleInfoEntity ruleInfoEntity, BaseResultCallback resultCallback) {
        ruleInfo = ruleInfoEntity;
        callback = resultCallback;
    }

    /**
     * Any other response type, or a string that parses to null, leaves updatedRuleInfo null and
     * reports -1 with the given statusCode.
     */
    public final void handleRuleResult(String methodTag, int statusCode, Object response) {
        RuleInfoEntity updatedRuleInfo = null;
        if (response instanceof String) {
            updatedRuleInfo = RuleParseUtil.parseStringToRuleInfo((String) response);
        } else if (response instanceof RuleInfoEntity) {
            updatedRuleInfo = (RuleInfoEntity) response;
        }
        if (updatedRuleInfo == null) {
            if (callback != null) {
                callback.onResult(-1, "Error", "updateRule");
            }
            RequestGuard.reportResult(methodTag, 5027L, statusCode);
            return;
        }
        updatedRuleInfo.getName();
        SecurityHelper.maskSensitive(updatedRuleInfo.getRuleId());
        String homeId = DataBaseApi.getInternalStorage("last_id");
        String enableStatus = DataBaseApi.getCurrentHomeId();
        if (RequestCallback3.checkRuleChanged(updatedRuleInfo, homeId, enableStatus)) {
            // A response without the shortcut flag takes it from the rule that was sent, so the
            // stored copy keeps the flag.
            if (updatedRuleInfo.getAddShortCutToMyHome() == null) {
                updatedRuleInfo.setAddShortCutToMyHome(ruleInfo.getAddShortCutToMyHome());
            }
            SceneDataBaseApi.updateRuleInfo(RequestCallback3.buildUpdatedRule(homeId, enableStatus, updatedRuleInfo));
        }
        // The callback hears OK with the parsed rule even when checkRuleChanged returns false and
        // nothing is written.
        if (callback != null) {
            callback.onResult(0, "OK", updatedRuleInfo);
        }
        RequestGuard.reportResult(methodTag, 5027L, 0);
    }

    @Override
    public void onRequestFailure(int errcode, Object respond) {
        String methodTag = SharedHelpers.concat("z64", "_onRequestFailure");
        if (RequestGuard.shouldAbort(methodTag, callback, new Object[]{ruleInfo})) {
            return;
        }
        int notifyId = errcode;
        // A failure code of 0 would read as success to the callback, so it becomes -2. For
        // example, errcode 0 reports -2, while 404 stays 404.
        if (errcode == 0) {
            notifyId = -2;
        }
        callback.onResult(notifyId, "Error", "updateRule");
        RequestGuard.reportResult(methodTag, 5027L, notifyId);
    }

    @Override
    public void onRequestSuccess(int httpCode, Object respond) {
        String methodTag = SharedHelpers.concat("z64", "_onRequestSuccess");
        if (RequestGuard.shouldAbort(methodTag, callback, new Object[]{ruleInfo})) {
            return;
        }
        // Only HTTP 200 goes on to read the body. Any other code reports -1 to the callback and
        // the raw httpCode to RequestGuard.
        if (httpCode == 200) {
            handleRuleResult(methodTag, httpCode, respond);
            return;
        }
        if (callback != null) {
            callback.onResult(-1, "Error", "updateRule");
        }
        RequestGuard.reportResult(methodTag, 5027L, httpCode);
    }

    @Override
    public void onResult(int errCode, String errorMsg, Object obj) {
        // The cast throws ClassCastException if obj is neither null nor a RuleInfoEntity.
        RuleInfoEntity ruleInfoEntity = (RuleInfoEntity) obj;
        AppLogger.debug(true, "z64", "onResult ", Integer.valueOf(errCode));
        // Code 0 takes the success path under the same tag as onRequestSuccess but skips the 200
        // check. Any other code goes to onRequestFailure, so the 0-to-minus-2 mapping never fires
        // from here.
        if (errCode == 0) {
            String methodTag = SharedHelpers.concat("z64", "_onRequestSuccess");
            // Unlike the request paths, this guard call gets no rule argument.
            if (!RequestGuard.shouldAbort(methodTag, callback)) {
                handleRuleResult(methodTag, errCode, ruleInfoEntity);
                return;
            }
            return;
        }
        onRequestFailure(errCode, ruleInfoEntity);
    }
}
