/*
 * Callback through which a device's data payload is handed over, keyed by its device id.
 */
package cafebabe;

public interface DeviceEventCallback2 {
    void onDataReceived(String deviceId, DeviceDataPayload deviceData);
}
