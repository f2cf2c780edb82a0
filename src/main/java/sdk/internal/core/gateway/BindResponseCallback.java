/*
 * Forwards the success and failure texts of the network answer unchanged to the bind callback
 * given at construction; with a null callback, both are ignored. onFinish keeps ResponseCallback's
 * own behaviour.
 */
package sdk.internal.core.gateway;

import com.jd.smartcloudmobilesdk.gateway.GatewayBindCallback;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

/**
 * Passes the cloud's answer to a sub-device bind on to the bind callback.
 */
final class BindResponseCallback extends ResponseCallback {
    private final GatewayBindCallback callback;

    BindResponseCallback(GatewayBindCallback callback) {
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
}
