package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.smarthome.common.ui.view.ColorTempRegulateView;

import java.util.HashMap;
import java.util.Map;

/**
 * A colour temperature set on the (older) smart light page: the dial's angle is kept on the page
 * (stored per device when the state comes back) and the temperature is sent to the light.
 */
public class ColorTempSelectedListener implements ColorTempRegulateView.OnColorTempChangeListener {
    public final DeviceSmartLightActivity activity;

    public ColorTempSelectedListener(DeviceSmartLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorTempChanged(int value, float angle) {
        activity.angle = angle;
        if (activity.userExperienceFlag) {
            return;
        }
        Map<String, Object> command = new HashMap<>(1);
        command.put("colorTemperature", value);
        activity.sendSwitchCommand(command);
    }
}
