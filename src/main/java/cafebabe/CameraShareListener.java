package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;

/**
 * Answer of writing a shared camera's share record (extend data) to the cloud on the device
 * selection page: the result goes on to the page's camera chain, which drops the camera on a
 * failure and moves to the next one.
 */
public class CameraShareListener implements BaseResultCallback {
    private static final String TAG = "CameraShareListener";

    private final String deviceId;

    private final BaseResultCallback callback;

    public CameraShareListener(SharedDeviceSelectActivity activity, String deviceId, BaseResultCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, new Object[]{"set extend data ", SecurityHelper.fuzzy(deviceId), " errorCode = ",
            Integer.valueOf(errorCode)});
        if (callback != null) {
            callback.onResult(errorCode, message, data);
        }
    }
}
