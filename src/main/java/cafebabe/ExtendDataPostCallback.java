package cafebabe;

/**
 * Result of posting a device's extend data: 0 with the answer on HTTP 200; a network failure
 * (-2, or 0) is handed to {@link #retry()}, which the poster fills with its own retry budget;
 * other failures go to the callback.
 */
public abstract class ExtendDataPostCallback implements NetworkRequestCallback {
    public final String deviceId;

    public final Object data;

    public final BaseResultCallback callback;

    public ExtendDataPostCallback(String deviceId, Object data, BaseResultCallback callback) {
        this.deviceId = deviceId;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Posts the same data again.
     */
    public abstract void retry();

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (statusCode == 200) {
            callback.onResult(0, "OK", response);
        } else {
            AppLogger.warn(true, "v14", "postDeviceExtendData statusCode = ", statusCode);
            callback.onResult(-1, "Error", "postDeviceExtendData");
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, "v14", "postDeviceExtendData failed, statusCode = ", statusCode);
        if (statusCode == -2 || statusCode == 0) {
            retry();
            return;
        }
        callback.onResult(RequestGuard.toErrorCode(statusCode), "Error", "postDeviceExtendData");
    }
}
