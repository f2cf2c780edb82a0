package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;

/**
 * Time change in the oven's reservation dialog: the subtitle tells whether the start lands today
 * or tomorrow.
 */
public class HourChangeListener implements DeviceControlHourMinuteDialog.TimeChangeListener {
    public final DeviceOvenActivity ovenActivity;

    public HourChangeListener(DeviceOvenActivity ovenActivity) {
        this.ovenActivity = ovenActivity;
    }

    @Override
    public void onTimeChanged(int hour, int minute) {
        ovenActivity.updateOrderTimeText(hour, minute);
    }
}
