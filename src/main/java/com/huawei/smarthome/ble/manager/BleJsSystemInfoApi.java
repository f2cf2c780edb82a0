package com.huawei.smarthome.ble.manager;

/**
 * Description: Dock BleJsSystemInfoApi
 *
 */
public interface BleJsSystemInfoApi {
    /**
     * Get system information.
     *
     * @param callbackId callbackId
     */
    void getSystemInfoSync(String callbackId);
}
