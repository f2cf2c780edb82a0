package app.ble.gatt;

/**
 * The GATT operations the BLE service starts one at a time for its queued requests.
 */
public interface BleEventListener {
    boolean connect(String address);

    boolean readCharacteristic(String address, GattCharacteristicWrapper characteristic);

    boolean writeCharacteristic(String address, GattCharacteristicWrapper characteristic);
}
