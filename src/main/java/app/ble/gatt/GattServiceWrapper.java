package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * A GATT service of a connected device, giving its characteristics in wrapped form.
 */
public class GattServiceWrapper {
    private final BluetoothGattService gattService;

    public GattServiceWrapper(BluetoothGattService gattService) {
        this.gattService = gattService;
    }

    /**
     * The characteristic with the UUID, or null when the service has none.
     */
    public GattCharacteristicWrapper getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuid);
        return characteristic == null ? null : new GattCharacteristicWrapper(characteristic);
    }
}
