/*
 * Forwards the body of an OK device-scene response to a DeviceStatusCallback; non-OK responses are
 * ignored, and failures are only logged at debug level.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class SceneQueryCallback implements ResultCallback<String> {
    public final SceneBubbleUtils.DeviceStatusCallback callback;

    public SceneQueryCallback(SceneBubbleUtils.DeviceStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            // The body is passed as is and may be null.
            callback.onDeviceStatus(response.getBody());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneBubbleUtils.LOG.debug("query device scene fail");
    }
}
