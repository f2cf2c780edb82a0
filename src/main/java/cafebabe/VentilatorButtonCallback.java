/*
 * Passes value changes from a dynamic control button to the kitchen ventilator screen. An Integer
 * value goes to the activity's static setMode together with the owning activity, any other value
 * is ignored, and plain clicks do nothing.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;

/**
 * 油烟机控制按钮回调
 *
 */
public class VentilatorButtonCallback implements BaseControlButton.ButtonClickCallback {
    public final DevicekitchenVentilatorActivity owner;

    public VentilatorButtonCallback(DevicekitchenVentilatorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(BaseControlButton baseControlButton) {

    }

    @Override
    public void onValueChange(BaseControlButton baseControlButton, String str, String str2, Object value) {
        if (value instanceof Integer) {
            DevicekitchenVentilatorActivity.setMode(this.owner, ((Integer) value).intValue());
        }
    }
}
