package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.CustomSettingsActivity;

/**
 * Save button of the custom cloud settings page: stores the chosen hosts and closes the page.
 */
public class CustomSettingsSaveListener implements View.OnClickListener {
    public final CustomSettingsActivity activity;

    public CustomSettingsSaveListener(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveCloudSettings();
    }
}
