package cafebabe;

/**
 * Hands the answer of a firmware check of one Bluetooth device to the checker's result callback:
 * 0 with the body on HTTP 200, the status and the body otherwise. The checked device is not needed
 * for that.
 */
public class HotaRequestCallback implements NetworkRequestCallback {
    private static final String TAG = "HotaRequestCallback";

    public final BleHotaChecker checker;

    public final BaseResultCallback callback;

    public HotaRequestCallback(BleHotaChecker checker, BaseResultCallback callback, Object device) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, TAG, "checkHota onRequestSuccess statusCode = ", statusCode);
        if (callback == null) {
            return;
        }
        if (statusCode == 200 && response instanceof String) {
            callback.onResult(0, "OK", response);
        } else {
            callback.onResult(statusCode, "Error", response);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "checkHota onRequestFailure statusCode = ", statusCode);
        if (callback != null) {
            callback.onResult(-1, "Error", response);
        }
    }
}
