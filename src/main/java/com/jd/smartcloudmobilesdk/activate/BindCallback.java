package com.jd.smartcloudmobilesdk.activate;

/**
 * The result of activating and binding devices: the cloud's answer, or why it failed.
 */
public interface BindCallback {
    void onSuccess(String response);

    void onFailure(String message);
}
