/*
 * Click listener that opens the color picker for the device shown on the page the view holder
 * belongs to. onClick reads the holder's target activity, then launches LightColorPickerActivity
 * with the application context and that activity's deviceEntity.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;
import com.huawei.app.devicecontrol.activity.devices.light.LightColorPickerActivity;

/**
 * Color Lamp page click Button, jump to the color settings page class
 */
public class ColorLightClickListener implements View.OnClickListener {
    public final DeviceShiningMoonLightActivity.PlayViewHolder target;

    public ColorLightClickListener(DeviceShiningMoonLightActivity.PlayViewHolder playViewHolder) {
        this.target = playViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BaseDeviceActivity activity = this.target.target;
        LightColorPickerActivity.launch(AppContextHelper.getAppContext(), activity.deviceEntity);
    }
}
