package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The button of the "no router" failure dialog of the device add page: leaves the page as its
 * back navigation does.
 */
public class NoRouterDialogListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    public NoRouterDialogListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
