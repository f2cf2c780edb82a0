package cafebabe;

/**
 * Receives the accessory service's battery changes (code 0, device id, value) and redraws that
 * device's card.
 */
public class BatteryEventReceiver implements BaseResultCallback {
    @Override
    public void onResult(int errCode, String deviceId, Object value) {
        if (errCode == 0) {
            DeviceCache.instance.refreshBluetoothDevice(deviceId);
        }
    }
}
