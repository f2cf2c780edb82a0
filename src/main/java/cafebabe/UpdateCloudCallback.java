package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Result of uploading the no-router device info as a user asset (step 10): success finishes the
 * add flow (step 13 with the device id); a failure tries the upload again with one attempt less.
 */
public class UpdateCloudCallback implements BaseCallback<Object> {
    private final DeviceNoRouterManager manager;
    private final String deviceId;
    private final int retryCount;

    public UpdateCloudCallback(DeviceNoRouterManager manager, String deviceId, int retryCount) {
        this.manager = manager;
        this.deviceId = deviceId;
        this.retryCount = retryCount;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Log.info(true, "m", "updateToCloud onResult ", Integer.valueOf(errorCode));
        if (errorCode == 0) {
            DeviceNoRouterManager.sendMessageWithObject(manager, 13, deviceId);
        } else {
            manager.sendMessageDelayed(10, 1000L, retryCount - 1);
        }
    }
}
