package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapLocalDeviceDiscoverModel;

/**
 * Reply of the CoAP discovery on the device's WPA network (step 6 of adding a device without a
 * router): a device that answers gets its session created (step 8, 5 attempts); no answer tries the
 * discovery again a second later with one attempt less (step 6 rolls back when none is left).
 */
public class DeviceDiscoveryCallback implements EntityModelListener {
    private final DeviceNoRouterManager manager;

    private final String ipAddress;

    private final int retryCount;

    public DeviceDiscoveryCallback(DeviceNoRouterManager manager, String ipAddress, int retryCount) {
        this.manager = manager;
        this.ipAddress = ipAddress;
        this.retryCount = retryCount;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        if (baseEntityModel instanceof CoapLocalDeviceDiscoverModel && baseEntityModel.errorCode == 0) {
            Log.info(true, "m", "startDeviceDiscovery success");
            manager.sendMessageDelayedWithObject(8, 0L, ipAddress, 5);
            return;
        }
        Log.warn(true, "m", "startDeviceDiscovery fail, retry");
        manager.sendMessageDelayedWithObject(6, 1000L, ipAddress, retryCount - 1);
    }
}
