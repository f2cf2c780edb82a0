/*
 * Bundles a UserDeviceInfoEntity under the JSON key deviceInfo with language and phoneOs strings.
 * Unlike the other entities here, it does not implement Serializable.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class LogoutDeviceInfoEntity {
    @JSONField(name = "deviceInfo")
    public UserDeviceInfoEntity mDeviceInfo;
    /**
     * These two fields carry no JSONField, so fastjson uses the bean names language and phoneOs.
     */
    public String mLanguage;
    public String mPhoneOs;

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public String getPhoneOs() {
        return mPhoneOs;
    }

    public void setPhoneOs(String phoneOs) {
        this.mPhoneOs = phoneOs;
    }

    @JSONField(name = "deviceInfo")
    public UserDeviceInfoEntity getUserDeviceInfo() {
        return mDeviceInfo;
    }

    @JSONField(name = "deviceInfo")
    public void setUserDeviceInfo(UserDeviceInfoEntity deviceInfoEntity) {
        this.mDeviceInfo = deviceInfoEntity;
    }
}
