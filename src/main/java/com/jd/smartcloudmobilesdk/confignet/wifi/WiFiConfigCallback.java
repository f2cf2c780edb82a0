package com.jd.smartcloudmobilesdk.confignet.wifi;

/**
 * The result of a Wi-Fi configuration run: the answer, or why it failed.
 */
public interface WiFiConfigCallback {
    void onSuccess(String response);

    void onFailure(String message);
}
