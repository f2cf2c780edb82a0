package app.sdk.core.confignet.ble.config;

import app.ble.gatt.BleEventListener;

import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The BLE configuration run of the partner SDK's config manager: the run of the BLE service's
 * GATT events (app.ble.config) with the device being configured, its connection and the packets
 * waiting to be written. Scanning and connecting look for the device's configuration service,
 * whose UUID is not in the sources (BleUuids), so no device is found and a configuration fails.
 */
public class BleConfigHandler extends app.ble.config.BleConfigHandler {
    /**
     * The listener of the connection's GATT events, while a device is connected.
     */
    public BleEventListener eventListener;

    /**
     * The address of the connected device.
     */
    public String connection;

    /**
     * Packets of a command that wait to be written to the device.
     */
    public final Queue<byte[]> packetQueue = new ArrayDeque<>();

    public BleDevice bleDevice;

    /**
     * The Wi-Fi the device is configured with.
     */
    public String wifiSsid;

    public String wifiPwd;

    public int getQueueSize() {
        return packetQueue.size();
    }

    /**
     * Found devices would reach the scan callback; the advertisements are matched by the
     * configuration service's UUID, which is not in the sources, so no scan is started.
     */
    public void startScan() {
        log("scan not started: configuration service unknown");
    }

    public void stopScan() {
        scanCallback = null;
    }

    /**
     * Configures the device with the Wi-Fi; the result reaches the callback.
     */
    public void startConfig(BleDevice device, String ssid, String pwd, BleConfigCallback callback) {
        bleDevice = device;
        wifiSsid = ssid;
        wifiPwd = pwd;
        configCallback = callback;
        connection = device.device == null ? null : device.device.getAddress();
        address = connection;
        // The device's configuration service and command frames are not in the sources.
        updateState(-1);
        if (callback != null) {
            callback.onFailure("ble configuration service unknown");
        }
    }
}
