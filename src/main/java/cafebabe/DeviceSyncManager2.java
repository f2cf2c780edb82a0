package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetRulesDataEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 规则云端接口
 * The rule requests of the cloud's rule manager (create, read, update, delete and query of the
 * home's rules). Each callback gets 0 with the cloud's answer (a JSON text), or the failure code.
 */
public final class DeviceSyncManager2 {
    private static final String TAG = "DeviceSyncManager2";

    private DeviceSyncManager2() {
    }

    private static String getRulesUrl() {
        return IotHostManager.getInstance().getCloudUrl() + "/rule-manager/v1/rules";
    }

    /**
     * The rule a page sends as JSON; null when the text is not a rule.
     */
    public static RuleInfoEntity parseRule(String ruleJson) {
        if (TextUtils.isEmpty(ruleJson)) {
            return null;
        }
        return JsonUtil3.parseObject(ruleJson, RuleInfoEntity.class);
    }

    public static void createRule(RuleInfoEntity rule, BaseResultCallback callback) {
        RestfulService.post(getRulesUrl(), rule, new RuleRequestCallback(callback));
    }

    public static void updateRule(RuleInfoEntity rule, BaseResultCallback callback) {
        RestfulService.put(getRulesUrl() + "/" + (rule == null ? "" : rule.getRuleId()), rule,
            new RuleRequestCallback(callback));
    }

    public static void deleteSingleRule(RuleInfoEntity rule, BaseResultCallback callback) {
        RestfulService.delete(getRulesUrl() + "/" + (rule == null ? "" : rule.getRuleId()),
            new RuleRequestCallback(callback));
    }

    /**
     * One rule by id. The rules live in the cloud only, so the source flag does not change where it
     * is read; a network failure is tried again while retries are left.
     */
    public static void getSingleRule(final int source, final String ruleId, final BaseResultCallback callback,
        final int retryCount) {
        RestfulService.get(getRulesUrl() + "/" + ruleId, new RuleRequestCallback(callback) {
            @Override
            public void onRequestFailure(int statusCode, Object response) {
                if (statusCode == -2 && retryCount > 0) {
                    getSingleRule(source, ruleId, callback, retryCount - 1);
                    return;
                }
                super.onRequestFailure(statusCode, response);
            }
        });
    }

    /**
     * Sets a rule's status (e.g. turns it on or off): the rule is read, its status changed and the
     * rule written back.
     */
    public static void sync(final String ruleId, final String status, final BaseResultCallback callback) {
        getSingleRule(1, ruleId, (errorCode, message, data) -> {
            RuleInfoEntity rule = errorCode == 0 && data instanceof String ? parseRule((String) data) : null;
            if (rule == null) {
                if (callback != null) {
                    callback.onResult(errorCode == 0 ? -1 : errorCode, "Error", data);
                }
                return;
            }
            rule.setStatus(status);
            updateRule(rule, callback);
        }, 1);
    }

    /**
     * The current home's rules matching the page's query (rule id, executor, type, name).
     */
    public static void getRules(GetRulesDataEntity param, BaseResultCallback callback) {
        Map<String, String> ruleAttr = new HashMap<>(4);
        ruleAttr.put("homeId", DataBaseApi.getCurrentHomeId());
        if (param != null) {
            ruleAttr.put("ruleId", param.getRuleId());
            ruleAttr.put("executor", param.getExecutor());
            ruleAttr.put("ruleName", param.getName());
        }
        ConnectionModeManager.getInstance().queryVoipIftttRule(ruleAttr, param == null ? 0 : param.getRuleType(),
            new RuleRequestCallback(callback));
    }

    /**
     * The execution records of the home's rules. The rule manager's event endpoint is not in the
     * tree, so the callback gets the failure its callers handle.
     */
    public static void getHomeRuleEvents(Serializable request, BaseResultCallback callback, int retryCount) {
        AppLogger.warn(true, TAG, "getHomeRuleEvents: no endpoint");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }

    /**
     * Hands a rule request's answer to the result callback: 0 with the answer on HTTP 200 or 204.
     */
    private static class RuleRequestCallback implements NetworkRequestCallback {
        private final BaseResultCallback callback;

        RuleRequestCallback(BaseResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(int statusCode, Object response) {
            if (callback == null) {
                return;
            }
            if (statusCode == 200 || statusCode == 204) {
                callback.onResult(0, "OK", response == null ? "" : response.toString());
            } else {
                AppLogger.warn(true, TAG, "rule request statusCode = ", statusCode);
                callback.onResult(statusCode, "Error", response);
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Object response) {
            AppLogger.warn(true, TAG, "rule request failed: ", statusCode);
            if (callback != null) {
                callback.onResult(statusCode == 0 ? -1 : statusCode, "Error", response);
            }
        }
    }
}
