package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Cancel of the device add failure dialog: the add is over, the page closes.
 */
public class AddFailNegativeClickListener implements PromptDialogParams.CancelListener {
    public final HandDeviceAddActivity activity;

    public AddFailNegativeClickListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
