package cafebabe;

/**
 * Told whether the BLE configuration info (cloud and network settings) was accepted and stored.
 */
public interface BleConfigInfoCallback {
    void onResult(boolean isSuccess);
}
