package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Handles the perception toggle request result, updating the switch and language row on the UI
 * thread.
 */
public class SettingsCallback implements ResultCallback4 {

    public final DeviceSettingActivity activity;

    public SettingsCallback(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceSettingActivity.onSettingFailed(SettingsCallback.this.activity);
            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceSettingActivity.getTag();
                // Logs the value the flag will have after the toggle below.
                EyewearLog.info("DeviceSettingActivity", SharedHelpers.newBuilderFrom("respect_button is ")
                        .append(!SettingsCallback.this.activity.isPerceptionOn).toString());
                DeviceSettingActivity settingActivity = SettingsCallback.this.activity;
                // Toggle the switch state after a successful request
                settingActivity.isPerceptionOn = !settingActivity.isPerceptionOn;
                if (settingActivity.isPerceptionOn) {
                    settingActivity.perceptionSwitch.setChecked(true);
                    // The language settings row is shown only while perception is on.
                    SettingsCallback.this.activity.languageSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    settingActivity.perceptionSwitch.setChecked(false);
                    SettingsCallback.this.activity.languageSettingLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
