package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Device's answer to the setup result report of the no-router add flow. Accepted (errcode 0): leave
 * the device's network, rejoin the previous one and upload the auth info (step 10). Otherwise the
 * flow rolls back and deletes the device.
 */
public class ReportSetupResultCallback implements EntityModelListener {
    private final DeviceNoRouterManager manager;

    private final String deviceId;

    public ReportSetupResultCallback(DeviceNoRouterManager manager, String deviceId) {
        this.manager = manager;
        this.deviceId = deviceId;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        if (baseEntityModel == null || baseEntityModel.getErrorCode() != 0) {
            Log.warn(true, "m", "reportSetupResult fail ", CommonLibUtil.fuzzyData(deviceId));
            manager.restoreNetworkAndDeleteDevice();
            return;
        }
        Log.info(true, "m", "reportSetupResult success");
        manager.restorePreNetwork(manager.getDeviceNoRouterWifiInfoSsid(), 10);
    }
}
