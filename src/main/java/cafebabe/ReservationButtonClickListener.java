/*
 * A click opens the activity's prepared reservation dialog. Nothing happens when the dialog is not
 * built yet or the activity is finishing.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * Reservation button of the steamer page: opens the reservation time wheel.
 */
public class ReservationButtonClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public ReservationButtonClickListener(DeviceSteamerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The isShowing check keeps a second tap from showing the dialog again.
        if (activity.reservationDialog == null || activity.isFinishing() || activity.reservationDialog.isShowing()) {
            return;
        }
        activity.reservationDialog.show();
    }
}
