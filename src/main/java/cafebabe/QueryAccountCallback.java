package cafebabe;

/**
 * Answer of the third-party account query: a 200 answer with a string body is handed on as
 * success (code 0, the body); anything else as failure, as the manager's other queries do.
 */
public class QueryAccountCallback implements NetworkRequestCallback {
    public final NetworkRequestCallback callback;

    public QueryAccountCallback(NetworkRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (statusCode == 200 && response instanceof String) {
            ThirdPartyDeviceManager.notifyCallback(callback, true, 0, response);
            return;
        }
        ThirdPartyDeviceManager.notifyCallback(callback, false, -1, "");
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        ThirdPartyDeviceManager.notifyCallback(callback, false, statusCode, "");
    }
}
