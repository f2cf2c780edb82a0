package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * Whether a device of a third-party platform is bound. The tree names no endpoint for it, so, as for
 * the account binding, the callback gets -1.
 */
public class GetThirdDeviceBindStateTask extends GetThirdAccountBindInfoTask {
    public final String deviceId;

    public GetThirdDeviceBindStateTask(String thirdPartyId, String deviceId, BaseCallback<Object> callback) {
        super(thirdPartyId, callback, "device bind state");
        this.deviceId = deviceId;
    }
}
