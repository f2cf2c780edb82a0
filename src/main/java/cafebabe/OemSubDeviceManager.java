package cafebabe;

import java.util.List;

/**
 * Reads and writes the sub devices an OEM gateway manages (its "deviceManage" service).
 */
public final class OemSubDeviceManager {
    private static final String TAG = "OemSubDeviceManager";
    private static final int ERROR_UNSUPPORTED = -1;

    private OemSubDeviceManager() {
    }

    public static void queryDevices(String deviceId, String serviceId, BaseResultCallback<List<String>> callback) {
        // The gateway's sub device query (its request and reply format) is not in the tree.
        AppLogger.warn(true, TAG, "sub device query not available for ", serviceId);
        if (callback != null) {
            callback.onResult(ERROR_UNSUPPORTED, "unsupported", null);
        }
    }

    public static void syncDevices(String deviceId, List<String> deviceIds, BaseResultCallback<Object> callback) {
        // The gateway's sub device sync (its request format) is not in the tree.
        AppLogger.warn(true, TAG, "sub device sync not available");
        if (callback != null) {
            callback.onResult(ERROR_UNSUPPORTED, "unsupported", null);
        }
    }
}
