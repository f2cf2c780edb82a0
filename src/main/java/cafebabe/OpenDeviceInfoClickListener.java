/*
 * On each click, converts the activity's deviceEntity and stores the result in its cubeEntity
 * field. It then opens DeviceInfoActivity with that value as the "otherDevice" extra.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting.DeviceSiemensAirDetectorSettingActivity;

/**
 * Opens the device info page for the air detector shown in the setting activity.
 */
public class OpenDeviceInfoClickListener implements View.OnClickListener {
    public final DeviceSiemensAirDetectorSettingActivity activity;

    public OpenDeviceInfoClickListener(DeviceSiemensAirDetectorSettingActivity deviceSiemensAirDetectorSettingActivity) {
        this.activity = deviceSiemensAirDetectorSettingActivity;
    }

    @Override
    public void onClick(View view) {
        // The conversion runs again on every click, so the page opens with the current
        // deviceEntity.
        this.activity.cubeEntity = AirDetectorDataConverter.convert(this.activity.deviceEntity);
        String className = DeviceInfoActivity.class.getName();
        Intent intent = new Intent();
        // Uses an explicit component inside this app's own package.
        intent.setClassName(this.activity.getPackageName(), className);
        intent.putExtra("otherDevice", this.activity.cubeEntity);
        this.activity.startActivity(intent);
    }
}
