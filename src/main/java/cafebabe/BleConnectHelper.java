package cafebabe;

import android.bluetooth.BluetoothAdapter;

import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleGattBaseController;

/**
 * The BLE connection state of the speaker configuration: the device being connected, the adapter,
 * the GATT controllers by device, the timeouts and the controller in use. One instance is shared.
 */
public class BleConnectHelper {
    private static final BleConnectHelper INSTANCE = new BleConnectHelper();

    public BleConfigRequest device;

    public BluetoothAdapter bluetoothAdapter;

    public BleGattControllerCache controllerCache;

    public BleTimeoutConfig timeoutConfig;

    public BleGattBaseController gattController;

    public static BleConnectHelper getInstance() {
        return INSTANCE;
    }
}
