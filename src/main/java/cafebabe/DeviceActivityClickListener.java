/*
 * Click listener that ignores which view was clicked and passes every click to the reading-lamp
 * activity's static onSwitchClick, together with the activity it was built with.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;

public class DeviceActivityClickListener implements View.OnClickListener {

    public final DeviceReadingLampNativeActivity activity;

    public DeviceActivityClickListener(DeviceReadingLampNativeActivity deviceReadingLampNativeActivity) {
        this.activity = deviceReadingLampNativeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceReadingLampNativeActivity.onSwitchClick(this.activity);
    }
}
