package cafebabe;

/**
 * Result of a command sent to a device over Bluetooth.
 */
public interface BleCommandCallback {
    /**
     * @param resultCode 0 on success
     * @param service the service the command was for
     * @param data the device's reply
     */
    void onResult(int resultCode, String service, String data);
}
