/*
 * Forwards any click to the reading lamp activity's static onBackLightDescriptionClick, passing
 * the activity captured at construction. The clicked view itself is ignored.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;

public class ReadingLampClickListener implements View.OnClickListener {

    public final DeviceReadingLampNativeActivity activity;

    public ReadingLampClickListener(DeviceReadingLampNativeActivity deviceReadingLampNativeActivity) {
        this.activity = deviceReadingLampNativeActivity;
    }

    @Override
    public void onClick(View view) {
        DeviceReadingLampNativeActivity.onBackLightDescriptionClick(this.activity);
    }
}
