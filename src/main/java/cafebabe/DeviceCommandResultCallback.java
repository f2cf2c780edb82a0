package cafebabe;

/**
 * Result of a command sent to a device.
 */
public interface DeviceCommandResultCallback {
    /**
     * @param code 0 on success
     * @param msg description of the result
     * @param data the device's reply
     */
    void onResult(int code, String msg, String data);
}
