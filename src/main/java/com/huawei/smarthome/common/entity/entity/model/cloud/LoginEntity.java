/*
 * Holds login data as a fastjson bean: service token, user ID, push identifier, phone OS,
 * language, app ID, a usage value and a nested DeviceInfo. Most fields carry the same @JSONField
 * key on the field, its getter and its setter, so all three map to one JSON key. The nested
 * DeviceInfo follows the same pattern for device type, terminal type, brand, alias name, device
 * ID, manufacturer and source. toString prints "***" in place of a set token, user ID or push
 * identifier, so a logged instance shows only whether each one is present.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录信息实体类
 */
public class LoginEntity {
    /**
     * Used only as the prefix of toString's output.
     */
    public static final String TAG = "LoginEntity";

    // 登录令牌
    @JSONField(name = "serviceToken")
    public String mServiceToken;

    // 用户 ID
    @JSONField(name = "userID")
    public String mUserId;

    // 设备推送标识
    @JSONField(name = "pushtmid")
    public String mPushTmId;

    // 手机操作系统
    @JSONField(name = "phoneos")
    public String mPhoneOs;

    // 语言
    @JSONField(name = "language")
    public String mLanguage;

    // 设备信息
    @JSONField(name = "deviceInfo")
    public DeviceInfo mDeviceInfo;

    // 第三方应用 APPID
    @JSONField(name = "appId")
    public String mAppId;

    public String mUsage;

    /**
     * 获取应用id
     *
     * @return 应用id
     */
    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    @JSONField(name = "deviceInfo")
    public DeviceInfo getDeviceInfo() {
        // Returns the stored DeviceInfo reference itself, so changes made through it alter this
        // entity; null until set.
        return mDeviceInfo;
    }

    /**
     * 获取语言
     *
     * @return 语言
     */
    @JSONField(name = "language")
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * 获取手机操作系统
     *
     * @return 手机操作系统
     */
    @JSONField(name = "phoneos")
    public String getPhoneos() {
        return mPhoneOs;
    }

    /**
     * 获取设备推送标识
     *
     * @return 设备推送标识
     */
    @JSONField(name = "pushtmid")
    public String getPushtmid() {
        return mPushTmId;
    }

    /**
     * 获取 login token
     *
     * @return login token
     */
    @JSONField(name = "serviceToken")
    public String getServiceToken() {
        // Returns the raw token; only toString masks it.
        return mServiceToken;
    }

    /**
     * 获取使用
     *
     * @return 使用
     */
    public String getUsage() {
        // The only getter here without a @JSONField annotation.
        return mUsage;
    }

    /**
     * 获取用户ID
     *
     * @return userId
     */
    @JSONField(name = "userID")
    public String getUserId() {
        // The key "userID" differs in case from the accessor name; the annotation keeps the field,
        // getter and setter on that one key.
        return mUserId;
    }

    /**
     * 设置应用id
     *
     * @param appId 应用id
     */
    @JSONField(name = "appId")
    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    /**
     * 设置设备信息
     *
     * @param deviceInfo 设备信息
     */
    @JSONField(name = "deviceInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        // Stores the given reference as is; null is accepted, and toString then prints
        // mDeviceInfo=null.
        this.mDeviceInfo = deviceInfo;
    }

    /**
     * 设置语言
     *
     * @param language 语言
     */
    @JSONField(name = "language")
    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    /**
     * 设置手机操作系统
     *
     * @param phoneos 手机操作系统
     */
    @JSONField(name = "phoneos")
    public void setPhoneos(String phoneos) {
        this.mPhoneOs = phoneos;
    }

    /**
     * 设置设备推送标识
     *
     * @param pushtmid 设备推送标识
     */
    @JSONField(name = "pushtmid")
    public void setPushtmid(String pushtmid) {
        this.mPushTmId = pushtmid;
    }

    /**
     * 设置 login token
     *
     * @param serviceToken login token
     */
    @JSONField(name = "serviceToken")
    public void setServiceToken(String serviceToken) {
        this.mServiceToken = serviceToken;
    }

