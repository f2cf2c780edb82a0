/*
 * A click on the steamer's work time item shows the dialog the activity holds in its field at that
 * moment; the listener keeps no dialog of its own.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * Work time item of the steamer page: opens the work time wheel.
 */
public class WorkTimeSettingClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public WorkTimeSettingClickListener(DeviceSteamerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing dialog, a finishing activity or a dialog already on screen ends the click, so
        // repeated taps never stack a second show.
        if (activity.workTimeDialog == null || activity.isFinishing() || activity.workTimeDialog.isShowing()) {
            return;
        }
        activity.workTimeDialog.show();
    }
}
