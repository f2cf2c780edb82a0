package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Result of joining the device's open AP (step 1 of adding a device without a router): with the
 * gateway address SPEKE is run against the device there (step 2); otherwise the phone goes back to
 * its previous network and the add fails with 1003 (state 15), before anything was registered.
 */
public class ConnectSsidCallback implements BaseCallback<String> {
    private final DeviceNoRouterManager manager;

    public ConnectSsidCallback(DeviceNoRouterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, String gatewayIp) {
        if (errorCode != 0 || TextUtils.isEmpty(gatewayIp)) {
            Log.warn(true, "m", "connectDeviceOpenWifi fail ", Integer.valueOf(errorCode));
            manager.restorePreNetwork(manager.getDeviceOpenSsid(), 15);
            return;
        }
        Log.info(true, "m", "connectDeviceOpenWifi success");
        DeviceNoRouterManager.sendMessageWithObject(manager, 2, gatewayIp);
    }
}
