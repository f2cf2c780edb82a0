package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;

/**
 * Mode button of the steamer page: a chosen mode goes to the page's setMode, as the ventilator
 * page's mode button does.
 */
public class ModeButtonCallback implements BaseControlButton.ButtonClickCallback {
    public final DeviceSteamerActivity activity;

    public ModeButtonCallback(DeviceSteamerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {
    }

    @Override
    public void onValueChange(BaseControlButton baseControlButton, String serviceId, String characteristicName,
        Object value) {
        // Only Integer values are modes.
        if (value instanceof Integer) {
            DeviceSteamerActivity.setMode(activity, ((Integer) value).intValue());
        }
    }
}
