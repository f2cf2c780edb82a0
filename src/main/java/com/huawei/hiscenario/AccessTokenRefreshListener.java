package com.huawei.hiscenario;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

/**
 * One access-token request of the login handler: its result goes back to the handler tagged
 * with the request's sequence number, then the listener is dropped.
 */
public final class AccessTokenRefreshListener implements DataCallback2<IAuthHuaweiId> {
    public final HiScenario.LoginHandler handler;

    public final int seq;

    public boolean done;

    public AccessTokenRefreshListener(HiScenario.LoginHandler handler, int seq) {
        this.handler = handler;
        this.seq = seq;
    }

    @Override
    public boolean isCanceled() {
        return done;
    }

    @Override
    public void onSuccess(IAuthHuaweiId authHuaweiId) {
        done = true;
        handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.GET_ACCESS_TOKEN_OK, seq, 0));
    }

    @Override
    public void onFailure() {
        done = true;
        handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.GET_ACCESS_TOKEN_NOK, seq, 0));
    }
}
