package app.sdk.core.confignet.ble.gatt;

import app.ble.gatt.BleEventListener;
import app.ble.gatt.GattCharacteristicWrapper;

/**
 * The GATT events' listener of a BLE configuration's connection, over the BLE service's GATT
 * layer; its state is the connection's (0 when idle).
 */
public class DefaultBleEventListener implements BleEventListener {
    public int state;

    private final BleEventListener gatt;

    public DefaultBleEventListener(BleEventListener gatt) {
        this.gatt = gatt;
    }

    @Override
    public boolean connect(String address) {
        return gatt.connect(address);
    }

    @Override
    public boolean readCharacteristic(String address, GattCharacteristicWrapper characteristic) {
        return gatt.readCharacteristic(address, characteristic);
    }

    @Override
    public boolean writeCharacteristic(String address, GattCharacteristicWrapper characteristic) {
        return gatt.writeCharacteristic(address, characteristic);
    }
}
