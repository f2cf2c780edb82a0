package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

/**
 * The cancel text of the water purifier's upgrade prompt: it closes the prompt.
 */
public class UpdateCancelListener implements View.OnClickListener {
    public final DeviceWaterActivity activity;

    public UpdateCancelListener(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.updateDialog != null && activity.updateDialog.isShowing()) {
            activity.updateDialog.dismiss();
        }
    }
}
