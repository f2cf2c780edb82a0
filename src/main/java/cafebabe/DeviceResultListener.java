package cafebabe;

/**
 * Receives the results an accessory reports (code and result JSON in DeviceResult).
 */
public interface DeviceResultListener {
    void onDeviceEvent(DeviceResult deviceResult);
}
