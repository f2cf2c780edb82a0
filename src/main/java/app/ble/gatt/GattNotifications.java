package app.ble.gatt;

/**
 * Switches notification or indication of a characteristic on or off, as the request in progress
 * asks.
 */
public interface GattNotifications {
    boolean setNotification(String address, GattCharacteristicWrapper characteristic);
}
