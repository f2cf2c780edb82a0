package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * The kind of the managers that take a device onto the network during a bind (the Wi-Fi
 * configurator, the register manager). The bind keeps the one in use under this type and casts
 * it back to stop it.
 */
public interface DeviceNetworkConfigInterface {
    /**
     * Takes the device onto the home's Wi-Fi; the callback follows the configuration.
     */
    void startNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo,
        AddDeviceCallback callback);

    /**
     * Stops the configuration under way.
     */
    void onStopConfig();
}
