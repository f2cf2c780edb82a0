package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Answer of the cloud to one HaiQue VoIP push rule sent by
 * PluginVoipHandle.createOrUpdateHaiQueRules. A created rule (201) is marked in the preference
 * "voipV2_" + device id + rule number, the flag deleteOldSingleRule sets back to 0.
 */
public class HaiQueRuleCallback implements NetworkRequestCallback {
    private static final String TAG = "o04";

    public final PluginVoipHandle handle;

    public final AiLifeDeviceEntity entity;

    public final int ruleNumber;

    public HaiQueRuleCallback(PluginVoipHandle handle, AiLifeDeviceEntity entity, int ruleNumber) {
        this.handle = handle;
        this.entity = entity;
        this.ruleNumber = ruleNumber;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, TAG, "createOrUpdateVoipHaiQueIftttRule success ruleNumber = ", ruleNumber,
            " statusCode = ", statusCode);
        if (statusCode == 201) {
            PreferenceUtil.putValue(AppContextHelper.getAppContext(),
                handle.buildVoipV2Key(entity.getDeviceId(), ruleNumber), 1);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.error(true, TAG, "createOrUpdateVoipHaiQueIftttRule fail ruleNumber = ", ruleNumber,
            " statusCode = ", statusCode);
    }
}
