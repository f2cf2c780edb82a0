/*
 * Holds the login request: app id, user id, service token, push message id, phone OS, language and
 * a nested DeviceInfo describing the device. The user id maps to the JSON key "userID" and the
 * device id inside DeviceInfo to "deviceID"; the other fields have no @JSONField. Both toString
 * methods build log text that leaves values out. The outer one replaces the service token with ***
 * and DeviceInfo omits the device id.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@SuppressWarnings("PMD")
public class LoginRequestEntity implements Serializable {

    /**
     * 序列化变量
     */
    public static final long serialVersionUID = -1668861492024369498L;

    /**
     * 申请的appId
     */
    public String mAppId;

    /**
     * HUAWEI HiLink UserId
     */
    public String mUserId;

    /**
     * HUAWEI HiLink ServiceToken
     */
    public String mServiceToken;

    /**
     * HUAWEI HiLink 推送服务消息Id
     */
    public String mPushtmid;

    /**
     * HUAWEI HiLink Phoneos
     */
    public String mPhoneos;

    /**
     * HUAWEI HiLink Language
     */
    public String mLanguage;

    /**
     * HUAWEI HiLink DeviceInfo
     */
    public DeviceInfo mDeviceInfo;

    /**
     * The key is "userID" with a capital ID. The setter carries the same annotation, so getter and
     * setter map to one key.
     */
    @JSONField(name = "userID")
    public String getUserId() {
        return mUserId;
    }

    public String getServiceToken() {
        return mServiceToken;
    }

    public String getPushtmid() {
        return mPushtmid;
    }

    public String getPhoneos() {
        return mPhoneos;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getAppId() {
        return mAppId;
    }

    @JSONField(name = "userID")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Stored as given; toString never prints this value.
     */
    public void setServiceToken(String serviceToken) {
        this.mServiceToken = serviceToken;
    }

    public void setPushtmid(String pushtmid) {
        this.mPushtmid = pushtmid;
    }

    public void setPhoneos(String phoneos) {
        this.mPhoneos = phoneos;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    /**
     * Masks the service token, so the output carries no credential wherever it is
     * logged.
     */
    @Override
    public String toString() {
        final StringBuilder loginRequestEntity = new StringBuilder();
        // Output order is serviceToken, userID, pushtmid, phoneos, language, deviceInfo, appId.
        // For example, a request with user "u" starts LoginRequestEntity{serviceToken='***',
        // userID='u'.
        loginRequestEntity.append("LoginRequestEntity{").append("serviceToken=");
        loginRequestEntity.append("'").append("***").append('\'');
        loginRequestEntity.append(", userID=").append("'").append(mUserId).append('\'');
        loginRequestEntity.append(", pushtmid=").append("'").append(mPushtmid).append('\'');
        loginRequestEntity.append(", phoneos=").append("'").append(mPhoneos).append('\'');
        loginRequestEntity.append(", language=").append("'").append(mLanguage).append('\'');
        // Appends the nested DeviceInfo through its own toString, or null when it is unset.
        loginRequestEntity.append(", deviceInfo=").append(mDeviceInfo);
        loginRequestEntity.append(", appId=").append("'").append(mAppId).append('\'');
        loginRequestEntity.append('}');

        return loginRequestEntity.toString();
    }

    /**
     * Device details sent inside the login request. Each field is a plain string stored without
     * checks.
     */
    public static class DeviceInfo implements Serializable {

        /**
         * 序列化变量
         */
        public static final long serialVersionUID = 8915795306879793677L;

        /**
         * HiLink 设备别名
         */
        public String mDeviceAliasName;

        /**
         * HiLink 设备ID
         */
        public String mDeviceId;

        /**
         * HiLink 设备类型
         */
        public String mDeviceType;

        /**
         * HiLink 终端类型
         */
        public String mTerminalType;

        public String getDeviceAliasName() {
            return mDeviceAliasName;
        }

        /**
         * The getter name differs from the field name. The annotation sets the JSON key to
         * "deviceID" for both this getter and its setter.
         */
        @JSONField(name = "deviceID")
        public String getHwDeviceId() {
            return mDeviceId;
        }

        public String getDeviceType() {
            return mDeviceType;
        }

        public String getTerminalType() {
            return mTerminalType;
        }

        public void setDeviceAliasName(String deviceAliasName) {
            this.mDeviceAliasName = deviceAliasName;
        }

        @JSONField(name = "deviceID")
        public void setHwDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        public void setTerminalType(String terminalType) {
            this.mTerminalType = terminalType;
        }

        @Override
        public String toString() {
            // Prints type, terminal type and alias name only; mDeviceId is never included.
            final StringBuilder deviceInfo = new StringBuilder();
            deviceInfo.append("DeviceInfo{").append("deviceType=");
            deviceInfo.append("'").append(mDeviceType).append('\'');
            deviceInfo.append(", terminalType=").append("'").append(mTerminalType).append('\'');
            deviceInfo.append(", deviceAliasName=").append("'").append(mDeviceAliasName).append('\'');
            deviceInfo.append('}');
            return deviceInfo.toString();
        }
    }
}
