package com.jd.smartcloudmobilesdk.confignet.ble.base;

/**
 * The result of a BLE configuration run: the answer, or why it failed.
 */
public interface BleConfigCallback {
    void onSuccess(String response);

    void onFailure(String message);
}
