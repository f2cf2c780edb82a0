/*
 * Passes the index picked in the Dora host choice dialog to the cloud settings page's
 * handleSelectDoraIndex; the name of that choice is ignored.
 */
package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * The chosen Dora host of the cloud settings page.
 */
public class DoraCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public DoraCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        CloudSettingsActivity.handleSelectDoraIndex(activity, index);
    }
}
