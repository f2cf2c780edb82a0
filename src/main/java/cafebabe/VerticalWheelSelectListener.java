/*
 * Keeps a wheel dialog's selection in step: each wheel move writes the new index to the wheel's
 * data and to the builder, then passes it on.
 */
package cafebabe;

import com.huawei.app.devicecontrol.view.device.DeviceVerticalWheelDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Records the wheel's selected index in its data and tells the dialog's listener.
 */
public class VerticalWheelSelectListener implements OnWheelChangedListener {
    private final DeviceVerticalWheelDialog.Builder<?> builder;

    private final StringWheelData data;

    public VerticalWheelSelectListener(DeviceVerticalWheelDialog.Builder<?> builder, StringWheelData data) {
        this.builder = builder;
        this.data = data;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        data.selectedIndex = newValue;
        builder.selectedIndex = newValue;
        // The listener is optional; without it only the two stored indexes change, and oldValue is
        // never used.
        if (builder.listener6 != null) {
            builder.listener6.onValueSelected(newValue);
        }
    }
}
