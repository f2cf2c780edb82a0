package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Cancel of the device add page's "verify code not obtained" dialog: leaves the add page as the
 * other failure dialogs do.
 */
public class VerifyCodeCancelListener implements PromptDialogParams.CancelListener {
    public final HandDeviceAddActivity activity;

    public VerifyCodeCancelListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
