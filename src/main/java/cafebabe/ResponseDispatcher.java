package cafebabe;

/**
 * Hands a cloud answer to the caller's callback: HTTP 200 is success with the answer as the
 * result, any other code is an error.
 */
public class ResponseDispatcher {
    private static final String TAG = "ResponseDispatcher";

    public static void dispatch(int statusCode, Object data, String action, BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (statusCode == 200) {
            callback.onResult(0, "OK", data);
            return;
        }
        AppLogger.warn(true, TAG, action, " failed, statusCode: ", Integer.valueOf(statusCode));
        callback.onResult(-1, "Error", data);
    }
}
