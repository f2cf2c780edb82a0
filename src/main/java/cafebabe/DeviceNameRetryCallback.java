package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Runs a little after an interconnect device was renamed over Bluetooth: the new name then goes to
 * the cloud as well.
 */
public class DeviceNameRetryCallback implements Runnable {
    private final AddDeviceInfoSettingActivity activity;

    private final ModifyDeviceNameEntity entity;

    public DeviceNameRetryCallback(AddDeviceInfoSettingActivity activity, ModifyDeviceNameEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        activity.modifyCloudDeviceName(entity);
    }
}
