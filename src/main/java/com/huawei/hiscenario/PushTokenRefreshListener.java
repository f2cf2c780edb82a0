package com.huawei.hiscenario;

/**
 * One push-token request of the login handler: its result goes back to the handler tagged
 * with the request's sequence number, then the listener is dropped.
 */
public final class PushTokenRefreshListener implements DataCallback2<String> {
    public final HiScenario.LoginHandler handler;

    public final int seq;

    public boolean done;

    public PushTokenRefreshListener(HiScenario.LoginHandler handler, int seq) {
        this.handler = handler;
        this.seq = seq;
    }

    @Override
    public boolean isCanceled() {
        return done;
    }

    @Override
    public void onSuccess(String pushToken) {
        done = true;
        handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.GET_PUSH_TOKEN_OK, seq, 0));
    }

    @Override
    public void onFailure() {
        done = true;
        handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.GET_PUSH_TOKEN_NOK, seq, 0));
    }
}
