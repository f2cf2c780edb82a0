package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

/**
 * A network-config command to a device over the advanced BLE channel: the Wi-Fi data as payload,
 * with the value byte naming how the channel encrypts it (1 with the SPEKE key, 3 with the secure
 * session).
 */
public class BlePacket extends BleCommandBase {
    public BlePacket(byte value) {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.version = 1;
        serviceInfo.hasBack = 1;
        serviceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_NET_CONFIG);
        this.serviceInfo = serviceInfo;
        this.value = value;
    }
}
