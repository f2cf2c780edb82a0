/*
 * Carries the identify-code payload exchanged over CoAP: app and service names, primary, standby
 * and general cloud URLs with their keys, a code, a country code, a destination IP, a device id
 * and a psk. fastjson binds each JSON key to the public field and to its getter and setter, and
 * all three carry the same @JSONField name. Most string fields start as "", so a new or partly
 * parsed object reads empty rather than null. No method checks or transforms a value.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CoapIdentifyCodeEntity extends BaseEntityModel {
    public static final long serialVersionUID = 1195521761330285732L;

    /**
     * The same key is declared on the field, the getter and the setter. Renaming it in only one
     * place would make fastjson read and write the value under two different keys.
     */
    @JSONField(name = "appName")
    public String mAppName = "";

    @JSONField(name = "cloudPrimaryUrl")
    public String mCloudPrimaryUrl = "";

    /**
     * Unlike the URL fields around it, this has no default. It stays null when the JSON omits
     * cloudPrimaryUrlKey, so readers must null-check it. The same holds for cloudStandbyUrlKey and
     * countryCode.
     */
    @JSONField(name = "cloudPrimaryUrlKey")
    public String mCloudPrimaryUrlKey;

    @JSONField(name = "cloudStandbyUrl")
    public String mCloudStandbyUrl = "";

    @JSONField(name = "cloudStandbyUrlKey")
    public String mCloudStandbyUrlKey;

    @JSONField(name = "cloudUrl")
    public String mCloudUrl = "";

    @JSONField(name = "code")
    public String mCode = "";

    @JSONField(name = "countryCode")
    public String mCountryCode;

    @JSONField(name = "destIp")
    public String mDestIp = "";

    /**
     * The Java name differs from the wire key: the JSON field is devId, not deviceId.
     */
    @JSONField(name = "devId")
    public String mDeviceId = "";

    @JSONField(name = "psk")
    public String mPsk = "";

    @JSONField(name = "serviceName")
    public String mServiceName = "";

    @JSONField(name = "appName")
    public String getAppName() {
        return this.mAppName;
    }

    @JSONField(name = "cloudPrimaryUrl")
    public String getCloudPrimaryUrl() {
        return this.mCloudPrimaryUrl;
    }

    @JSONField(name = "cloudPrimaryUrlKey")
    public String getCloudPrimaryUrlKey() {
        return this.mCloudPrimaryUrlKey;
    }

    @JSONField(name = "cloudStandbyUrl")
    public String getCloudStandbyUrl() {
        return this.mCloudStandbyUrl;
    }

    @JSONField(name = "cloudStandbyUrlKey")
    public String getCloudStandbyUrlKey() {
        return this.mCloudStandbyUrlKey;
    }

    @JSONField(name = "cloudUrl")
    public String getCloudUrl() {
        return this.mCloudUrl;
    }

    @JSONField(name = "code")
    public String getCode() {
        return this.mCode;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return this.mCountryCode;
    }

    @JSONField(name = "destIp")
    public String getDestIp() {
        return this.mDestIp;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return this.mPsk;
    }

    @JSONField(name = "serviceName")
    public String getServiceName() {
        return this.mServiceName;
    }

    /**
     * Setters store the argument as given, with no null check. Passing null replaces the ""
     * default, and the getter then returns null.
     */
    @JSONField(name = "appName")
    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    @JSONField(name = "cloudPrimaryUrlKey")
    public void setCloudPrimaryUrlKey(String mCloudPrimaryUrlKey) {
        this.mCloudPrimaryUrlKey = mCloudPrimaryUrlKey;
    }

    @JSONField(name = "cloudStandbyUrl")
    public void setCloudStandbyUrl(String mCloudStandbyUrl) {
        this.mCloudStandbyUrl = mCloudStandbyUrl;
    }

    @JSONField(name = "cloudStandbyUrlKey")
    public void setCloudStandbyUrlKey(String mCloudStandbyUrlKey) {
        this.mCloudStandbyUrlKey = mCloudStandbyUrlKey;
    }

    @JSONField(name = "cloudUrl")
    public void setCloudUrl(String mCloudUrl) {
        this.mCloudUrl = mCloudUrl;
    }

    @JSONField(name = "cloudPrimaryUrl")
    public void setCloudPrimaryUrl(String mCloudPrimaryUrl) {
        this.mCloudPrimaryUrl = mCloudPrimaryUrl;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    @JSONField(name = "destIp")
    public void setDestIp(String mDestIp) {
        this.mDestIp = mDestIp;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    @JSONField(name = "psk")
    public void setPsk(String mPsk) {
        this.mPsk = mPsk;
    }

    @JSONField(name = "code")
    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    @JSONField(name = "serviceName")
    public void setServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }
}
