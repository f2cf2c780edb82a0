// Stand-in for the HMS PendingResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.client;

import android.os.Handler;
import android.os.Looper;

/**
 * A call whose result comes later; the callback is told on the main thread.
 */
public class PendingResult<R extends Result> {
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(mResult));
        }
    }
}
