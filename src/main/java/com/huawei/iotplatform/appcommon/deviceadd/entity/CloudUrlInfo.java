/*
 * Plain holder for the settings used to look up a cloud service address: an app name, a service
 * name, the keys of a primary and a standby URL, and a country code. The fields are public and
 * also have get/set pairs, so callers may use either. Nothing here checks the values or resolves
 * the keys into addresses.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

/**
 * CloudUrlInfo
 * 云端URL信息
 */
public class CloudUrlInfo {

    /**
     * 产品名字或别名
     */
    public String mAppName = "";

    /**
     * cloud服务名
     */
    public String mServiceName = "";

    /**
     * 主干道URL对应键值
     */
    public String mCloudPrimaryUrlKey;

    /**
     * 备干道URL对应键值
     */
    public String mCloudStandbyUrlKey;

    /**
     * 国家码
     */
    public String mCountryCode;

    /**
     * Returns the empty string, not null, until a setter stores something else. The two URL keys
     * and the country code have no initializer, so they start as null.
     */
    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }

    public String getCloudPrimaryUrlKey() {
        return mCloudPrimaryUrlKey;
    }

    public void setCloudPrimaryUrlKey(String mCloudPrimaryUrlKey) {
        this.mCloudPrimaryUrlKey = mCloudPrimaryUrlKey;
    }

    public String getCloudStandbyUrlKey() {
        return mCloudStandbyUrlKey;
    }

    public void setCloudStandbyUrlKey(String mCloudStandbyUrlKey) {
        this.mCloudStandbyUrlKey = mCloudStandbyUrlKey;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }
}
