package com.jd.smartcloudmobilesdk.gateway;

/**
 * The result of adding a sub-device to a gateway: the answer, or why it failed.
 */
public interface GatewayBindCallback {
    void onSuccess(String response);

    void onFailure(String message);
}
