package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Answer of the device read of the add-device settings page: the page's auto upgrade switch is
 * set to the device's own setting (its "update" service); without one the switch keeps its
 * region default.
 */
public class DeviceLocationCallback implements BaseResultCallback {
    private static final String TAG = "DeviceLocationCallback";

    public final AddDeviceInfoSettingActivity activity;

    public DeviceLocationCallback(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object obj) {
        if (errorCode != 0 || !(obj instanceof AiLifeDeviceEntity)) {
            AppLogger.warn(true, TAG, "query auto upgrade failed ", errorCode);
            return;
        }
        final int status = DeviceCapabilityChecker.getAutoUpgradeStatus((AiLifeDeviceEntity) obj);
        if (status == -1) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.autoUpgradeSwitch != null) {
                activity.autoUpgradeSwitch.setChecked(status == 1);
            }
        });
    }
}
