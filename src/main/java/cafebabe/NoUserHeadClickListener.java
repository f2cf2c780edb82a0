package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;

/**
 * Head icon shown on the body weight page while it has no user: opens the dialog that creates
 * one.
 */
public class NoUserHeadClickListener implements View.OnClickListener {
    public final DeviceBodyWeightActivity activity;

    public NoUserHeadClickListener(DeviceBodyWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceBodyWeightActivity.showUserInfoDialog(activity);
    }
}
