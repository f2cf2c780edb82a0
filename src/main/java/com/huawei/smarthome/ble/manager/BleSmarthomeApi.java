package com.huawei.smarthome.ble.manager;

/**
 * thirdParty Smart Home Api
 *
 */
public interface BleSmarthomeApi {

    /**
     * 注册直连设备
     *
     * @param productId String，产品ID
     * @param deviceId String,子设备ID
     * @param deviceName String，设备名称
     * @param callbackId String, sdk的回调
     */
    void registerBleDevice(String productId, String deviceId, String deviceName, String callbackId);

    /**
     * Overload that also carries the device MAC address, in addition to the fields of the
     * four-argument form.
     */
    void registerBleDevice(String productId, String deviceId, String deviceName, String macAddress, String callbackId);

    /**
     * Get Api Level
     * @return Smart home version
     */
    int getApiLevel();

    /**
     * Smart home Rule
     * @param productId product Id
     * @param callbackId jsCallbackId
     */
    void getRules(String productId, String callbackId);

    /**
     *  getSingleRule
     * @param ruleId rule Id
     * @param callbackId jsCallbackId
     */
    void getSingleRule(String ruleId, String callbackId);

    /**
     * create Rule
     * @param ruleJson rule json
     * @param callbackId jsCallbackId
     */
    void createRule(String ruleJson, String callbackId);

    /**
     * update Rule
     * @param ruleJson rule json
     * @param callbackId jsCallbackId
     */
    void updateRule(String ruleJson, String callbackId);

    /**
     * Control Rule Active Status
     * @param ruleId rule Id
     * @param isEnable Whether the control is enabled
     * @param callbackId jsCallbackId
     */
    void controlRuleActive(String ruleId, String isEnable, String callbackId);

    /**
     * Remove Single Rule
     * @param ruleId rule Id
     * @param callbackId jsCallbackId
     */
    void deleteSingleRule(String ruleId, String callbackId);

    /**
     * Check product Hota
     * @param productId product Id
     * @param version version
     * @param callbackId jsCallbackId
     */
    void checkBleHota(String productId, String version, String callbackId);

    /**
     * Download Hota
     * @param productId product Id
     * @param callbackId jsCallbackId
     * @param isIgnoreFailed isIgnoreFailed
     */
    void downloadHotaFile(String productId, String callbackId, String isIgnoreFailed);


    /**
     * Get currently unregistered devices
     * @param callbackId jsCallbackId
     */
    void getCurrentUnregisteredDevice(String callbackId);

    /**
     * Get currently registered devices
     * @param callbackId jsCallbackId
     */
    void getCurrentRegisteredDevice(String callbackId);

    /**
     * Go to Vmall
     * @param hapName hap name
     */
    void gotoVmall(String hapName);
}
