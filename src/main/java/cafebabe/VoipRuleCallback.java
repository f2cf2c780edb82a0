/*
 * Handles the reply to a VoIP rule creation request for DeviceAddPresenter. Failure clears its
 * flags; status 201 clears the in-progress flag, sets skipVoipRuleOnce and stores 1 under a
 * per-device key.
 */
package cafebabe;

import android.content.Context;

/**
 * 创建Voip规则回调
 */
public class VoipRuleCallback implements NetworkRequestCallback {
    public final DeviceAddPresenter owner;

    public VoipRuleCallback(DeviceAddPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object data) {
        AppLogger.info(true, "cw2", "createVoipRule voip rule create success statusCode = ",
                Integer.valueOf(statusCode));
        // Only 201 is treated as created; any other success code leaves both flags and the stored
        // preference unchanged.
        if (statusCode == 201) {
            this.owner.isCreatingVoipRule = false;
            this.owner.skipVoipRuleOnce = true;
            Context context = this.owner.context;
            // 45 is only the starting capacity; the builder grows if the device id is longer.
            StringBuilder sb = new StringBuilder(45);
            sb.append("voipV2_");
            sb.append(this.owner.deviceEntity.getDeviceId());
            PreferenceUtil.putInt(context, sb.toString(), 1);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object data) {
        AppLogger.error(true, "cw2", "createVoipRule voip create fail statusCode = ",
                Integer.valueOf(statusCode));
        // Failure clears both flags whatever the status code.
        this.owner.skipVoipRuleOnce = false;
        this.owner.isCreatingVoipRule = false;
    }
}
