/*
 * Passes the index picked in the choice dialog on to the cloud settings page, which handles it in
 * a static method given the page.
 */
package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * The chosen operation host of the cloud settings page.
 */
public class OperationCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public OperationCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        // Only the index is passed on; the name argument is not read.
        CloudSettingsActivity.handleSelectOperationIndex(activity, index);
    }
}
