package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The button of the smart speaker add failure dialog: leaves the page as its back navigation does.
 */
public class SmartSpeakerDialogListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    public SmartSpeakerDialogListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
