package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * End of the reconnect to the phone's previous Wi-Fi after leaving a no-router device's network:
 * whatever the result, the flow goes on with the step that was waiting for it.
 */
public class RestoreNetworkCallback implements BaseCallback<String> {
    public final DeviceNoRouterManager manager;

    public final int nextState;

    public RestoreNetworkCallback(DeviceNoRouterManager manager, int nextState) {
        this.manager = manager;
        this.nextState = nextState;
    }

    @Override
    public void onResult(int errorCode, String message, String data) {
        Log.info(true, "m", "restore previous network result ", Integer.valueOf(errorCode));
        manager.processAfterRestorePreNetwork(nextState);
    }
}
