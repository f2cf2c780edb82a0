package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Runs after MainActivity was reopened by the add-device flow and the current home's devices were
 * loaded again: when the load succeeds the home pages are refreshed, so the new device shows.
 */
public class DeviceAddedCallback implements BaseResultCallback {
    private static final String TAG = "DeviceAddedCallback";

    public final MainActivity activity;
    public final String deviceId;

    public DeviceAddedCallback(MainActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0) {
            AppLogger.logWarn(true, TAG, "load home devices after add fail, code = ", errorCode);
            return;
        }
        boolean isCached = DeviceCacheApiImpl.INSTANCE.getDeviceCardItem(deviceId) != null;
        AppLogger.logInfo(true, TAG, "load home devices after add, new device cached = ", isCached);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> MainActivity.refreshHomeFragments(activity));
    }
}
