package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceBathHeaterActivity;
import com.huawei.app.devicecontrol.view.device.DeviceVerticalWheelDialog;

/**
 * Work time wheel of the bath heater: keeps the chosen time as the pending work time, which the
 * dialog's confirm button commits.
 */
public class TimeWheelChangeListener implements DeviceVerticalWheelDialog.OnValueSelectListener {
    public final DeviceBathHeaterActivity activity;

    public TimeWheelChangeListener(DeviceBathHeaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int selectedIndex) {
        Integer[] options = activity.workTimeOptions;
        if (options == null || selectedIndex < 0 || selectedIndex >= options.length) {
            return;
        }
        activity.pendingWorkTime = options[selectedIndex];
    }
}
