package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Adds the help link under the device add failure dialog (for the config and register failures).
 */
public class ProcessFailureFaqListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;
    public final String title;

    public ProcessFailureFaqListener(HandDeviceAddActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onButtonClick(View dialogView) {
        HandDeviceAddActivity.addFaqExtendView(activity, dialogView, title);
    }
}
