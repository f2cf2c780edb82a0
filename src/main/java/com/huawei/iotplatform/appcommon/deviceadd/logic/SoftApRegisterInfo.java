/*
 * Plain mutable holder of eleven strings, each private with a getter and setter pair and no checks
 * or defaults, so any value left unset stays null. Because the fields are private, fastjson
 * reaches them through the accessors, which repeat each field's JSON name. The Java property names
 * therefore never show in the JSON: a getter named getDeviceId still writes and reads the key
 * "devId".
 */
package com.huawei.iotplatform.appcommon.deviceadd.logic;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Registration data handed to a device during soft AP network configuration, kept as JSON in the
 * configurator. The JSON names are those of the identify code the device receives over CoAP
 * (CoapIdentifyCodeEntity): the verify code travels as "code" and the device id as "devId".
 */
public class SoftApRegisterInfo {
    /**
     * The key comes from the annotation, so renaming the Java field leaves the JSON unchanged; the
     * accessors must keep the same name for the key to stay the same.
     */
    @JSONField(name = "devId")
    private String mDeviceId;

    /**
     * Stored as the verify code but serialised under the shorter key named here.
     */
    @JSONField(name = "code")
    private String mVerifyCode;

    @JSONField(name = "psk")
    private String mPsk;

    /**
     * Three URL values sit side by side with no link between them in this class; nothing here
     * picks one of them.
     */
    @JSONField(name = "cloudUrl")
    private String mCloudUrl;

    @JSONField(name = "cloudPrimaryUrl")
    private String mCloudPrimaryUrl;

    @JSONField(name = "cloudStandbyUrl")
    private String mCloudStandbyUrl;

    @JSONField(name = "appName")
    private String mAppName;

    @JSONField(name = "serviceName")
    private String mServiceName;

    /**
     * Kept apart from cloudPrimaryUrl and stored unchanged; the class neither combines nor checks
     * the two values.
     */
    @JSONField(name = "cloudPrimaryUrlKey")
    private String mCloudPrimaryUrlKey;

    @JSONField(name = "cloudStandbyUrlKey")
    private String mCloudStandbyUrlKey;

    @JSONField(name = "countryCode")
    private String mCountryCode;

    /**
     * Without this name on the getter, fastjson would take "deviceId" from the method name and the
     * key would differ from the field's.
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Keeps the JSON key as "code" rather than the "verifyCode" the bean name would give.
     */
    @JSONField(name = "code")
    public String getVerifyCode() {
        return mVerifyCode;
    }

    @JSONField(name = "code")
    public void setVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }

    /**
     * Stored and returned as given; nothing in the class checks or transforms it.
     */
    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        mPsk = psk;
    }

    @JSONField(name = "cloudUrl")
    public String getCloudUrl() {
        return mCloudUrl;
    }

    @JSONField(name = "cloudUrl")
    public void setCloudUrl(String cloudUrl) {
        mCloudUrl = cloudUrl;
    }

    @JSONField(name = "cloudPrimaryUrl")
    public String getCloudPrimaryUrl() {
        return mCloudPrimaryUrl;
    }

    @JSONField(name = "cloudPrimaryUrl")
    public void setCloudPrimaryUrl(String cloudPrimaryUrl) {
        mCloudPrimaryUrl = cloudPrimaryUrl;
    }

    @JSONField(name = "cloudStandbyUrl")
    public String getCloudStandbyUrl() {
        return mCloudStandbyUrl;
    }

    @JSONField(name = "cloudStandbyUrl")
    public void setCloudStandbyUrl(String cloudStandbyUrl) {
        mCloudStandbyUrl = cloudStandbyUrl;
    }

    /**
     * appName and serviceName are independent strings with no relation enforced between them.
     */
    @JSONField(name = "appName")
    public String getAppName() {
        return mAppName;
    }

    @JSONField(name = "appName")
    public void setAppName(String appName) {
        mAppName = appName;
    }

    @JSONField(name = "serviceName")
    public String getServiceName() {
        return mServiceName;
    }

    @JSONField(name = "serviceName")
    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    @JSONField(name = "cloudPrimaryUrlKey")
    public String getCloudPrimaryUrlKey() {
        return mCloudPrimaryUrlKey;
    }

    @JSONField(name = "cloudPrimaryUrlKey")
    public void setCloudPrimaryUrlKey(String cloudPrimaryUrlKey) {
        mCloudPrimaryUrlKey = cloudPrimaryUrlKey;
    }

    @JSONField(name = "cloudStandbyUrlKey")
    public String getCloudStandbyUrlKey() {
        return mCloudStandbyUrlKey;
    }

    @JSONField(name = "cloudStandbyUrlKey")
    public void setCloudStandbyUrlKey(String cloudStandbyUrlKey) {
        mCloudStandbyUrlKey = cloudStandbyUrlKey;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    /**
     * Same rule as the other setters: the JSON name matches the field, so parsing fills
     * mCountryCode from the key "countryCode".
     */
    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }
}
