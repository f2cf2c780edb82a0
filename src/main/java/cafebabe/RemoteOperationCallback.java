/*
 * Turns network request outcomes into RemoteCallback results: success is logged and reported as
 * code 0, and failure as -2003.
 */
package cafebabe;

public final class RemoteOperationCallback implements NetworkRequestCallback {

    public final RemoteCallback callback;

    public RemoteOperationCallback(RemoteCallback remoteCallback) {
        this.callback = remoteCallback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object result) {
        AppLogger.info(true, "di5", "success:statusCode:", Integer.valueOf(statusCode));
        HmsAuthHelper.notifyCallbackSuccess(this.callback, 0, "operation success");
    }

    @Override
    public void onRequestFailure(int statusCode, Object result) {
        AppLogger.warn(true, "di5", "failure:statusCode:", Integer.valueOf(statusCode));
        // The code is always -2003, whatever statusCode the request failed with.
        HmsAuthHelper.callbackError(this.callback, -2003, "operation failure");
    }
}
