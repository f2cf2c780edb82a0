package app.ble.config;

import java.util.UUID;

/**
 * The GATT service of a cloud partner's device that takes its Wi-Fi configuration over BLE, and
 * the characteristics the app writes commands to and receives the device's indications on. Their
 * UUIDs are not in the sources, so none is set: no advertisement matches the service and no
 * connected device shows it, and the configuration finds no device.
 */
public final class BleUuids {
    public static final UUID SERVICE_UUID = null;

    /**
     * The service UUID as it appears in an advertisement's service list (AD type 0x03).
     */
    public static final byte[] SERVICE_UUID_BYTES = null;

    public static final UUID WRITE_CHARACTERISTIC_UUID = null;

    public static final UUID INDICATE_CHARACTERISTIC_UUID = null;

    private BleUuids() {
    }
}
