package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;

/**
 * Opens the delay timer page of the reading lamp when its delay item is clicked.
 */
public class DelayTimerClickListener implements View.OnClickListener {

    public final DeviceReadingLampNativeActivity activity;

    public DelayTimerClickListener(DeviceReadingLampNativeActivity deviceReadingLampNativeActivity) {
        this.activity = deviceReadingLampNativeActivity;
    }

    @Override
    public void onClick(View view) {
        DeviceReadingLampNativeActivity.onDelayTimerClick(this.activity);
    }
}
