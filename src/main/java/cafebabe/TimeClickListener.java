package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffDelayConfigActivity;

/**
 * A tap on the delay dialog's outer time area (outside its inner panel) closes the dialog page,
 * as DeviceDelayDialogActivity does for the same view.
 */
public class TimeClickListener implements View.OnClickListener {
    private final DeviceSonoffDelayConfigActivity activity;

    public TimeClickListener(DeviceSonoffDelayConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
