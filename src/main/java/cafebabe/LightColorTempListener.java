/*
 * Passes color temperature changes from the regulator view to the light activity: the dial angle
 * is stored on the activity, then the value is sent under colorTemperature as a cct command.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceNewSmartLightActivity;
import com.huawei.smarthome.common.ui.view.ColorTempRegulateView;

import java.util.HashMap;
import java.util.Map;

public class LightColorTempListener implements ColorTempRegulateView.OnColorTempChangeListener {
    public final DeviceNewSmartLightActivity activity;

    public LightColorTempListener(DeviceNewSmartLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorTempChanged(int value, float angle) {
        Map<String, Object> attrValue = new HashMap<>(1);
        this.activity.storedAngle = angle;
        attrValue.put("colorTemperature", value);
        this.activity.sendControlCommand("cct", attrValue);
    }
}
