package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * Save button of the cloud settings page: stores the chosen hosts and closes the page.
 */
public class CloudSettingsSaveClickListener implements View.OnClickListener {
    public final CloudSettingsActivity activity;

    public CloudSettingsSaveClickListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CloudSettingsActivity.saveAndFinish(activity);
    }
}
