package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * Choice dialog of the smart home cloud on the cloud settings page: the page keeps the picked index.
 */
public class SmartCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public SmartCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        CloudSettingsActivity.handleSelectSmartCloudIndex(activity, index);
    }
}
