package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Cancel of the "turn on location" dialog of the device guide: closes the dialog; the add flow
 * does not go on.
 */
public class LocationCancelClickListener implements DialogInterface.OnClickListener {
    public final DeviceSettingGuideActivity activity;

    public LocationCancelClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
