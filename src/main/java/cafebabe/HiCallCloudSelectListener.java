/*
 * Passes the index picked in the cloud settings choice dialog to the activity's HiCall selection
 * handler; the picked name is not used.
 */
package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * The chosen HiCall host of the cloud settings page.
 */
public class HiCallCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public HiCallCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        CloudSettingsActivity.handleSelectHiCallIndex(activity, index);
    }
}
