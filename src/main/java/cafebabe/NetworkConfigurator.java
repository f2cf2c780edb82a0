package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * A way of bringing a new device onto the home network (SoftAP, BLE ...). The SoftAP configurator
 * names the start startAddDevice, the BLE task startDeviceNetworkConfig: each implements one of
 * the two, and the other name leads to it.
 */
public interface NetworkConfigurator {
    default void startAddDevice(String homeId, String ssid, String password, AddDeviceInfo addDeviceInfo,
            AddDeviceCallback callback) {
        startDeviceNetworkConfig(homeId, ssid, password, addDeviceInfo, callback);
    }

    default void startDeviceNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo addDeviceInfo,
            AddDeviceCallback callback) {
        startAddDevice(homeId, ssid, password, addDeviceInfo, callback);
    }

    /**
     * Stops the configuration and frees what it holds.
     */
    void release();

    default void stopAddDevice() {
        release();
    }
}
