package cafebabe;

import android.view.View;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Result of the greeting (respect) switch request: once the glasses accept, the page's flag and
 * switch take the new state; a failure shows the try-again toast.
 */
public class SettingsCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;

    public SettingsCallback(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    @Override
    public void onFailure(int errorCode) {
        Logger.info("DeviceSettingActivity", "setGreetEnable failed " + errorCode);
        activity.runOnUiThread(() -> ToastUtils.showToast(R.string.bluetooth_disconnected_try_again));
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(() -> {
            activity.respectEnabled = !activity.respectEnabled;
            activity.respectSwitch.setChecked(activity.respectEnabled);
            // The language settings row is shown only while the switch is on.
            activity.languageSettingLayout.setVisibility(activity.respectEnabled ? View.VISIBLE : View.GONE);
        });
    }
}
