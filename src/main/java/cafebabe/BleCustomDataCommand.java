package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

/**
 * BLE advertisement command of the custom data service type, flag 0, version 1, carrying a single
 * byte value and the encrypted custom data as its payload.
 */
public class BleCustomDataCommand extends BleCommandBase {
    public BleCustomDataCommand(byte value) {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.flag = 0;
        serviceInfo.version = 1;
        serviceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_CUSTOM_DATA);
        this.serviceInfo = serviceInfo;
        this.value = value;
    }
}
