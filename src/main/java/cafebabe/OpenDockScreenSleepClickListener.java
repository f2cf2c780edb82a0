package cafebabe;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting.DeviceSiemensAirDetectorScreenSleepActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting.DeviceSiemensAirDetectorSettingActivity;

/**
 * The "screen sleep in dock" item: opens the screen-sleep settings page (the tree has one for both
 * items) for the same device, passing the device info as a JSON string under
 * "transfer_device_info_flag".
 */
public class OpenDockScreenSleepClickListener implements View.OnClickListener {
    public final DeviceSiemensAirDetectorSettingActivity activity;

    public OpenDockScreenSleepClickListener(DeviceSiemensAirDetectorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), DeviceSiemensAirDetectorScreenSleepActivity.class.getName());
        intent.putExtra("transfer_device_info_flag", JSON.toJSONString(activity.deviceEntity));
        activity.startActivity(intent);
    }
}
