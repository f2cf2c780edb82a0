package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The button of the device add failure dialog: leaves the page as its back navigation does, so
 * the add can be started again (as the page's own failure dialog does).
 */
public class AddFailPositiveClickListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    /**
     * Whether the failed add was started from the manual device list.
     */
    public final boolean fromManual;

    public AddFailPositiveClickListener(HandDeviceAddActivity activity, boolean fromManual) {
        this.activity = activity;
        this.fromManual = fromManual;
    }

    @Override
    public void onButtonClick(View view) {
        AppLogger.info(true, HandDeviceAddActivity.TAG, new Object[] {"add fail confirm, fromManual ", fromManual});
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
