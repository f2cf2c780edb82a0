package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Cancel of the device add page's network config failure dialog: leaves the page as its back
 * navigation does, as the other failure dialogs' buttons do.
 */
public class ConfigCancelDialogListener implements PromptDialogParams.CancelListener {
    private final HandDeviceAddActivity activity;

    public ConfigCancelDialogListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
