/*
 * BLE command preset with command type 1 and an advertising service info of version 1, mode 1 and
 * the device-info service type.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

public class DeviceInfoBleConfig extends BleCommandBase {
    public DeviceInfoBleConfig() {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.version = 1;
        serviceInfo.mode = 1;
        serviceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_DEVICE_INFO);
        this.serviceInfo = serviceInfo;
        this.type = 1;
    }
}
