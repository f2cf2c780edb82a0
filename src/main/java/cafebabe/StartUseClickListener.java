/*
 * Click listener that sends every tap to the static
 * AddDeviceInfoSettingActivity.onStartUseClicked, passing the activity it was given when it was
 * built.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * "Start using" button of the new device's setting page.
 */
public class StartUseClickListener implements View.OnClickListener {
    public final AddDeviceInfoSettingActivity activity;

    public StartUseClickListener(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddDeviceInfoSettingActivity.onStartUseClicked(activity);
    }
}
