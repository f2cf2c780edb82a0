package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * Takes the upgrade check of the device info page: the listed devices are kept as the page's
 * child device items, which the upgrade click checks for a gateway already upgrading.
 */
public class DeviceInfoUpgradeCallback implements UpgradeResultCallback {
    public final DeviceInfoActivity activity;

    public DeviceInfoUpgradeCallback(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, List<DeviceUpgradeItem> items) {
        AppLogger.info(true, DeviceInfoActivity.TAG, "getUpgradeDevicesAsync() code = ", code);
        activity.childDeviceItems.clear();
        if (items == null) {
            return;
        }
        for (DeviceUpgradeItem item : items) {
            if (item != null) {
                activity.childDeviceItems.add(item);
            }
        }
    }
}
