package app.softap.config;

import com.jd.smartcloudmobilesdk.net.ResponseCallback;

/**
 * The cloud's answer to a product query by a Wi-Fi module's uuid, handed on to the caller as it came.
 */
public class ProductResponseCallback extends ResponseCallback {
    private final ResponseCallback callback;

    public ProductResponseCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure(String failureMessage) {
        if (callback != null) {
            callback.onFailure(failureMessage);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
