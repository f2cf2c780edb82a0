package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

/**
 * Report of an unconfigured outdoor CPE found on the network (OutdoorCpeConnectManager hands its
 * product id as the message): the auto-scan service announces it as a newly found router that is
 * not configured yet, on the Wi-Fi the phone is on (the SSID its reject list goes by).
 */
public class CpeReportCallback implements BaseResultCallback<Object> {
    public final AutoScanDeviceService service;

    public CpeReportCallback(AutoScanDeviceService service) {
        this.service = service;
    }

    @Override
    public void onResult(int errorCode, String productId, Object data) {
        if (errorCode != 0 || TextUtils.isEmpty(productId) || service == null) {
            return;
        }
        DeviceInfoTable cpeInfo = OutdoorCpeControlManager.getDeviceInfo();
        String serialNumber = cpeInfo == null ? "" : cpeInfo.getSn();
        AddDeviceInfo deviceInfo = AddDeviceInfoFactory.getInstance().createAddDeviceInfo(serialNumber, productId, null);
        deviceInfo.setSsid(NetworkUtils.getCurrentSsid(AppContextHelper.getAppContext()));
        service.discoverNewRouter(deviceInfo);
    }
}
