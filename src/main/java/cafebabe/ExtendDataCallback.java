package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

/**
 * Answer of writing a shared camera's share record (extend data) to the cloud: the result goes on
 * to the page's share chain, which drops the camera on a failure and moves to the next one.
 */
public class ExtendDataCallback implements BaseResultCallback {
    private final String deviceId;

    private final BaseResultCallback callback;

    public ExtendDataCallback(ChoiceSharedMemberActivity activity, String deviceId, BaseResultCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, ChoiceSharedMemberActivity.TAG,
            new Object[]{"set extend data ", SecurityHelper.fuzzy(deviceId), " errorCode = ",
            Integer.valueOf(errorCode)});
        if (callback != null) {
            callback.onResult(errorCode, message, data);
        }
    }
}
