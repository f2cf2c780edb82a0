/*
 * Reports the outcome of a light-mode modification request to a handler as empty messages, logging
 * each case. It sends 1 when the response is OK, and 4998 when the response is not OK or the
 * request fails with a throwable.
 */
package com.huawei.hiscenario;

import android.os.Handler;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class LightModeCallback implements ResultCallback<Void> {
    public final Handler handler;

    @Override
    public void onFailure(Throwable throwable) {
        MusicLightModeUtils.LOG.error("ModifyLightMode failed");
        handler.sendEmptyMessage(4998);
    }

    @Override
    public void onResponse(Response<Void> response) {
        // A non-OK response arrives here rather than in onFailure, so both paths send the same
        // message 4998.
        if (response.isOK()) {
            MusicLightModeUtils.LOG.debug("ModifyLightMode succeeded");
            handler.sendEmptyMessage(1);
        } else {
            MusicLightModeUtils.LOG.error(
                    "ModifyLightMode failed, code={}, message={}",
                    response.getCode(),
                    response.getMessage());
            handler.sendEmptyMessage(4998);
        }
    }

    public LightModeCallback(Handler handler) {
        this.handler = handler;
    }
}
