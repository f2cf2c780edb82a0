/*
 * Exposes static entry points that the device H5 page calls to read, create, change and delete
 * rules. Each one checks its arguments, starts an asynchronous request through DeviceController,
 * CloudServiceControl or DeviceSyncManager2, and answers the page only inside that request's
 * callback. Data answers go through bridge.loadJs(bridge.buildJsUrl(callback, text)), and status
 * answers go through bridge.callbackResult(code, callback). Private helpers are shared between
 * entry points: parseRule serves create, update and addOrSwitchRule; queryRulesByName serves
 * isSceneEnable and addOrSwitchRule; deleteNext chains batch deletions; answerText sends a text
 * result or an error code. The class holds no state between calls.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetRulesDataEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.RequestRuleEventEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The device H5 page's rule calls, as the BLE device page answers them (BleJsManager): the data
 * comes first, the page's callback last; a result code or the answer's JSON goes back to it.
 */
public final class RuleJsHelper {
    private static final String TAG = "h80";

    private RuleJsHelper() {
    }

    /**
     * The rules the device (id "0" = the page's device) executes in the current home.
     */
    public static void getRules(final DeviceWebBridge bridge, String deviceId, final String resultCallback) {
        // Without a bridge or a callback name there is nowhere to send an answer, so the call ends
        // and the page hears nothing.
        if (bridge == null || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " getRules() resultCallback is empty");
            return;
        }
        GetRulesDataEntity param = new GetRulesDataEntity();
        // An empty id or "0" falls back to the page's own device. For example, "0" becomes
        // bridge.activity.getCurrentDeviceId(), while "abc" is used as given.
        param.setExecutor(TextUtils.isEmpty(deviceId) || TextUtils.equals(deviceId, "0")
            ? bridge.activity.getCurrentDeviceId() : deviceId);
        DeviceController.getInstance().getRules(param, (resultCode, resultDesc, data) -> {
            AppLogger.info(true, TAG, "getRules() errorCode = ", resultCode);
            // On code 0 the page gets the data string, or "" if the data is not a String. On any
            // other code it gets the code.
            answerText(bridge, resultCode, data, resultCallback);
        });
    }

    public static void getSingleRule(final DeviceWebBridge bridge, String ruleId, final String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " getSingleRule() ruleId or resultCallback is empty");
            return;
        }
        CloudServiceControl.getInstance().getRule(ruleId, (resultCode, resultDesc, data) -> {
            AppLogger.info(true, TAG, "getSingleRule() errorCode = ", resultCode);
            // A success code without a RuleInfoEntity is reported as -1, so the page never
            // receives 0 without a rule. For example, code 0 with null data answers -1, and code 5
            // answers 5.
            if (resultCode == 0 && data instanceof RuleInfoEntity) {
                bridge.loadJs(bridge.buildJsUrl(resultCallback, JSON.toJSONString(data)));
            } else {
                bridge.callbackResult(resultCode == 0 ? -1 : resultCode, resultCallback);
            }
        }, 3);
    }

    public static void createRule(final DeviceWebBridge bridge, String ruleJson, final String resultCallback) {
        // parseRule has already answered 12 for unparseable JSON, and it stays silent for empty
        // input. A null result therefore just ends the call here.
        RuleInfoEntity rule = parseRule(bridge, ruleJson, resultCallback);
        if (rule != null) {
            DeviceController.getInstance().createRule(rule, (resultCode, resultDesc, data) -> {
                AppLogger.info(true, TAG, "createRule() errorCode = ", resultCode);
                // The controller's code is passed to the page unchanged, so 0 means the rule was
                // created.
                bridge.callbackResult(resultCode, resultCallback);
            });
        }
    }

    public static void updateRule(final DeviceWebBridge bridge, String ruleJson, final String resultCallback) {
        RuleInfoEntity rule = parseRule(bridge, ruleJson, resultCallback);
        if (rule != null) {
            DeviceController.getInstance().updateRule(rule, (resultCode, resultDesc, data) -> {
                AppLogger.info(true, TAG, "updateRule() errorCode = ", resultCode);
                bridge.callbackResult(resultCode, resultCallback);
            });
        }
    }

    /**
     * Turns the rule on or off (the status the page sends).
     */
    public static void controlRuleActive(final DeviceWebBridge bridge, String ruleId, String status,
        final String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(status)
            || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " controlRuleActive() params is empty");
            return;
        }
        // The status string goes to setRuleActive as the page sent it, and the page gets the
        // resulting code.
        DeviceController.getInstance().setRuleActive(ruleId, status,
            (resultCode, resultDesc, data) -> bridge.callbackResult(resultCode, resultCallback));
    }

    public static void deleteSingleRule(final DeviceWebBridge bridge, String ruleId, final String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " deleteSingleRule() ruleId or resultCallback is empty");
            return;
        }
        DeviceController.getInstance().deleteRule(ruleId, (resultCode, resultDesc, data) -> {
            AppLogger.info(true, TAG, "deleteSingleRule() errorCode = ", resultCode);
            bridge.callbackResult(resultCode, resultCallback);
        });
    }

    /**
     * Deletes the rules of a JSON array of rule ids one after another; the callback gets 0 when all
     * are gone, or the first failure's code.
     */
    public static void deleteRules(DeviceWebBridge bridge, String ruleIdsJson, String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " deleteRules() resultCallback is empty");
            return;
        }
        JSONArray array = JsonUtil3.parseJsonArray(ruleIdsJson);
        // A missing, unparseable or empty id array answers 12 without deleting anything.
        if (array == null || array.isEmpty()) {
            bridge.callbackResult(12, resultCallback);
            return;
        }
        List<String> ruleIds = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            ruleIds.add(array.getString(i));
        }
        // The chain starts at index 0. Because empty arrays were rejected above, at least one
        // deletion is attempted.
        deleteNext(bridge, ruleIds, 0, resultCallback);
    }

    /**
     * The execution records of the current home's rules.
     */
    public static void getDeviceRuleEvents(DeviceWebBridge bridge, String resultCallback) {
        if (bridge == null) {
            return;
        }
        RequestRuleEventEntity request = new RequestRuleEventEntity();
        // The request carries only the home id, so it asks for the events of every rule in that
        // home.
        request.setHomeId(bridge.getHomeId());
        getBridgeDeviceRuleEvents(bridge, request, resultCallback);
    }

    public static void getBridgeDeviceRuleEvents(final DeviceWebBridge bridge, RequestRuleEventEntity request,
        final String resultCallback) {
        // This entry point can also be called with a caller-built request. Without a bridge or
        // callback it ends silently.
        if (bridge == null || TextUtils.isEmpty(resultCallback)) {
            return;
        }
        DeviceSyncManager2.getHomeRuleEvents(request, (resultCode, resultDesc, data) -> {
            AppLogger.info(true, TAG, "getRuleEvents() errorCode = ", resultCode);
            answerText(bridge, resultCode, data, resultCallback);
        }, 3);
    }

    /**
     * Whether the home's rule (scene) of this name is on: "true" when a rule of the name has the
     * status "active", "false" otherwise; a failed query gives its code.
     */
    public static void isSceneEnable(final DeviceWebBridge bridge, final String sceneName, final String resultCallback) {
        if (bridge == null || TextUtils.isEmpty(sceneName) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " isSceneEnable() sceneName or resultCallback is empty");
            return;
        }
        // No executor is given, so a rule of this name counts whichever device runs it.
        queryRulesByName(sceneName, null, (resultCode, rules) -> {
            if (resultCode != 0) {
                bridge.callbackResult(resultCode, resultCallback);
                return;
            }
            boolean isEnabled = false;
            for (RuleInfoEntity rule : rules) {
                // Names are compared again so only an exact match counts, and only the exact
                // status "active" makes the answer true.
                if (TextUtils.equals(rule.getName(), sceneName) && TextUtils.equals(rule.getStatus(), "active")) {
                    isEnabled = true;
                    break;
                }
            }
            // The answer is the text "true" or "false" through loadJs. It is not a result code,
            // unlike the failure path above.
            bridge.loadJs(bridge.buildJsUrl(resultCallback, String.valueOf(isEnabled)));
        });
    }

    /**
     * Adds the page's rule to the device (id "0" = the page's device), or, when the device already
     * executes a rule of the same name, switches that rule on or off as isActive says.
     */
    public static void addOrSwitchRule(final DeviceWebBridge bridge, final boolean isActive, String deviceId,
        String ruleJson, final String resultCallback) {
        final RuleInfoEntity rule = parseRule(bridge, ruleJson, resultCallback);
        if (rule == null) {
            return;
        }
        // Uses the same "0" or empty fallback as getRules, so the lookup is limited to the page's
        // device.
        String executor = TextUtils.isEmpty(deviceId) || TextUtils.equals(deviceId, "0")
            ? bridge.activity.getCurrentDeviceId() : deviceId;
        // On a failed query, the page gets that code and nothing is created or switched.
        queryRulesByName(rule.getName(), executor, (resultCode, rules) -> {
            if (resultCode != 0) {
                bridge.callbackResult(resultCode, resultCallback);
                return;
            }
            for (RuleInfoEntity existing : rules) {
                // Only the first same-name rule with a non-empty id is switched. The return skips
                // the creation below. For example, isActive false sends "inactive" to that rule.
                if (TextUtils.equals(existing.getName(), rule.getName()) && !TextUtils.isEmpty(existing.getRuleId())) {
                    DeviceController.getInstance().setRuleActive(existing.getRuleId(), isActive ? "active" : "inactive",
                        (code, desc, data) -> bridge.callbackResult(code, resultCallback));
                    return;
                }
            }
            // No rule of this name exists on the executor, so the parsed rule is created with the
            // author that parseRule set.
            DeviceController.getInstance().createRule(rule, (code, desc, data) -> {
                AppLogger.info(true, TAG, "addOrSwitchRule() create errorCode = ", code);
                bridge.callbackResult(code, resultCallback);
            });
        });
    }

    /**
     * Internal answer type for queryRulesByName. It hands callers the query's code together with a
     * list that is never null.
     */
    private interface RulesAnswer {
        void onRules(int resultCode, List<RuleInfoEntity> rules);
    }

    private static void queryRulesByName(String name, String executor, final RulesAnswer answer) {
        GetRulesDataEntity param = new GetRulesDataEntity();
        param.setName(name);
        if (!TextUtils.isEmpty(executor)) {
            param.setExecutor(executor);
        }
        DeviceController.getInstance().getRules(param, (resultCode, resultDesc, data) -> {
            // On failure or unparseable data the list stays empty but the original code is kept.
            // For instance, code 0 with bad JSON gives (0, []), so isSceneEnable answers "false"
            // and addOrSwitchRule creates the rule.
            List<RuleInfoEntity> rules = new ArrayList<>(10);
            if (resultCode == 0 && data instanceof String) {
                List<RuleInfoEntity> parsed = JsonUtil3.parseJsonList((String) data, RuleInfoEntity.class);
                if (parsed != null) {
                    for (RuleInfoEntity rule : parsed) {
                        // Null entries are dropped so callers can read getName() without null
                        // checks.
                        if (rule != null) {
                            rules.add(rule);
                        }
                    }
                }
            }
            answer.onRules(resultCode, rules);
        });
    }

    private static void deleteNext(final DeviceWebBridge bridge, final List<String> ruleIds, final int index,
        final String resultCallback) {
        // Reaching the end of the list means every earlier deletion returned 0, so the page gets
        // 0.
        if (index >= ruleIds.size()) {
            bridge.callbackResult(0, resultCallback);
            return;
        }
        DeviceController.getInstance().deleteRule(ruleIds.get(index), (resultCode, resultDesc, data) -> {
            // The first failure stops the chain. Later ids are never tried, and earlier deletions
            // stay done. For example, with ["a","b","c"] where "b" fails, "a" is gone, "c"
            // remains, and the page gets b's code.
            if (resultCode != 0) {
                AppLogger.warn(true, TAG, "deleteRules() errorCode = ", resultCode);
                bridge.callbackResult(resultCode, resultCallback);
                return;
            }
            // The next deletion starts only inside the previous one's callback, so deletions run
            // one at a time in array order.
            deleteNext(bridge, ruleIds, index + 1, resultCallback);
        });
    }

    private static RuleInfoEntity parseRule(DeviceWebBridge bridge, String ruleJson, String resultCallback) {
        // Invalid input gets no answer here. Callers treat the null return as "already handled".
        if (bridge == null || TextUtils.isEmpty(ruleJson) || TextUtils.isEmpty(resultCallback)) {
            AppLogger.warn(true, TAG, " rule or resultCallback is empty");
            return null;
        }
        RuleInfoEntity rule = DeviceSyncManager2.parseRule(ruleJson);
        if (rule == null) {
            // The JSON is present but does not parse into a rule, so the page gets 12 and callers
            // must not answer again.
            bridge.callbackResult(12, resultCallback);
            return null;
        }
        // The author is set from the home of the page's current device, replacing any author the
        // JSON carried.
        rule.setAuthor(DeviceHelper.getHomeIdFor(bridge.activity.getCurrentDeviceId()));
        return rule;
    }

    private static void answerText(DeviceWebBridge bridge, int resultCode, Object data, String resultCallback) {
        if (resultCode == 0) {
            // Non-String success data is sent as an empty string rather than being dropped.
            bridge.loadJs(bridge.buildJsUrl(resultCallback, data instanceof String ? (String) data : ""));
        } else {
            bridge.callbackResult(resultCode, resultCallback);
        }
    }
}
