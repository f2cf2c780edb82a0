package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.about.DeviceUpgradeActivity;

/**
 * The "got it" button of the low-battery notice of the device upgrade list: closes the notice.
 */
public class LowBatteryDialogClickListener implements DialogInterface.OnClickListener {
    public final DeviceUpgradeActivity activity;

    public LowBatteryDialogClickListener(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
