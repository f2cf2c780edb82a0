/*
 * Keeps the temperature dialog's selected temperature equal to the item under its wheel after each
 * wheel move.
 */
package cafebabe;

import com.huawei.app.devicecontrol.dialog.DeviceControlTemperatureDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Keeps the temperature dialog's selected temperature in step with its wheel.
 */
public class TemperatureWheelListener implements OnWheelChangedListener {
    private final DeviceControlTemperatureDialog dialog;

    public TemperatureWheelListener(DeviceControlTemperatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        // Only the new position counts: the adapter turns that wheel row into its temperature
        // item, which the dialog then reads.
        dialog.selectedTemperature = dialog.temperatureAdapter.getItemByPosition(newValue);
    }
}
