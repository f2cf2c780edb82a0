package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;

/**
 * Tap on the protection row of the home gateway page (the switch itself takes no taps). On: the
 * gateway's sensitive protection is closed, the answer goes to the page's mResultCallback. Off: the
 * switch goes on and the confirm dialog leads to the verify page; its cancel puts the switch back.
 */
public class ProtectionSwitchClickListener implements View.OnClickListener {
    private final SecurityHomeGatewayDetailActivity activity;

    public ProtectionSwitchClickListener(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mProtectionSwitch.isChecked()) {
            SecurityGuardUtils.closeSensitiveProtected(activity.mHomeCenterDeviceId,
                (errorCode, message, data) -> activity.mResultCallback.onResult(errorCode, message, data));
        } else {
            activity.mProtectionSwitch.setChecked(true);
            activity.showProtectionDialog(activity.mHomeCenterDeviceId);
        }
    }
}
