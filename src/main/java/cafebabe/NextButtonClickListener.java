package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * "Next" of a device-adding page: on the setting guide it goes on with the add flow; on the
 * Bluetooth scan page (shown when exactly one device was found) it opens that device's setup.
 */
public class NextButtonClickListener implements View.OnClickListener {
    public final DeviceSettingGuideActivity guideActivity;
    public final HandBleDeviceAddActivity bleActivity;

    public NextButtonClickListener(DeviceSettingGuideActivity activity) {
        this.guideActivity = activity;
        this.bleActivity = null;
    }

    public NextButtonClickListener(HandBleDeviceAddActivity activity) {
        this.guideActivity = null;
        this.bleActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (guideActivity != null) {
            DeviceSettingGuideActivity.onNextButtonClicked(guideActivity);
        } else if (bleActivity != null) {
            HandBleDeviceAddActivity.selectItemAt(bleActivity, 0);
        }
    }
}
