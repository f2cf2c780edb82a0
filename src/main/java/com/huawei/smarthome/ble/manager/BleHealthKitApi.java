package com.huawei.smarthome.ble.manager;

import android.webkit.JavascriptInterface;

/**
 * Description: Health kit api
 *
 */
public interface BleHealthKitApi {
    /**
     * Save user health data
     *
     * @param params healthData
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void saveHealthData(String params, String callbackId);

    /**
     * Save user health data list
     *
     * @param params healthDataList
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void saveMultipleHealthData(String params, String callbackId);

    /**
     * Get user health data
     *
     * @param dateType data type
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void getHealthData(String dateType, String callbackId);

    /**
     * Get login Account info
     *
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void getUserInfo(String callbackId);

}
