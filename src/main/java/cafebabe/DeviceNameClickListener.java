package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleSettingActivity;

/**
 * The device item of the Bluetooth device settings: opens the device's H5 settings page.
 */
public class DeviceNameClickListener implements View.OnClickListener {
    private final DeviceBleSettingActivity activity;

    public DeviceNameClickListener(DeviceBleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceBleSettingActivity.openH5Page(activity, activity.h5Url);
    }
}
