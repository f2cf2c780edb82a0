package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A GATT characteristic as the BLE request queue hands it around.
 */
public class GattCharacteristicWrapper {
    public final BluetoothGattCharacteristic gattCharacteristic;

    public GattCharacteristicWrapper(BluetoothGattCharacteristic gattCharacteristic) {
        this.gattCharacteristic = gattCharacteristic;
    }
}
