package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.AccessoryDeviceSettingActivity;

/**
 * Reports a successful Bluetooth rename of the accessory with this device id to its settings page.
 */
public class DeviceNameRunnable implements Runnable {
    public final AccessoryDeviceSettingActivity activity;
    public final String deviceId;

    public DeviceNameRunnable(AccessoryDeviceSettingActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        activity.handleModifyNameResult(0);
    }
}
