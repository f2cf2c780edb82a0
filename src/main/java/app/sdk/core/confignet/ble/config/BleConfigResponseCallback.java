package app.sdk.core.confignet.ble.config;

import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

/**
 * The cloud's product answer that a BLE configuration waits for: once it came, the configuration
 * of the device with the Wi-Fi starts; a failed query ends the configuration with its message.
 */
public class BleConfigResponseCallback extends ResponseCallback {
    private final BleManager bleManager;

    private final BleConfigCallback callback;

    private final BleDevice bleDevice;

    private final String wifiSsid;

    private final String wifiPwd;

    public BleConfigResponseCallback(BleManager bleManager, BleConfigCallback callback, BleDevice bleDevice,
        String wifiSsid, String wifiPwd) {
        this.bleManager = bleManager;
        this.callback = callback;
        this.bleDevice = bleDevice;
        this.wifiSsid = wifiSsid;
        this.wifiPwd = wifiPwd;
    }

    @Override
    public void onSuccess(String response) {
        bleManager.getConfigHandler().startConfig(bleDevice, wifiSsid, wifiPwd, callback);
    }

    @Override
    public void onFailure(String failureMessage) {
        if (callback != null) {
            callback.onFailure(failureMessage);
        }
    }
}
