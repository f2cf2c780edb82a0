package cafebabe;

import com.huawei.smarthome.about.CustomSettingsActivity;
import com.huawei.smarthome.about.adapter.CustomSettingsListAdapter;

/**
 * Opens the choice of the tapped row of the custom cloud settings page.
 */
public class CustomSettingsItemCallback implements CustomSettingsListAdapter.OnItemClickListener {
    public final CustomSettingsActivity activity;

    public CustomSettingsItemCallback(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CustomSettingsItem customSettingsItem, int position) {
        activity.handleCustomCloudSettingIndex(position);
    }
}
