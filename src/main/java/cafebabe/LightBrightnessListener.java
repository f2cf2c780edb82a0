package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceNewSmartLightActivity;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;

import java.util.HashMap;
import java.util.Map;

/**
 * The lamp pulled to a new brightness on the smart light page: the page shows it and a
 * "brightness" control command is sent to the light.
 */
public class LightBrightnessListener implements LampPullBackGroundView.ProgressListener {
    public final DeviceNewSmartLightActivity activity;

    public LightBrightnessListener(DeviceNewSmartLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress) {
        activity.brightness = progress;
        activity.setBrightness(progress);
        Map<String, Object> attrValue = new HashMap<>(1);
        attrValue.put("brightness", progress);
        activity.sendControlCommand("brightness", attrValue);
    }
}
