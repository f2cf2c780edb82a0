package cafebabe;

/**
 * Result of deleting a third-party device: hands the outcome to the manager's upstream callback
 * (0 on success, the request's code on failure).
 */
public class ThirdDeviceDeleteCallback implements NetworkRequestCallback {
    public final ThirdDeviceManager manager;

    public ThirdDeviceDeleteCallback(ThirdDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object result) {
        AppLogger.info(true, "pd5", "deleteThirdDevice success");
        manager.mUpCallback.onResult(0, "", result);
    }

    @Override
    public void onRequestFailure(int errorCode, Object result) {
        AppLogger.warn(true, "pd5", "deleteThirdDevice fail ", errorCode);
        manager.mUpCallback.onResult(errorCode, "", result);
    }
}
