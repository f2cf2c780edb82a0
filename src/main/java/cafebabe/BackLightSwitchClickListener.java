package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;

import java.util.HashMap;

/**
 * Back-light switch of the reading lamp: sends the inverse of the shown state to the "backlight"
 * service, as the main switch does for "switch".
 */
public class BackLightSwitchClickListener implements View.OnClickListener {
    public final DeviceReadingLampNativeActivity activity;

    public BackLightSwitchClickListener(DeviceReadingLampNativeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("on", this.activity.backLightSwitchImage.isSelected() ? 0 : 1);
        this.activity.sendControlCommand("backlight", map);
    }
}
