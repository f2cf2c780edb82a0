package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Answers the service refresh after a successful upgrade: the version row shows the success with
 * the firmware version the device now has.
 */
public class UpgradeCallback implements BaseResultCallback<Object> {
    public final DeviceInfoActivity activity;

    public UpgradeCallback(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, DeviceInfoActivity.TAG, "refreshDeviceService errorCode = ", errorCode);
        // The refreshed device carries the new firmware version.
        if (errorCode == 0 && data instanceof AiLifeDeviceEntity) {
            activity.deviceEntity = (AiLifeDeviceEntity) data;
        }
        activity.runOnUiThread(() -> {
            if (activity.solidVersionItem == null || activity.deviceEntity == null
                || activity.deviceEntity.getDeviceInfo() == null) {
                return;
            }
            activity.solidVersionItem.showUpgradeResult(true,
                activity.deviceEntity.getDeviceInfo().getFirmwareVersion());
        });
    }
}
