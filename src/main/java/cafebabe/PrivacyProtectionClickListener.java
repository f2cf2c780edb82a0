package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * The "privacy protection" item of an MBB device's settings page: opens the device's legal
 * statement page.
 */
public class PrivacyProtectionClickListener implements View.OnClickListener {
    public final DeviceSettingActivity activity;

    public PrivacyProtectionClickListener(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceUiHelper.openDisclaimerPage(activity, activity.deviceEntity);
        activity.overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
    }
}
