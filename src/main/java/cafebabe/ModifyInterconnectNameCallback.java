package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Result of the retried rename of an interconnect (health) device on the add-device settings
 * page; the page goes on either way, so the result is only logged (as the other rename's is).
 */
public class ModifyInterconnectNameCallback implements BaseResultCallback {
    public final AddDeviceInfoSettingActivity activity;

    public ModifyInterconnectNameCallback(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode == 0) {
            AppLogger.info(true, AddDeviceInfoSettingActivity.TAG, "modify interconnect device name success");
        } else {
            AppLogger.warn(true, AddDeviceInfoSettingActivity.TAG, "modify interconnect device name fail ", errorCode);
        }
    }
}
