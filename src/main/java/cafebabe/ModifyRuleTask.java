package cafebabe;

import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Updates a rule (sent as JSON text, its rule id inside) in the cloud's rule manager, as the
 * rule requests of DeviceSyncManager2 do; text that is no rule fails with -1.
 */
public class ModifyRuleTask extends BaseTask<Object> {
    public final String rule;

    public final BaseCallback<Object> callback;

    public ModifyRuleTask(String rule, BaseCallback<Object> callback) {
        this.rule = rule;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        RuleInfoEntity ruleEntity = DeviceSyncManager2.parseRule(rule);
        if (ruleEntity == null) {
            callback.onResult(-1, "invalid rule", null);
            return null;
        }
        DeviceSyncManager2.updateRule(ruleEntity, (errorCode, message, data) -> callback.onResult(errorCode, message, data));
        return null;
    }
}
