package cafebabe;

import androidx.annotation.Nullable;

/**
 * The devices of the current home read again from the cloud (HomeDataManager's full refresh): the
 * answer goes on to the manager's device callback, which announces the changed devices.
 */
public class CloudAccountRefreshCallback implements BaseResultCallback {
    private static final String TAG = "CloudAccountRefreshCallback";

    public CloudAccountRefreshCallback(HomeDataManager.DataHandler handler, String homeId) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, TAG, "refresh home devices errorCode ", errorCode);
        HomeDataManager.deviceInfoCallback.onResult(errorCode, msg, data);
    }
}
