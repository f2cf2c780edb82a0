package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * "Cancel work" button of the steamer's cancel-work dialog: closes the dialog and sends the stop
 * command (command 2; branch 2 sets the status to idle locally, as the reservation cancel does
 * with branch 3).
 */
public class WorkCancelPositiveListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public WorkCancelPositiveListener(DeviceSteamerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.workCancelDialog != null) {
            activity.workCancelDialog.dismiss();
        }
        DeviceSteamerActivity.sendCommand(activity, 2, 2);
    }
}
