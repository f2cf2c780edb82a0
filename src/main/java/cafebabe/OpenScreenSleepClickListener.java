/*
 * Opens the screen-sleep settings activity when the view is clicked. The intent targets that
 * activity's class in the setting activity's own package. It carries the setting activity's
 * deviceEntity, serialized to JSON with fastjson, under the extra "transfer_device_info_flag".
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting.DeviceSiemensAirDetectorScreenSleepActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting.DeviceSiemensAirDetectorSettingActivity;

public class OpenScreenSleepClickListener implements View.OnClickListener {
    public final DeviceSiemensAirDetectorSettingActivity activity;

    public OpenScreenSleepClickListener(DeviceSiemensAirDetectorSettingActivity deviceSiemensAirDetectorSettingActivity) {
        this.activity = deviceSiemensAirDetectorSettingActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(this.activity.getPackageName(), DeviceSiemensAirDetectorScreenSleepActivity.class.getName());
        intent.putExtra("transfer_device_info_flag", JSON.toJSONString(this.activity.deviceEntity));
        String str = DeviceSiemensAirDetectorSettingActivity.TAG;
        this.activity.startActivity(intent);
    }
}
