package cafebabe;

/**
 * Receives the data a Bluetooth device sends.
 */
public interface BleDataCallback {
    void onDataReceived(byte[] data);

    /**
     * A characteristic of the device changed (its new value as text).
     */
    void onCharacteristicChanged(String value);

    /**
     * The link to the device went from one state to another.
     */
    void onConnectionStateChange(String mac, int status, int newState);
}
