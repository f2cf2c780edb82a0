/*
 * Run as a task against HandDeviceAddActivity, it reads and changes the activity's views directly,
 * which Android allows only on the UI thread; each view is null-checked, so a missing one is
 * simply skipped.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The device add succeeded: the page shows the success text in place of the step lines.
 */
public class RegisterSuccessRunnable implements Runnable {
    public final HandDeviceAddActivity activity;

    public RegisterSuccessRunnable(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once the activity is destroyed its views are no longer shown, so nothing is changed.
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (activity.connectResultText != null) {
            activity.connectResultText.setVisibility(View.VISIBLE);
            activity.connectResultText.setText(R.string.homecommon_sdk_add_device_bind_success);
        }
        if (activity.bindProcessInfo != null) {
            activity.bindProcessInfo.setVisibility(View.GONE);
        }
        if (activity.bindProcessTips != null) {
            activity.bindProcessTips.setVisibility(View.GONE);
        }
    }
}
