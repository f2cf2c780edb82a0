package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;

/**
 * Timer item of the reading lamp page: opens the timer list.
 */
public class TimerClickListener implements View.OnClickListener {
    public final DeviceReadingLampNativeActivity activity;

    public TimerClickListener(DeviceReadingLampNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceReadingLampNativeActivity.onTimerClick(activity);
    }
}
