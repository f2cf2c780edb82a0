package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * The device-add module's soft AP manager: the soft AP configurator's flow (connect to the device's
 * hotspot, send it the network, wait for it online in the cloud) under the add module's manager
 * interface, as DeviceRegisterManager does for the register flow.
 */
public class SoftApAddDeviceManager extends SoftApNetworkConfigurator implements AddDeviceManagerInterface {
    public SoftApAddDeviceManager(Context context) {
        super(context);
    }

    public static SoftApAddDeviceManager create(Context context) {
        if (context == null) {
            Log.warn(true, "i", "createSoftApAddDeviceManager context null");
            return null;
        }
        return new SoftApAddDeviceManager(context);
    }

    @Override
    public void startNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo,
        BindCallback callback) {
        startAddDevice(homeId, ssid, password, deviceInfo, callback);
    }

    @Override
    public void stopNetworkConfig() {
        stopAddDevice();
    }
}
