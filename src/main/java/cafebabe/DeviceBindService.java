package cafebabe;

/**
 * Cloud requests about binding a device into a home. The endpoint that checks a device id and
 * binds the home to the user is not in the tree, so the request answers -1, which its callers
 * already handle as a failed bind.
 */
public final class DeviceBindService {
    private static final String TAG = "DeviceBindService";

    private DeviceBindService() {
    }

    @SuppressWarnings("unchecked")
    public static void checkDevIdValidAndBindHomeToUid(String homeId, String deviceId, BaseResultCallback callback,
        int retryCount) {
        // The check-device-id-and-bind-home endpoint is not in the tree.
        AppLogger.warn(true, TAG, "checkDevIdValidAndBindHomeToUid endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "endpoint not available", null);
        }
    }
}
