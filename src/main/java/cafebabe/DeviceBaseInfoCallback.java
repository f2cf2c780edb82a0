package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleVersionDetailActivity;

/**
 * The cloud's answer to the new firmware and hardware versions a Bluetooth device reports after
 * its upgrade: on success the device list is told that the device changed.
 */
public class DeviceBaseInfoCallback implements BaseResultCallback<Object> {
    private static final String TAG = "DeviceBaseInfoCallback";

    private final DeviceBleVersionDetailActivity activity;

    public DeviceBaseInfoCallback(DeviceBleVersionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "updateDeviceBaseInfo errorCode = ", errorCode);
        if (errorCode == 0) {
            StringUtils2.notifyEvent("devices_changed");
        }
    }
}
