package com.jd.smartcloudmobilesdk.net;

/**
 * The answer of one cloud request, delivered on the main thread: onSuccess or onFailure, then
 * onFinish.
 */
public abstract class ResponseCallback {
    public abstract void onSuccess(String response);

    public abstract void onFailure(String failureMessage);

    public void onFinish() {
    }
}
