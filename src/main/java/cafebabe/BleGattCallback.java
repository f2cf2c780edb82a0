package cafebabe;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * The events of one GATT connection, as a BLE connector passes them to its controller.
 */
public interface BleGattCallback {
    void onInit(boolean isSuccess);

    void onConnectionState(int status, int newState);

    void onServicesDiscovered(List<BluetoothGattService> services);

    void onMtuChanged(int mtu);

    void onNotify(BluetoothGattCharacteristic characteristic);

    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status);
}
