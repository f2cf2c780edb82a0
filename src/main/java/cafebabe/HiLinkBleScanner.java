package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceScanEntity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The device scan of the hand add page for a HiLink BLE device: the Bluetooth twin of
 * {@link WifiDeviceScanner}, with the same rounds and the same page steps on a found device (of the
 * page's product and serial ending) or on none.
 */
public class HiLinkBleScanner extends WifiDeviceScanner {
    public HiLinkBleScanner(HandDeviceAddActivity activity, String productId, String lastSn) {
        super(activity, productId, null, lastSn);
    }

    /**
     * 15 rounds 2 s apart, 30 s in all, as the Wi-Fi scan, over Bluetooth only.
     */
    @Override
    public void startScan() {
        AppLogger.info(true, "HiLinkBleScanner", "startScan");
        AiLifeDeviceManager.getInstance().startScan(15, 2000, 30000, DeviceScanEntity.SCAN_BLUETOOTH, this);
    }
}
