package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Age wheel of the body scale's user pages: the wheel starts at 0, so index i sets an age of i on
 * the user being edited, found the way the height wheel finds it.
 */
public class AgeWheelListener extends HeightWheelListener {
    public AgeWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        super(activity);
    }

    public AgeWheelListener(DeviceBodyWeightEditActivity activity) {
        super(activity);
    }

    public AgeWheelListener(DeviceBodyWeightActivity activity) {
        super(activity);
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        editedUser().setAge(newValue);
    }
}
