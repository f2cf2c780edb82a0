package cafebabe;

import android.os.Bundle;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

/**
 * The confirm text of the water purifier's upgrade prompt: it closes the prompt and opens the
 * device upgrade list (as the device page bridge opens it).
 */
public class UpdateConfirmListener implements View.OnClickListener {
    public final DeviceWaterActivity activity;

    public UpdateConfirmListener(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.updateDialog != null && activity.updateDialog.isShowing()) {
            activity.updateDialog.dismiss();
        }
        HmsAuthHelper.startActivityByClassName(activity, new Bundle(), "com.huawei.smarthome.about.DeviceUpgradeActivity");
    }
}
