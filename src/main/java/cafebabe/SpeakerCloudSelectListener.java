package cafebabe;

import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * Choice dialog of the speaker cloud on the cloud settings page: the page keeps the picked index.
 */
public class SpeakerCloudSelectListener implements ChoiceDialogParams.ChoiceListener {
    public final CloudSettingsActivity activity;

    public SpeakerCloudSelectListener(CloudSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        CloudSettingsActivity.handleSelectSpeakerIndex(activity, index);
    }
}
