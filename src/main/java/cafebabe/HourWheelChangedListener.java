package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceHourMinuteDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Passes a new hour, together with the minute wheel's current value, to the builder's time
 * listener. The dialog shows a single time, so it is given as both the start and the end time.
 */
public class HourWheelChangedListener implements OnWheelChangedListener {
    public final DeviceHourMinuteDialog.Builder builder;
    public final VerticalWheelView minuteWheel;

    public HourWheelChangedListener(DeviceHourMinuteDialog.Builder builder, VerticalWheelView minuteWheel) {
        this.builder = builder;
        this.minuteWheel = minuteWheel;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        DeviceHourMinuteDialog.TimeSelectListener listener = builder.timeSelectListener;
        if (listener == null) {
            return;
        }
        int hour = builder.hourAdapter.getItemByPosition(newValue);
        int minute = builder.minuteAdapter.getItemByPosition(minuteWheel.getCurrScrollItem());
        listener.onTimeSelected(hour, minute, hour, minute);
    }
}
