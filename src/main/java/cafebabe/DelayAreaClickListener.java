package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;

/**
 * Delay area of the lamp page: opens the page's delay (countdown) dialog.
 */
public class DelayAreaClickListener implements View.OnClickListener {
    public final DeviceShiningMoonLightActivity.PlayViewHolder target;

    public DelayAreaClickListener(DeviceShiningMoonLightActivity.PlayViewHolder playViewHolder) {
        this.target = playViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceShiningMoonLightActivity.openDelaySetting(this.target.target);
    }
}
