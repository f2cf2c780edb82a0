/*
 * Builds a BLE command asking for account sync info: the service info gets hasBack and hasMore set
 * to 1 and the account sync service type, and the command type is 1.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

/**
 * ADV ble account sync info command.
 *
 */
public class AdvBleConfig extends BleCommandBase {
    public AdvBleConfig() {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.hasBack = 1;
        serviceInfo.hasMore = 1;
        serviceInfo.applyServiceType(AdvBleServiceType.ADV_SERVICE_GET_ACCOUNT_SYNC_INFO);
        this.serviceInfo = serviceInfo;
        this.type = 1;
    }
}
