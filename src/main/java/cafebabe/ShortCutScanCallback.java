package cafebabe;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

import java.util.List;

/**
 * The accessory scan's hook while a device is opened from a desktop shortcut: when the scan
 * reports the shortcut's own accessory (same Bluetooth address), its connection state is read
 * again so that its page shows the current state.
 */
public class ShortCutScanCallback extends BaseScanCallback<ShortCutExecActivity> {
    public ShortCutScanCallback(ShortCutExecActivity activity) {
        super(activity);
    }

    @Override
    public void onDeviceDiscovered(ShortCutExecActivity activity, List list) {
        if (activity == null || activity.isFinishing() || list == null) {
            return;
        }
        AiLifeDeviceEntity entity = activity.deviceEntity;
        DeviceInfoEntity deviceInfo = entity == null ? null : entity.getDeviceInfo();
        String mac = deviceInfo == null ? null : deviceInfo.getMac();
        if (mac == null || mac.isEmpty()) {
            return;
        }
        for (Object item : list) {
            if (item instanceof AddDeviceInfo && mac.equalsIgnoreCase(((AddDeviceInfo) item).getMac())) {
                AppLogger.info(true, ShortCutExecActivity.TAG, "shortcut accessory found by scan");
                AccessoryBluetoothManager.refreshDeviceState(mac);
                return;
            }
        }
    }
}
