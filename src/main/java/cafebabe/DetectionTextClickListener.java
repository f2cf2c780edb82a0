package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;

/**
 * Tap on the detection text of a device page: while the device reports a fault code (the code the
 * page hands the text switcher), opens the malfunction page for it, as the settings page's device
 * error item does.
 */
public class DetectionTextClickListener implements View.OnClickListener {
    public final BaseDeviceActivity activity;

    public DetectionTextClickListener(BaseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.detectionTextSwitcher == null || TextUtils.isEmpty(activity.detectionTextSwitcher.errorCode)) {
            return;
        }
        DeviceUiHelper.openMalfunctionPage(activity, activity.deviceEntity);
    }
}
