package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;
import com.huawei.app.devicecontrol.activity.devices.light.LightColorTemperatureActivity;

/**
 * Sunlight (colour temperature) area of the lamp page: opens the colour temperature page for the
 * page's device, as ColorLightClickListener opens the colour picker.
 */
public class SunAreaClickListener implements View.OnClickListener {
    public final DeviceShiningMoonLightActivity.PlayViewHolder target;

    public SunAreaClickListener(DeviceShiningMoonLightActivity.PlayViewHolder playViewHolder) {
        this.target = playViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BaseDeviceActivity activity = this.target.target;
        LightColorTemperatureActivity.launch(activity, activity.deviceEntity);
    }
}
