package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;

import java.util.List;

/**
 * Results of the auto-scan service's device filter (DeviceDiscoverManager): each router of a
 * successful result is announced by the service as a newly found router (the main page's new
 * router dialog), as CpeReportCallback does for an outdoor CPE; other devices of the list (the
 * plugin apps' third-party devices) are not routers and are left to the scan.
 */
public class DeviceFilterCallback implements DataCallback2 {
    public final AutoScanDeviceService service;

    public DeviceFilterCallback(AutoScanDeviceService service) {
        this.service = service;
    }

    @Override
    public void onEvent(int code, Object obj) {
        if (code != 0 || !(obj instanceof List) || service == null) {
            return;
        }
        for (Object item : (List<?>) obj) {
            if (item instanceof AddDeviceInfo
                && AddDeviceInfoFactory.isRouterDevice(((AddDeviceInfo) item).getDeviceTypeId())) {
                service.discoverNewRouter((AddDeviceInfo) item);
            }
        }
    }
}
