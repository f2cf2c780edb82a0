package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;

/**
 * Host handler of "startCheckNetworkType", and the answer of the open-API device add's network
 * check: the check's result goes on to the add run's result callback.
 */
public class NetworkCheckCallback implements ApiHandler, BaseCallback<Object> {
    public final DeviceAddContext deviceAddContext;

    public final BaseCallback<Object> resultCallback;

    public NetworkCheckCallback() {
        this(null, null);
    }

    public NetworkCheckCallback(DeviceAddContext deviceAddContext, BaseCallback<Object> resultCallback) {
        this.deviceAddContext = deviceAddContext;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (resultCallback != null) {
            resultCallback.onResult(errorCode, msg, data);
        }
    }

    @Override
    public void handle(String action, String params, RemoteCallback operationTarget) {
        // Passing null means no result is sent back from the check; success is reported right
        // after the check is started, without waiting for it.
        SmartConnectionManager.getInstance().startCheckNetworkType(null);
        OperationNotifier.processOperationSuccess(operationTarget, null);
    }
}
