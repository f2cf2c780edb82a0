package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answer of the home's rule query for a device's common VoIP push rules (the profile's call push
 * rules, DeviceUtils4.initExtraAbility): the version of each rule the cloud holds (its description)
 * is stored under the rule's name, the key DeviceUtils4 compares with the profile's rule version;
 * the rules the cloud lacks are created (PluginVoipHandle.createOrUpdateCommonRules). A failed query
 * changes nothing.
 */
public class CommonVoipRuleCallback implements NetworkRequestCallback {
    private static final String TAG = "vj5";

    public final PluginVoipHandle handle;

    public final AiLifeDeviceEntity entity;

    public CommonVoipRuleCallback(PluginVoipHandle handle, AiLifeDeviceEntity entity) {
        this.handle = handle;
        this.entity = entity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (statusCode != 200 || response == null || entity == null) {
            AppLogger.warn(true, TAG, "query common voip rules statusCode = ", statusCode);
            return;
        }
        List<RuleInfo> cloudRules = JsonUtil3.parseJsonList(response.toString(), RuleInfo.class);
        Map<String, Integer> ruleVersions = handle.buildRuleVersionMap(
            handle.getCallPushRules(entity.getProdId()), entity.getDeviceId());
        ArrayList<String> missingNames = new ArrayList<>(ruleVersions.keySet());
        if (cloudRules != null) {
            for (RuleInfo rule : cloudRules) {
                if (rule == null || !ruleVersions.containsKey(rule.getName())) {
                    continue;
                }
                missingNames.remove(rule.getName());
                int cloudVersion = ListUtils.stringToInt(rule.getDescription());
                PreferenceUtil.putInt(AppContextHelper.getAppContext(), rule.getName(), cloudVersion);
            }
        }
        AppLogger.info(true, TAG, "common voip rules missing: ", missingNames.size());
        if (!missingNames.isEmpty()) {
            PluginVoipHandle.createOrUpdateCommonRules(handle, entity, missingNames);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "query common voip rules fail statusCode = ", statusCode);
    }
}
