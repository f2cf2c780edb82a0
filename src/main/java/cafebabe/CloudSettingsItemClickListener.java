package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;
import com.huawei.smarthome.about.adapter.CustomSettingsListAdapter;

/**
 * Opens the host choice of the tapped row of the cloud settings page.
 */
public class CloudSettingsItemClickListener implements CustomSettingsListAdapter.OnItemClickListener {
    public final CloudSettingsActivity activity;

    public CloudSettingsItemClickListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CustomSettingsItem customSettingsItem, int position) {
        CloudSettingsActivity.handleCustomCloudSettingIndex(activity, position);
    }
}
