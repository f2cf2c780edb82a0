package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Cancel of the config failure dialog of special products: leaves the add page as the other
 * failure dialogs do.
 */
public class FaqHelpDialogListener implements PromptDialogParams.CancelListener {
    public final HandDeviceAddActivity activity;

    public FaqHelpDialogListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
