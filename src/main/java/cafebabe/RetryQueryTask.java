package cafebabe;

/**
 * Second try of an accessory battery reading, some seconds after the first found none: the
 * system reading first, then the SPP query; either caches what it reads.
 */
public class RetryQueryTask implements Runnable {
    public final String deviceAddress;

    public final String deviceId;

    public RetryQueryTask(String deviceAddress, String deviceId) {
        this.deviceAddress = deviceAddress;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        if (AccessoryBluetoothManager.queryBatteryLevel(deviceAddress) == -1) {
            AccessoryBluetoothManager.queryDevicePower(deviceId, deviceAddress);
        }
    }
}
