package cafebabe;

/**
 * Hands the answer of the app version file download to its callback: 0 with the file text on HTTP 200, the
 * failure code otherwise.
 */
public class AppVersionCallback implements NetworkRequestCallback {
    public final BaseResultCallback callback;

    public final String fileName;

    public AppVersionCallback(BaseResultCallback callback) {
        this(callback, "app version file");
    }

    protected AppVersionCallback(BaseResultCallback callback, String fileName) {
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (statusCode == 200 && response != null) {
            callback.onResult(0, "OK", response);
        } else {
            AppLogger.warn(true, "v14", fileName, " statusCode = ", statusCode);
            callback.onResult(-1, "Error", response);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, "v14", fileName, " failed, statusCode = ", statusCode);
        callback.onResult(RequestGuard.toErrorCode(statusCode), "Error", response);
    }
}
