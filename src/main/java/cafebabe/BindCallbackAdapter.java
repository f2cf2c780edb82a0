package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * The bind callback of the standard device-add API: a full bind (network, then registration).
 */
public class BindCallbackAdapter extends BindCallback {
    public BindCallbackAdapter(String homeId, AddDeviceInfo deviceInfo, BaseCallback<String> callback) {
        super(homeId, deviceInfo, false, callback);
    }
}
