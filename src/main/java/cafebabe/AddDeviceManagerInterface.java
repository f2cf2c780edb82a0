package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * A way of putting a device on the home network (soft AP, BLE, registration): started with the
 * home, the Wi-Fi and the device, reporting to the bind callback; stopping ends it.
 */
public interface AddDeviceManagerInterface {
    void startNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo,
        BindCallback callback);

    void stopNetworkConfig();
}
