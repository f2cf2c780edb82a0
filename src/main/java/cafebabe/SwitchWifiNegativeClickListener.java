package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Cancel of the Wi-Fi switch failure dialog: the add is over, the page closes (as the other add
 * failure dialogs do).
 */
public class SwitchWifiNegativeClickListener implements PromptDialogParams.CancelListener {
    public final HandDeviceAddActivity activity;

    public SwitchWifiNegativeClickListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
