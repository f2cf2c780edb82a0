package cafebabe;

import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;
import com.huawei.app.devicecontrol.activity.devices.securitygateway.FunctionActivity;

/**
 * "Settings" of the set-up-alerts tip shown before arming the horn: opens the gateway's function
 * settings, where the alerts are set up.
 */
public class AlertSettingClickListener implements DialogInterface.OnClickListener {
    public final DeviceHomeActivity activity;

    public AlertSettingClickListener(DeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), FunctionActivity.class.getName());
        activity.startActivity(intent);
    }
}
