package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBle$ServiceType;

public class AdvServiceInfo {
    public byte flagA;
    public byte flagB;
    public int serviceNameLength;
    public String serviceName;

    /**
     * Copies the name and its length from the service type. Null input leaves the fields
     * unchanged.
     */
    public void applyServiceType(AdvBle$ServiceType serviceType) {
        if (serviceType == null) {
            return;
        }
        this.serviceName = serviceType.getServiceName();
        this.serviceNameLength = serviceType.getServiceName().length();
        // The return value is discarded, and flagA and flagB are never set here.
        serviceType.getServiceIndex();
    }
}
