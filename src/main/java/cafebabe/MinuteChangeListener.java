package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceOvenActivity;
import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;

/**
 * The oven page's listener on the order-time dialog's minute wheel (the dialog's listener type
 * declares no callback yet).
 */
public class MinuteChangeListener implements DeviceControlHourMinuteDialog.TimeWheelScrollListener {
    public final DeviceOvenActivity activity;

    public MinuteChangeListener(DeviceOvenActivity activity) {
        this.activity = activity;
    }
}
