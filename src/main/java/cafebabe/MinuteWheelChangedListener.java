package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceHourMinuteDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Passes a new minute, together with the hour wheel's current value, to the builder's time
 * listener. The dialog shows a single time, so it is given as both the start and the end time.
 */
public class MinuteWheelChangedListener implements OnWheelChangedListener {
    public final DeviceHourMinuteDialog.Builder builder;
    public final VerticalWheelView hourWheel;

    public MinuteWheelChangedListener(DeviceHourMinuteDialog.Builder builder, VerticalWheelView hourWheel) {
        this.builder = builder;
        this.hourWheel = hourWheel;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        DeviceHourMinuteDialog.TimeSelectListener listener = builder.timeSelectListener;
        if (listener == null) {
            return;
        }
        int hour = builder.hourAdapter.getItemByPosition(hourWheel.getCurrScrollItem());
        int minute = builder.minuteAdapter.getItemByPosition(newValue);
        listener.onTimeSelected(hour, minute, hour, minute);
    }
}
