package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * Device error item of the settings page: opens the malfunction page for the device's fault code.
 */
public class DeviceErrorClickListener implements View.OnClickListener {
    public final DeviceSettingActivity activity;

    public DeviceErrorClickListener(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceUiHelper.openMalfunctionPage(activity, activity.deviceEntity);
    }
}
