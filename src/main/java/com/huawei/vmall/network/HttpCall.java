/*
 * Wraps one OkHttp Call so that callers can cancel it, and cancel does nothing when no call was
 * given.
 */
package com.huawei.vmall.network;

import okhttp3.Call;

public class HttpCall {
    public Call mOkHttpCall;

    public HttpCall(Call call) {
        this.mOkHttpCall = call;
    }

    public void cancel() {
        Call call = this.mOkHttpCall;
        if (call != null) {
            call.cancel();
        }
    }
}
