/*
 * Shows the steamer page's temperature dialog when its item is tapped.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * Temperature item of the steamer page: opens the temperature wheel.
 */
public class TemperatureSettingClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public TemperatureSettingClickListener(DeviceSteamerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A dialog not built yet, a closing page or a dialog already open all return early, so
        // repeated taps never call show twice.
        if (activity.temperatureDialog == null || activity.isFinishing() || activity.temperatureDialog.isShowing()) {
            return;
        }
        activity.temperatureDialog.show();
    }
}
