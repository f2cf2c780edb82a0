package cafebabe;

/**
 * Receives the data a Bluetooth device sends.
 */
public interface BleDataCallback {
    void onDataReceived(byte[] data);
}
