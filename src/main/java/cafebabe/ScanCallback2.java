package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

import java.util.List;

/**
 * Passes the events of a device scan to an open-API callback as named events: code, event name and
 * the data as a string (the session id, or the found devices as a JSON array).
 */
public class ScanCallback2 implements AddDeviceDiscoveryCallback {
    public BaseCallback<String> callback;

    public ScanCallback2(BaseCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSessionCreated(String sessionTag) {
        report(0, "onSessionCreated", sessionTag);
    }

    @Override
    public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
        report(0, "onDeviceDiscovered", JsonUtil.toJsonString(devices));
    }

    @Override
    public void onDeviceDiscoveryFinished() {
        report(0, "onDeviceDiscoveryFinished", "");
    }

    @Override
    public void onFailure(int errorCode) {
        report(errorCode, "onFailure", "");
    }

    private void report(int code, String event, String data) {
        if (callback != null) {
            callback.onResult(code, event, data);
        }
    }
}
