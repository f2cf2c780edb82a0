package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Result of the SPEKE run with a device on its open AP (step 2 of adding a device without a
 * router): with the key agreed the device info is read at the same address (step 3); otherwise
 * the phone goes back to its previous network and the add fails with 1003 (state 15), before
 * anything was registered.
 */
public class NoRouterSpekeCallback implements SpekeCallback {
    private final DeviceNoRouterManager manager;

    private final String ipAddress;

    public NoRouterSpekeCallback(DeviceNoRouterManager manager, String ipAddress) {
        this.manager = manager;
        this.ipAddress = ipAddress;
    }

    @Override
    public void onSuccess(int status, Object object) {
        Log.info(true, "m", "startSpeke success");
        DeviceNoRouterManager.sendMessageWithObject(manager, 3, ipAddress);
    }

    @Override
    public void onFailure(int errorCode) {
        Log.warn(true, "m", "startSpeke fail ", Integer.valueOf(errorCode));
        manager.restorePreNetwork(manager.getDeviceOpenSsid(), 15);
    }
}
