package cafebabe;

import android.bluetooth.BluetoothAdapter;

import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleNetConfig;

/**
 * The shared state of BLE device configuration: the Bluetooth adapter and the GATT controllers
 * (set up once by BleConfigApi.init), the connection timing and the cloud/network configuration
 * the devices are given.
 */
public final class BleConfigState {
    private static final BleConfigState INSTANCE = new BleConfigState();

    public BluetoothAdapter bluetoothAdapter;

    public BleGattControllerManager gattControllerManager;

    public BleNetConfig netConfig;

    public BleConfigInfo configInfo;

    private BleConfigState() {
    }

    public static BleConfigState getInstance() {
        return INSTANCE;
    }
}