    /**
     * 设置使用
     *
     * @param usage 使用
     */
    @JSONField(name = "usage")
    public void setUsage(String usage) {
        this.mUsage = usage;
    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    @JSONField(name = "userID")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * A non-null token, user ID or push identifier prints as "***" and a null one as "null". For
     * example, token "abc" with a null user ID gives "LoginEntity{mServiceToken = ***',
     * mUserId=null', ...". The other fields print in plain form, the device info prints through
     * DeviceInfo.toString, and mUsage is left out.
     */
    @Override
    public String toString() {
        return TAG + '{' + "mServiceToken = " + (mServiceToken == null ? "null" : "***") + '\'' + ", mUserId="
                + (mUserId == null ? "null" : "***") + '\'' + ", mPushtmid='" + (mPushTmId == null ? "null" : "***")
                + '\'' + ", mPhoneOs='" + mPhoneOs + '\'' + ", mLanguage='" + mLanguage + '\''
                + ", mDeviceInfo=" + mDeviceInfo + ", mAppId='" + mAppId + '\'' + '}';
    }

    /**
     * 设备信息
     */
    public static class DeviceInfo {
        // 设备类型
        @JSONField(name = "deviceType")
        public String mDeviceType;

        // 终端类型
        @JSONField(name = "terminalType")
        public String mTerminalType;

        // 设备品牌
        @JSONField(name = "deviceBrand")
        public String mDeviceBrand;

        // 设备名称
        @JSONField(name = "deviceAliasName")
        public String mDeviceAliasName;

        // hiLink 设备标识
        @JSONField(name = "deviceID")
        public String mDeviceId;

        // 设备厂商
        @JSONField(name = "manufacture")
        public String mManufacture;

        /**
         * Serialized under "source"; unlike mDeviceId and mManufacture, it is also printed by
         * toString.
         */
        @JSONField(name = "source")
        public String mSource;

        /**
         * 获取设备别名
         *
         * @return 设备别名
         */
        @JSONField(name = "deviceAliasName")
        public String getDeviceAliasName() {
            return mDeviceAliasName;
        }

        /**
         * 获取设备品牌
         *
         * @return 设备品牌
         */
        @JSONField(name = "deviceBrand")
        public String getDeviceBrand() {
            return mDeviceBrand;
        }

        /**
         * 获取设备类型
         *
         * @return 设备类型
         */
        @JSONField(name = "deviceType")
        public String getDeviceType() {
            return mDeviceType;
        }

        /**
         * 获取 hiLink 设备标识
         *
         * @return hiLink 设备标识
         */
        @JSONField(name = "deviceID")
        public String getHwDeviceId() {
            // The accessor is named HwDeviceId while the key is deviceID. The matching @JSONField
            // on field, getter and setHwDeviceId keeps all three on that key.
            return mDeviceId;
        }

        /**
         * 获取设备厂商
         *
         * @return 设备厂商
         */
        @JSONField(name = "manufacture")
        public String getManufacture() {
            return mManufacture;
        }

        /**
         * 获取来源
         *
         * @return 来源
         */
        @JSONField(name = "source")
        public String getSource() {
            return mSource;
        }

        /**
         * 获取终端类型
         *
         * @return 终端类型
         */
        @JSONField(name = "terminalType")
        public String getTerminalType() {
            return mTerminalType;
        }

        /**
         * 设置设备别名
         *
         * @param deviceAliasName 设备别名
         */
        @JSONField(name = "deviceAliasName")
        public void setDeviceAliasName(String deviceAliasName) {
            this.mDeviceAliasName = deviceAliasName;
        }

        /**
         * 设置设备品牌
         *
         * @param deviceBrand 设置设备品牌
         */
        @JSONField(name = "deviceBrand")
        public void setDeviceBrand(String deviceBrand) {
            this.mDeviceBrand = deviceBrand;
        }

        /**
         * 设置设备类型
         *
         * @param deviceType 设置设备类型
         */
        @JSONField(name = "deviceType")
        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        /**
         * 设置 hiLink 设备标识
         *
         * @param hwDeviceId 设置 hiLink 设备标识
         */
        @JSONField(name = "deviceID")
        public void setHwDeviceId(String hwDeviceId) {
            this.mDeviceId = hwDeviceId;
        }

        /**
         * 设置设备厂商
         *
         * @param manufacture 设置设备厂商
         */
        @JSONField(name = "manufacture")
        public void setManufacture(String manufacture) {
            this.mManufacture = manufacture;
        }

        /**
         * 设置来源
         *
         * @param source 来源
         */
        @JSONField(name = "source")
        public void setSource(String source) {
            this.mSource = source;
        }

        /**
         * 设置设备终端
         *
         * @param terminalType 设置设备终端
         */
        @JSONField(name = "terminalType")
        public void setTerminalType(String terminalType) {
            this.mTerminalType = terminalType;
        }

        /**
         * Prints type, terminal type, brand, alias name and source; the device ID and manufacturer
         * are left out of the output.
         */
        @Override
        public String toString() {
            return "DeviceInfo{" + "mDeviceType='" + mDeviceType + '\'' + ", mTerminalType='" + mTerminalType + '\''
                    + ", mDeviceBrand='" + mDeviceBrand + '\'' + ", mDeviceAliasName='" + mDeviceAliasName + '\''
                    + ", mSource='" + mSource + '\'' + '}';
        }
    }
}
