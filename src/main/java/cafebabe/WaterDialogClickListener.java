/*
 * Click handler for the water activity's first-use tip. It stores false under the activity's
 * firstUseKey, dismisses the tip dialog and then calls showStartupDialogs, in that order.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

public class WaterDialogClickListener implements View.OnClickListener {
    public final DeviceWaterActivity activity;

    public WaterDialogClickListener(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preference is written before the dialog closes, so it is saved even if a later step
        // fails.
        PreferenceUtil.putBoolean(this.activity, activity.firstUseKey, false);
        this.activity.firstTipDialog.dismiss();
        this.activity.showStartupDialogs();
    }
}
