package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;
import com.huawei.app.devicecontrol.activity.devices.light.LightColorTemperatureActivity;

/**
 * The colour temperature ("sunshine") item of the reading lamp page: opens the colour temperature
 * page for the lamp, as SunAreaClickListener does for the moon light.
 */
public class SunshineClickListener implements View.OnClickListener {
    public final DeviceReadingLampNativeActivity activity;

    public SunshineClickListener(DeviceReadingLampNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LightColorTemperatureActivity.launch(activity, activity.deviceEntity);
    }
}
