package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Result of joining the device's WPA network (step 7 of adding a device without a router): with
 * the gateway address the device is discovered there (step 6, 5 attempts); otherwise the phone
 * goes back to its previous network and the device is deleted.
 */
public class WpaConnectCallback implements BaseCallback<String> {
    private final DeviceNoRouterManager manager;

    public WpaConnectCallback(DeviceNoRouterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, String gatewayIp) {
        if (errorCode != 0 || TextUtils.isEmpty(gatewayIp)) {
            Log.warn(true, "m", "connectDeviceWpaWifi fail ", Integer.valueOf(errorCode));
            manager.restoreNetworkAndDeleteDevice();
            return;
        }
        Log.info(true, "m", "connectDeviceWpaWifi success");
        manager.sendMessageDelayedWithObject(6, 0L, gatewayIp, 5);
    }
}
