package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Keeps the hour and minute dialog's selected minute in step with its minute wheel; the dialog's time
 * listener, when set, hears the new time.
 */
public class DialogMinuteWheelListener implements OnWheelChangedListener {
    private final DeviceControlHourMinuteDialog dialog;

    public DialogMinuteWheelListener(DeviceControlHourMinuteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        dialog.selectedMinute = dialog.minuteAdapter.getItemByPosition(newValue);
        if (dialog.hourChangeListener != null) {
            dialog.hourChangeListener.onTimeChanged(dialog.selectedHour, dialog.selectedMinute);
        }
    }
}
