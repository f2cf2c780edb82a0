package cafebabe;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Result of the wear detection (perception) switch request: once the glasses accept, the page's
 * flag and switch take the new state; a failure shows the try-again toast.
 */
public class WearDetectionSwitchCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;

    public WearDetectionSwitchCallback(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    @Override
    public void onFailure(int errorCode) {
        Logger.info("DeviceSettingActivity", "setWearEnable failed " + errorCode);
        activity.runOnUiThread(() -> ToastUtils.showToast(R.string.bluetooth_disconnected_try_again));
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(() -> {
            activity.perceptionEnabled = !activity.perceptionEnabled;
            activity.perceptionSwitch.setChecked(activity.perceptionEnabled);
        });
    }
}
