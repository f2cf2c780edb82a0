package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The device-add flows' cloud queries about a device being registered: whether the cloud has
 * activated it (the answer is a GetDeviceActiveStatusEntity). The registration status endpoint is
 * not in the tree, so every query answers -1, which the polling callers treat as "not yet" until
 * their own timeout.
 */
public class CoapRequester {
    private static final String TAG = "CoapRequester";

    public void queryDeviceActiveStatus(String homeId, String deviceId, BaseCallback<Object> callback) {
        answerUnavailable(callback);
    }

    public void getCloudDeviceRegStatus(String homeId, String deviceId, BaseCallback<Object> callback) {
        answerUnavailable(callback);
    }

    private static void answerUnavailable(BaseCallback<Object> callback) {
        // The device registration status endpoint is not in the tree.
        Log.warn(true, TAG, "device register status endpoint unavailable");
        if (callback != null) {
            callback.onResult(-1, "Error", "getDeviceRegStatus");
        }
    }
}
