package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;

/**
 * Timer area of the lamp page: opens the page's timer list.
 */
public class TimerAreaClickListener implements View.OnClickListener {
    public final DeviceShiningMoonLightActivity.PlayViewHolder target;

    public TimerAreaClickListener(DeviceShiningMoonLightActivity.PlayViewHolder playViewHolder) {
        this.target = playViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceShiningMoonLightActivity.openTimerSetting(this.target.target);
    }
}
