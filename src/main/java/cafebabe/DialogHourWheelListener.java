package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceControlHourMinuteDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Keeps the hour and minute dialog's selected hour in step with its hour wheel; the dialog's time
 * listener, when set, hears the new time.
 */
public class DialogHourWheelListener implements OnWheelChangedListener {
    private final DeviceControlHourMinuteDialog dialog;

    public DialogHourWheelListener(DeviceControlHourMinuteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        dialog.selectedHour = dialog.hourAdapter.getItemByPosition(newValue);
        if (dialog.hourChangeListener != null) {
            dialog.hourChangeListener.onTimeChanged(dialog.selectedHour, dialog.selectedMinute);
        }
    }
}
