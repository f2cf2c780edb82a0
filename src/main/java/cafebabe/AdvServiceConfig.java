/*
 * Sets up a BLE command whose service info has mode 1, version 1 and the
 * ADV_SERVICE_CREATE_HICHAIN_INFO service type, with its state starting at 0.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

public class AdvServiceConfig extends BleCommandBase {
    public AdvServiceConfig() {
        AdvServiceInfo advServiceInfo = new AdvServiceInfo();
        advServiceInfo.mode = 1;
        advServiceInfo.version = 1;
        advServiceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_CREATE_HICHAIN_INFO);
        this.serviceInfo = advServiceInfo;
        this.state = 0;
    }
}
