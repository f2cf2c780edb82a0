/*
 * Builds a BLE command whose advertising service info has flag 0, version 1 and the
 * clear-registration service type, with the given byte as its value.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

public class ClearRegBleCommand extends BleCommandBase {
    public ClearRegBleCommand(byte value) {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.flag = 0;
        serviceInfo.version = 1;
        serviceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_CLEAR_REG);
        this.serviceInfo = serviceInfo;
        this.value = value;
    }
}
