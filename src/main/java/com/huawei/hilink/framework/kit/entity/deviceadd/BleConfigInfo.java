/*
 * Carries a flat set of string and int values that fastjson maps to and from JSON objects, using
 * the key given in each @JSONField annotation. Every field is public and every setter assigns
 * without checks, so the object holds whatever was last written, including null. Each key is
 * declared on the field and again on its getter and setter, so the JSON name is the same whether
 * fastjson reaches the value through the field or through the accessor.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

public class BleConfigInfo {
    /**
     * The Java names carry an m prefix that the JSON keys drop, so renaming a field or accessor
     * leaves the JSON key unchanged. Only editing the annotation value changes the key, and then
     * the field, getter and setter must all be edited together or their names would disagree.
     */
    @JSONField(name = "accessToken")
    public String mAccessToken;
    @JSONField(name = "authCode")
    public String mAuthCode;
    @JSONField(name = "baiduUrl")
    public String mBaiduUrl;
    @JSONField(name = "clientType")
    public String mClientType;
    /**
     * mConfigType is a primitive int, so when the JSON has no configType key it stays 0 rather
     * than null, and a reader cannot tell an absent key from an explicit 0.
     */
    @JSONField(name = "configType")
    public int mConfigType;
    @JSONField(name = "currentCountry")
    public String mCurrentCountry;
    @JSONField(name = "currentLanguage")
    public String mCurrentLanguage;
    @JSONField(name = "devicePin")
    public String mDevicePin;
    /**
     * devicePinType also defaults to 0 when it is missing. Nothing in this class links it to
     * mDevicePin, so either one can be set without the other.
     */
    @JSONField(name = "devicePinType")
    public int mDevicePinType;
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "iomUrl")
    public String mIomUrl;
    @JSONField(name = "iotUrl")
    public String mIotUrl;
    @JSONField(name = "mcc")
    public String mMcc;
    /**
     * reserved has no meaning given in this class and is stored exactly as set.
     */
    @JSONField(name = "reserved")
    public String mReserved;
    /**
     * Strings are stored exactly as set, with no trimming or format check, so an empty string and
     * null remain distinct values.
     */
    @JSONField(name = "uuid")
    public String mUuid;
    @JSONField(name = "voiceDeviceUrl")
    public String mVoiceDeviceUrl;
    @JSONField(name = "voiceUrl")
    public String mVoiceUrl;
    /**
     * mWifiName and mWifiPsd are independent fields, and setting one neither clears nor checks the
     * other.
     */
    @JSONField(name = "wifiName")
    public String mWifiName;
    @JSONField(name = "wifiPsd")
    public String mWifiPsd;

    /**
     * Each getter and setter only reads or writes its matching public field, so code that touches
     * mAccessToken directly sees the same value that getAccessToken() returns.
     */
    @JSONField(name = "accessToken")
    public String getAccessToken() {
        return this.mAccessToken;
    }

    @JSONField(name = "accessToken")
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    @JSONField(name = "authCode")
    public String getAuthCode() {
        return this.mAuthCode;
    }

    @JSONField(name = "authCode")
    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    @JSONField(name = "baiduUrl")
    public String getBaiduUrl() {
        return this.mBaiduUrl;
    }

    @JSONField(name = "baiduUrl")
    public void setBaiduUrl(String baiduUrl) {
        this.mBaiduUrl = baiduUrl;
    }

    @JSONField(name = "clientType")
    public String getClientType() {
        return this.mClientType;
    }

    @JSONField(name = "clientType")
    public void setClientType(String clientType) {
        this.mClientType = clientType;
    }

    @JSONField(name = "configType")
    public int getConfigType() {
        return this.mConfigType;
    }

    @JSONField(name = "configType")
    public void setConfigType(int configType) {
        this.mConfigType = configType;
    }

    @JSONField(name = "currentCountry")
    public String getCurrentCountry() {
        return this.mCurrentCountry;
    }

    @JSONField(name = "currentCountry")
    public void setCurrentCountry(String currentCountry) {
        this.mCurrentCountry = currentCountry;
    }

    @JSONField(name = "currentLanguage")
    public String getCurrentLanguage() {
        return this.mCurrentLanguage;
    }

    @JSONField(name = "currentLanguage")
    public void setCurrentLanguage(String currentLanguage) {
        this.mCurrentLanguage = currentLanguage;
    }

    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return this.mDevicePin;
    }

    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        this.mDevicePin = devicePin;
    }

    @JSONField(name = "devicePinType")
    public int getDevicePinType() {
        return this.mDevicePinType;
    }

    @JSONField(name = "devicePinType")
    public void setDevicePinType(int devicePinType) {
        this.mDevicePinType = devicePinType;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return this.mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "iomUrl")
    public String getIomUrl() {
        return this.mIomUrl;
    }

    @JSONField(name = "iomUrl")
    public void setIomUrl(String iomUrl) {
        this.mIomUrl = iomUrl;
    }

    @JSONField(name = "iotUrl")
    public String getIotUrl() {
        return this.mIotUrl;
    }

    @JSONField(name = "iotUrl")
    public void setIotUrl(String iotUrl) {
        this.mIotUrl = iotUrl;
    }

    @JSONField(name = "mcc")
    public String getMcc() {
        return this.mMcc;
    }

    @JSONField(name = "mcc")
    public void setMcc(String mcc) {
        this.mMcc = mcc;
    }

    @JSONField(name = "reserved")
    public String getReserved() {
        return this.mReserved;
    }

    @JSONField(name = "reserved")
    public void setReserved(String reserved) {
        this.mReserved = reserved;
    }

    @JSONField(name = "uuid")
    public String getUuid() {
        return this.mUuid;
    }

    @JSONField(name = "uuid")
    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    @JSONField(name = "voiceDeviceUrl")
    public String getVoiceDeviceUrl() {
        return this.mVoiceDeviceUrl;
    }

    @JSONField(name = "voiceDeviceUrl")
    public void setVoiceDeviceUrl(String voiceDeviceUrl) {
        this.mVoiceDeviceUrl = voiceDeviceUrl;
    }

    @JSONField(name = "voiceUrl")
    public String getVoiceUrl() {
        return this.mVoiceUrl;
    }

    @JSONField(name = "voiceUrl")
    public void setVoiceUrl(String voiceUrl) {
        this.mVoiceUrl = voiceUrl;
    }

    @JSONField(name = "wifiName")
    public String getWifiName() {
        return this.mWifiName;
    }

    @JSONField(name = "wifiName")
    public void setWifiName(String wifiName) {
        this.mWifiName = wifiName;
    }

    @JSONField(name = "wifiPsd")
    public String getWifiPsd() {
        return this.mWifiPsd;
    }

    /**
     * This is the last accessor pair. The class has no constructor of its own, so instances start
     * from the field defaults and are filled one setter or one JSON key at a time.
     */
    @JSONField(name = "wifiPsd")
    public void setWifiPsd(String wifiPsd) {
        this.mWifiPsd = wifiPsd;
    }
}
