/*
 * Forwards each wheel movement to the time dialog builder's listener5 as the newly selected index;
 * the old index and the wheel itself are not passed on, and nothing happens while no listener is
 * set.
 */
package cafebabe;

import com.huawei.app.devicecontrol.view.device.DeviceTimeDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Tells the time dialog's listener the index now selected on its wheel.
 */
public class TimeWheelSelectListener implements OnWheelChangedListener {
    private final DeviceTimeDialog.Builder<?> builder;

    public TimeWheelSelectListener(DeviceTimeDialog.Builder<?> builder) {
        this.builder = builder;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        if (builder.listener5 != null) {
            builder.listener5.onTimeSelect(newValue);
        }
    }
}
