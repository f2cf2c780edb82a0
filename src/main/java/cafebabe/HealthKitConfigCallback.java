/*
 * Turns a network request's outcome into the callback's (code, message, text) form: code 0 and the
 * response text only for status 200 with a body, otherwise -1.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Hands the health kit configuration file (its text) or the failure to the callback.
 */
public class HealthKitConfigCallback implements NetworkRequestCallback {
    public final BaseCallback<String> callback;

    public HealthKitConfigCallback(BaseCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (statusCode == 200 && response != null) {
            callback.onResult(0, "success", response.toString());
        } else {
            // A non-200 success, or one without a body, counts as a failure with empty text.
            callback.onResult(-1, "failure", "");
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, "uz3", "get health kit config fail: ", statusCode);
        callback.onResult(-1, "failure", response == null ? "" : response.toString());
    }
}
