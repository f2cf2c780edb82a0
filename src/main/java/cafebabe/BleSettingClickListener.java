/*
 * Click listener that opens the activity's program URL as an H5 page through the activity's static
 * openH5Page helper. It reads programUrl at click time, so later changes to that field are picked
 * up.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleSettingActivity;

public class BleSettingClickListener implements View.OnClickListener {
    public final DeviceBleSettingActivity activity;

    public BleSettingClickListener(DeviceBleSettingActivity deviceBleSettingActivity) {
        this.activity = deviceBleSettingActivity;
    }

    @Override
    public void onClick(View view) {
        DeviceBleSettingActivity deviceBleSettingActivity = this.activity;
        DeviceBleSettingActivity.openH5Page(deviceBleSettingActivity, deviceBleSettingActivity.programUrl);
        String tag = DeviceBleSettingActivity.TAG7;
    }
}
