/*
 * Passes the index picked in the Encyclopedia host choice dialog to
 * CloudSettingsActivity.handleSelectEncyclopediaIndex, along with the page this listener was built
 * for. The item name is ignored.
 */
package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * The chosen Encyclopedia host of the cloud settings page.
 */
public class EncyclopediaCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public EncyclopediaCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        CloudSettingsActivity.handleSelectEncyclopediaIndex(activity, index);
    }
}
