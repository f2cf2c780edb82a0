package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;

/**
 * The service header of an advertised BLE command: flags, mode, version and the service name.
 */
public class AdvServiceInfo {
    public byte flag;
    public byte mode;
    public byte version;
    public byte hasBack;
    public byte hasMore;
    public int serviceNameLength;
    public String serviceName;
    /**
     * The two 4-bit fields that open a parsed record (AppDataParser).
     */
    public byte firstNibble;
    public byte secondNibble;

    /**
     * Copies the name and its length from the service type. Null input leaves the fields
     * unchanged.
     */
    public void applyServiceType(AdvBleServiceType serviceType) {
        if (serviceType == null) {
            return;
        }
        this.serviceName = serviceType.getServiceName();
        this.serviceNameLength = serviceType.getServiceName().length();
    }
}
