package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * Choice dialog of the whole-house cloud on the cloud settings page: the page keeps the picked index.
 */
public class WholeHouseCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public WholeHouseCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        CloudSettingsActivity.handleSelectWholeHouseIndex(activity, index);
    }
}
