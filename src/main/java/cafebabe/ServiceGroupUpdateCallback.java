package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Answer of the service group check that the device manager starts beside its device refresh. The
 * sync manager's stored devices don't depend on the service groups (they are read per action when
 * a command runs), so the answer is logged and handed on to the given callback, if any.
 */
public class ServiceGroupUpdateCallback implements BaseCallback<Boolean> {
    private static final String TAG = ServiceGroupUpdateCallback.class.getSimpleName();

    private final BaseCallback<Boolean> callback;

    public ServiceGroupUpdateCallback(CloudSyncManager manager, BaseCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Boolean data) {
        Log.info(true, TAG, "service group update result ", errorCode);
        if (callback != null) {
            callback.onResult(errorCode, errorMessage, data);
        }
    }
}
