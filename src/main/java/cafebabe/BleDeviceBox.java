package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.overseable.gatt.BleGattBaseController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the GATT controllers of the overseas BLE devices that are connected, by address; a
 * controller whose link failed or timed out is taken out.
 */
public final class BleDeviceBox {
    private static final BleDeviceBox INSTANCE = new BleDeviceBox();

    public final DeviceCache deviceCache = new DeviceCache();

    private BleDeviceBox() {
    }

    public static BleDeviceBox getInstance() {
        return INSTANCE;
    }

    /**
     * Controllers by device address.
     */
    public static class DeviceCache {
        private final Map<String, BleGattBaseController> controllers = new ConcurrentHashMap<>();

        public void putDevice(BleDeviceAddress device, BleGattBaseController controller) {
            if (device == null || TextUtils.isEmpty(device.address) || controller == null) {
                return;
            }
            controllers.put(device.address, controller);
        }

        public BleGattBaseController getDevice(BleDeviceAddress device) {
            if (device == null || TextUtils.isEmpty(device.address)) {
                return null;
            }
            return controllers.get(device.address);
        }

        public void removeDevice(BleDeviceAddress device) {
            if (device == null || TextUtils.isEmpty(device.address)) {
                return;
            }
            controllers.remove(device.address);
        }
    }
}
