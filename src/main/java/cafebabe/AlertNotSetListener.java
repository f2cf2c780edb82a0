package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;

/**
 * "Not now" of the set-up-alerts tip: the horn is armed as it is.
 */
public class AlertNotSetListener implements DialogInterface.OnClickListener {
    public final DeviceHomeActivity activity;

    public AlertNotSetListener(DeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.switchAlertor();
    }
}
