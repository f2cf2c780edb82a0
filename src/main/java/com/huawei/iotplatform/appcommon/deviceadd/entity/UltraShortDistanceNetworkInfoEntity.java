/*
 * Extends RegisterEntity with ten more JSON-bound values, seven strings and three ints. Each
 * field, its getter and its setter carry the same JSONField name, which fixes the wire key apart
 * from the Java name. A field or accessor can therefore be renamed without changing the JSON, as
 * long as its annotation is kept. Nothing is validated, and whatever each key holds is stored.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceNetworkInfoEntity extends RegisterEntity {
    @JSONField(name = "appName")
    public String mAppName;

    @JSONField(name = "serviceName")
    public String mServiceName;

    /**
     * The key is spelled "wifipsk" in lowercase, unlike the camel-case keys around it, and that
     * spelling is written on serialization.
     */
    @JSONField(name = "wifipsk")
    public String mWifiPsk;

    /**
     * The primary and standby cloud keys are separate strings, and nothing here falls back from
     * one to the other.
     */
    @JSONField(name = "cloudPrimaryUrlKey")
    public String mCloudPrimaryUrlKey;

    @JSONField(name = "cloudStandbyUrlKey")
    public String mCloudStandbyUrlKey;

    @JSONField(name = "bssid")
    public String mBssid;

    @JSONField(name = "countryCode")
    public String mCountryCode;

    /**
     * auth, msgId and channel are ints, so a key absent from the JSON leaves them at 0 rather than
     * null.
     */
    @JSONField(name = "auth")
    public int mAuth;

    /**
     * Uses the shared "msgId" key, although the accessors are named getMessageId and setMessageId.
     */
    @JSONField(name = "msgId")
    public int mMsgId;

    @JSONField(name = "channel")
    public int mChannel;

    @JSONField(name = "appName")
    public String getAppName() {
        return mAppName;
    }

    @JSONField(name = "serviceName")
    public String getServiceName() {
        return mServiceName;
    }

    @JSONField(name = "wifipsk")
    public String getWifiPsk() {
        return mWifiPsk;
    }

    @JSONField(name = "cloudPrimaryUrlKey")
    public String getCloudPrimaryUrlKey() {
        return mCloudPrimaryUrlKey;
    }

    @JSONField(name = "cloudStandbyUrlKey")
    public String getCloudStandbyUrlKey() {
        return mCloudStandbyUrlKey;
    }

    @JSONField(name = "bssid")
    public String getBssid() {
        return mBssid;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    @JSONField(name = "auth")
    public int getAuth() {
        return mAuth;
    }

    @JSONField(name = "msgId")
    public int getMessageId() {
        return mMsgId;
    }

    @JSONField(name = "channel")
    public int getChannel() {
        return mChannel;
    }

    @JSONField(name = "appName")
    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    @JSONField(name = "serviceName")
    public void setServiceName(String serviceName) {
        this.mServiceName = serviceName;
    }

    @JSONField(name = "wifipsk")
    public void setWifiPsk(String wifipsk) {
        this.mWifiPsk = wifipsk;
    }

    @JSONField(name = "cloudPrimaryUrlKey")
    public void setCloudPrimaryUrlKey(String cloudPrimaryUrlKey) {
        this.mCloudPrimaryUrlKey = cloudPrimaryUrlKey;
    }

    @JSONField(name = "cloudStandbyUrlKey")
    public void setCloudStandbyUrlKey(String cloudStandbyUrlKey) {
        this.mCloudStandbyUrlKey = cloudStandbyUrlKey;
    }

    @JSONField(name = "bssid")
    public void setBssid(String bssid) {
        this.mBssid = bssid;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @JSONField(name = "auth")
    public void setAuth(int auth) {
        this.mAuth = auth;
    }

    @JSONField(name = "msgId")
    public void setMessageId(int msgId) {
        this.mMsgId = msgId;
    }

    @JSONField(name = "channel")
    public void setChannel(int channel) {
        this.mChannel = channel;
    }
}
