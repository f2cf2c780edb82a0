package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;

/**
 * Mode button of the kitchen ventilator: a chosen mode value is handed to the activity's static
 * mode setter; a plain tap does nothing (the button opens its own choice list).
 */
public class VentilatorButtonListener implements BaseControlButton.ButtonClickCallback {
    public final DevicekitchenVentilatorActivity ventilatorActivity;

    public VentilatorButtonListener(DevicekitchenVentilatorActivity activity) {
        this.ventilatorActivity = activity;
    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {
        // The mode is only changed through onValueChange.
    }

    @Override
    public void onValueChange(BaseControlButton baseControlButton, String serviceId, String characteristicName,
            Object value) {
        if (value instanceof Integer) {
            DevicekitchenVentilatorActivity.setMode(ventilatorActivity, (Integer) value);
        }
    }
}
