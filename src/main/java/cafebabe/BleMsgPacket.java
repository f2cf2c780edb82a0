package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

/**
 * A custom-data command to a device over the advanced BLE channel: the vendor data the caller
 * sends as payload, with the value byte naming how the channel encrypts it (1 with the SPEKE key,
 * 3 with the secure session).
 */
public class BleMsgPacket extends BleCommandBase {
    public BleMsgPacket(byte value) {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.version = 1;
        serviceInfo.hasBack = 1;
        serviceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_CUSTOM_DATA);
        this.serviceInfo = serviceInfo;
        this.value = value;
    }
}
