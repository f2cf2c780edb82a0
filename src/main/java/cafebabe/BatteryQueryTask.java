package cafebabe;

import android.os.RemoteException;

/**
 * Asks the bound accessory service for the battery of one address and answers the callback with
 * the level (0 and the level, or -1 when the service is gone, fails or does not know it).
 */
public class BatteryQueryTask implements Runnable {
    private final BatteryService batteryService;

    private final String deviceAddress;

    private final BaseResultCallback callback;

    public BatteryQueryTask(BatteryService batteryService, String deviceAddress, BaseResultCallback callback) {
        this.batteryService = batteryService;
        this.deviceAddress = deviceAddress;
        this.callback = callback;
    }

    @Override
    public void run() {
        BatteryService.AccessoryService service = batteryService.remoteService;
        if (service == null) {
            callback.onResult(-1, "service is not bind", "");
            return;
        }
        try {
            int level = service.getBattery(deviceAddress);
            if (level < 0) {
                callback.onResult(-1, "battery unknown", "");
            } else {
                callback.onResult(0, "success", Integer.valueOf(level));
            }
        } catch (RemoteException e) {
            AppLogger.error(true, "ag3", "getBattery meet exception");
            callback.onResult(-1, "getBattery exception", "");
        }
    }
}
