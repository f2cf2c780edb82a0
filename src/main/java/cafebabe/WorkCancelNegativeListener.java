package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * "Keep working" button of the steamer's cancel-work dialog: closes the dialog only.
 */
public class WorkCancelNegativeListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public WorkCancelNegativeListener(DeviceSteamerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.workCancelDialog != null) {
            activity.workCancelDialog.dismiss();
        }
    }
}
