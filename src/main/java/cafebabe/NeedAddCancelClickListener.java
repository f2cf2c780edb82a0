package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Cancel of the "add a bridge first" dialog of the device guide: closes the dialog, no bridge is
 * added.
 */
public class NeedAddCancelClickListener implements DialogInterface.OnClickListener {
    public final DeviceSettingGuideActivity activity;

    public NeedAddCancelClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
