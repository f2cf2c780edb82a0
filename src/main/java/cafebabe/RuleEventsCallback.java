/*
 * Handles the reply to a rule events request. On a -2 failure while retryCount is above zero, it
 * issues the request again through CloudServiceControl. Otherwise it passes the outcome to the
 * stored callback.
 */
package cafebabe;

import java.io.Serializable;

/**
 * RuleEventsCallback
 */
public class RuleEventsCallback implements RequestCallback3 {
    public BaseResultCallback callback;
    public int retryCount;
    public Serializable request;

    public RuleEventsCallback(Serializable obj, BaseResultCallback callback, int retry) {
        this.callback = callback;
        this.retryCount = retry;
        this.request = obj;
    }

    @Override
    public void onRequestFailure(int errCode, Object errMsg) {
        String func = SharedHelpers.concatPair("y64", "_onRequestFailure");
        if (RequestGuard.checkParamsInvalid(func, this.callback, new Object[] { this.request })) {
            return;
        }
        // A zero error code is treated as -2, so it also qualifies for a retry.
        if (errCode == 0) {
            errCode = -2;
        }
        if (errCode == -2 && this.retryCount > 0) {
            RequestGuard.reportFailure(func, 5032L, errCode);
            // The current retryCount is passed unchanged, and the callback is not called on this
            // path.
            CloudServiceControl.getInstance().getRuleEvents(this.request, this.callback, this.retryCount);
            return;
        }
        this.callback.onResult(errCode, "Error", "getRuleEvents");
        RequestGuard.reportFailure(func, 5032L, errCode);
        // On final failure the callback gets the code together with the request name, and
        // is_fast_app_come is reset to false.
        PreferenceUtil.putBoolean(AppContextHelper.getAppContext(), "is_fast_app_come", false);
    }

    @Override
    public void onRequestSuccess(int errCode, Object data) {
        String func = SharedHelpers.concatPair("y64", "_onRequestSuccess");
        if (RequestGuard.checkParamsInvalid(func, this.callback, new Object[] { this.request })) {
            return;
        }
        ResponseDispatcher.dispatch(errCode, data, func, this.callback);
    }
}
