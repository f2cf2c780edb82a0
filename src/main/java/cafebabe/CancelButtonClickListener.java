package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * The cancel button of two pages: on the steamer page it asks whether to cancel the reservation;
 * on the Bluetooth device add page it leaves the page (which stops the scan).
 */
public class CancelButtonClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity steamerActivity;

    public final HandBleDeviceAddActivity addActivity;

    public CancelButtonClickListener(DeviceSteamerActivity activity) {
        this.steamerActivity = activity;
        this.addActivity = null;
    }

    public CancelButtonClickListener(HandBleDeviceAddActivity activity) {
        this.steamerActivity = null;
        this.addActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (steamerActivity != null) {
            steamerActivity.initReservationCancelDialog();
            if (steamerActivity.reservationCancelDialog != null) {
                steamerActivity.reservationCancelDialog.show();
            }
        } else if (addActivity != null) {
            addActivity.finish();
        }
    }
}
