package cafebabe;

import com.huawei.smarthome.mine.SettingsActivity;

/**
 * Keeps the settings page's user experience plan switch in step with the saved value
 * ("true" / "false"), also when another page changed it.
 */
public class UserExperienceCallback implements TextResultCallback {
    public final SettingsActivity activity;

    public UserExperienceCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.runOnUiThread(() -> activity.mSwitchButtonLogReport.setChecked(Boolean.parseBoolean(result)));
    }
}
