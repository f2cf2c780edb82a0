package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Cancel of the device guide's bridge bind failure dialog: closes the dialog, the bridge is not
 * bound again.
 */
public class BindFailCancelClickListener implements DialogInterface.OnClickListener {
    public final DeviceSettingGuideActivity activity;

    public BindFailCancelClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceSettingGuideActivity.dismissDialogInterface(activity, dialog);
    }
}
