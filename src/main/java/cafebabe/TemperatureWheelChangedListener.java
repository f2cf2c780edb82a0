package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceHumidifierActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Keeps the temperature position picked on the dialog's wheel; the OK button sends it.
 */
public class TemperatureWheelChangedListener implements OnWheelChangedListener {
    public final DeviceHumidifierActivity activity;

    public TemperatureWheelChangedListener(DeviceHumidifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        activity.lastGearIndex = newValue;
    }
}
