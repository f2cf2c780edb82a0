package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;

import java.util.HashMap;
import java.util.Map;

/**
 * The brightness pulled on the smart light page: the page takes it as its brightness and tint,
 * and (outside the user experience demo) it is sent to the lamp.
 */
public class ProgressChangeListener implements LampPullBackGroundView.ProgressListener {
    public final DeviceSmartLightActivity activity;

    public ProgressChangeListener(DeviceSmartLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress) {
        activity.brightness = progress;
        activity.applyBrightness(progress);
        if (activity.userExperienceFlag) {
            return;
        }
        Map<String, Object> value = new HashMap<>(1);
        value.put("brightness", progress);
        activity.sendSwitchCommand(value);
    }
}
