package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * "I know" of the device guide's "the bridge is offline" dialog: closes the dialog.
 */
public class OfflineConfirmClickListener implements DialogInterface.OnClickListener {
    public final DeviceSettingGuideActivity activity;

    public OfflineConfirmClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
