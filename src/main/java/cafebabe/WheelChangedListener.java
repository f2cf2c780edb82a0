/*
 * On every wheel change, looks up the gear at the wheel's new position in the dialog's adapter and
 * stores it as the dialog's selected gear.
 */
package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceControlGearDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Keeps the gear dialog's selected gear in step with its wheel.
 */
public class WheelChangedListener implements OnWheelChangedListener {
    private final DeviceControlGearDialog dialog;

    public WheelChangedListener(DeviceControlGearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        // The position is used as given, and the previous value is not consulted.
        dialog.selectedGear = dialog.wheelAdapter.getItemByPosition(newValue);
    }
}
