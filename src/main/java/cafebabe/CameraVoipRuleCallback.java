package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the home's rule query for a camera's VoIP call rules (DeviceUtils4.initExtraAbility):
 * each rule number of the product (PluginVoipHandle.buildRuleIndexes) whose rule the cloud holds is
 * marked as created (state 2 under "voipV2_" + device id + number); the missing ones are created
 * (PluginVoipHandle.createOrUpdateHaiQueRules). A failed query changes nothing.
 */
public class CameraVoipRuleCallback implements NetworkRequestCallback {
    private static final String TAG = "vj5";

    public final PluginVoipHandle handle;

    public final AiLifeDeviceEntity entity;

    public CameraVoipRuleCallback(PluginVoipHandle handle, AiLifeDeviceEntity entity) {
        this.handle = handle;
        this.entity = entity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (statusCode != 200 || response == null || entity == null) {
            AppLogger.warn(true, TAG, "query camera voip rules statusCode = ", statusCode);
            return;
        }
        List<String> cloudRuleNames = ruleNames(JsonUtil3.parseJsonList(response.toString(), RuleInfo.class));
        String deviceId = entity.getDeviceId();
        ArrayList<Integer> missingNumbers = new ArrayList<>(4);
        for (Integer ruleNumber : handle.buildRuleIndexes(entity.getProdId())) {
            if (cloudRuleNames.contains(StringUtils2.getIftttRuleName(deviceId, ruleNumber))) {
                PreferenceUtil.putValue(AppContextHelper.getAppContext(), handle.buildVoipV2Key(deviceId, ruleNumber), 2);
            } else {
                missingNumbers.add(ruleNumber);
            }
        }
        AppLogger.info(true, TAG, "camera voip rules missing: ", missingNumbers.size());
        if (!missingNumbers.isEmpty()) {
            PluginVoipHandle.createOrUpdateHaiQueRules(handle, entity, missingNumbers);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "query camera voip rules fail statusCode = ", statusCode);
    }

    /**
     * The names of the rules of a rule query's answer.
     */
    static List<String> ruleNames(List<RuleInfo> rules) {
        List<String> names = new ArrayList<>(10);
        if (rules == null) {
            return names;
        }
        for (RuleInfo rule : rules) {
            if (rule != null && !TextUtils.isEmpty(rule.getName())) {
                names.add(rule.getName());
            }
        }
        return names;
    }
}
