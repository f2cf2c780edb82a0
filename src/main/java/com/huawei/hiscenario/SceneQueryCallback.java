package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

public final class SceneQueryCallback implements ResultCallback<String> {
    public final SceneBubbleUtils.DeviceStatusCallback callback;

    public SceneQueryCallback(SceneBubbleUtils.DeviceStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            String body = response.getBody();
            // The callback is cast to DetailDeviceStatusCallback; any other DeviceStatusCallback
            // type throws ClassCastException.
            DetailDeviceStatusCallback statusCallback = (DetailDeviceStatusCallback) callback;
            SceneBubbleUtils.applyDeviceSceneResult(body, statusCallback.sceneItem, statusCallback.val$data);
            // Refreshes through the handler and then notifies the status callback's owner
            // directly.
            DetailShowFragment.getHandler(statusCallback.this$0).sendEmptyMessage(1);
            statusCallback.this$0.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneBubbleUtils.LOG.debug("query device scene fail");
    }
}
