package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffDelayConfigActivity;

/**
 * Tap on the delay sheet's own content: it is taken here, so it does not reach the surrounding
 * area whose tap (TimeClickListener) closes the sheet.
 */
public class LinearTimeClickListener implements View.OnClickListener {
    private final DeviceSonoffDelayConfigActivity activity;

    public LinearTimeClickListener(DeviceSonoffDelayConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLogger.debug(false, "LinearTimeClick", "sheet content tapped, ", activity.getLocalClassName());
    }
}
