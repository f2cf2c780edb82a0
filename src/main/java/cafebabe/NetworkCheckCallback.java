package cafebabe;

import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;

public class NetworkCheckCallback implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback operationTarget) {
        // Passing null means no result is sent back from the check; success is reported right
        // after the check is started, without waiting for it.
        SmartConnectionManager.getInstance().startCheckNetworkType(null);
        OperationNotifier.processOperationSuccess(operationTarget, null);
    }
}
