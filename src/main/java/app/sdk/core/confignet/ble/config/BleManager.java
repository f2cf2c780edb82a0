package app.sdk.core.confignet.ble.config;

import com.jd.smartcloudmobilesdk.confignet.ble.base.BleScanCallback;

/**
 * The BLE side of the partner SDK's config manager: its configuration run, made on first use.
 */
public class BleManager {
    public BleConfigHandler configHandler;

    public BleConfigHandler getConfigHandler() {
        if (configHandler == null) {
            configHandler = new BleConfigHandler();
        }
        return configHandler;
    }

    /**
     * Looks for devices that take their Wi-Fi over BLE; each one found reaches the callback.
     */
    public void startScan(BleScanCallback callback) {
        BleConfigHandler handler = getConfigHandler();
        handler.scanCallback = callback;
        handler.startScan();
    }
}
