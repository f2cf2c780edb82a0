package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.PhoenixDeviceSettingActivity;

/**
 * Answer of the "smartspeaker" language command the Phoenix speaker's settings page sends beside
 * the storage update; the page keeps its language from the storage answer, so the result is only
 * logged.
 */
public class DeviceControlCallback implements BaseResultCallback {
    public final PhoenixDeviceSettingActivity activity;

    public DeviceControlCallback(PhoenixDeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, PhoenixDeviceSettingActivity.TAG, "set language command errorCode: ", errorCode);
    }
}
