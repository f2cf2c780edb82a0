package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Name row of the add-device settings page: opens the device name dialog, as its arrow does.
 */
public class NameSettingClickListener implements View.OnClickListener {
    public final AddDeviceInfoSettingActivity activity;

    public NameSettingClickListener(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddDeviceInfoSettingActivity.showDeviceNameEditDialog(activity);
    }
}
