package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The button of the device add failure dialog: leaves the page as its back navigation does, so the
 * add can be started again.
 */
public class ProcessFailureRetryListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    public ProcessFailureRetryListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
