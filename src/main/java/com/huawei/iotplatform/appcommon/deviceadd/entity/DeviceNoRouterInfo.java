/*
 * Maps the JSON reply for a device added without a router onto Java objects through fastjson. The
 * top level carries a device id, an error code, three nested blocks (device details, Wi-Fi
 * settings and local authentication) and a list of ServiceEntity items. Each value sits in a
 * public field and is mirrored by an annotated getter and setter, so the JSON keys come from the
 * annotations rather than the Java names. The nested classes are static and hold no link back to
 * the outer object. Nothing is checked or copied when a value is set.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.util.List;

/**
 * DeviceNoRouterInfo
 * 获取无路由器设备信息 实体类
 */
public class DeviceNoRouterInfo {

    /**
     * 设备ID
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 错误码
     */
    @JSONField(name = "errcode")
    public int mErrorCode;

    /**
     * 设备信息
     */
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;

    /**
     * WiFi信息
     */
    @JSONField(name = "wifiInfo")
    public WifiInfo mWifiInfo;

    /**
     * 本地认证信息
     */
    @JSONField(name = "localAuthInfo")
    public LocalAuthInfo mLocalAuthInfo;

    /**
     * 设备服务列表
     */
    @JSONField(name = "services")
    public List<ServiceEntity> mServiceEntity;

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    /**
     * The error code is a primitive int, so a reply without errcode leaves it at 0, and that
     * cannot be told apart from an explicit 0.
     */
    @JSONField(name = "errcode")
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    /**
     * Returns the nested object as stored. It stays null when the reply has no devInfo block, so
     * callers must check it before reading its fields.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Replaces the whole nested object. Passing null clears it, and getDeviceInfo then returns
     * null.
     */
    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    /**
     * Null when no wifiInfo block was present. The caller gets the same instance that is held
     * here, since it is copied neither here nor on set.
     */
    @JSONField(name = "wifiInfo")
    public WifiInfo getWifiInfo() {
        return mWifiInfo;
    }

    @JSONField(name = "wifiInfo")
    public void setWifiInfo(WifiInfo wifiInfo) {
        this.mWifiInfo = wifiInfo;
    }

    @JSONField(name = "localAuthInfo")
    public LocalAuthInfo getLocalAuthInfo() {
        return mLocalAuthInfo;
    }

    @JSONField(name = "localAuthInfo")
    public void setLocalAuthInfo(LocalAuthInfo localAuthInfo) {
        this.mLocalAuthInfo = localAuthInfo;
    }

    /**
     * Returns the list reference as held, which is null when services is absent and may be empty.
     * Changes the caller makes to that list show up in this object.
     */
    @JSONField(name = "services")
    public List<ServiceEntity> getServiceEntity() {
        return mServiceEntity;
    }

    @JSONField(name = "services")
    public void setServiceEntity(List<ServiceEntity> serviceEntity) {
        this.mServiceEntity = serviceEntity;
    }

    /**
     * Hardware and software identity of the device, each value bound to a short JSON key such as
     * fwv, hwv or hiv. Every value is a String except the protocol type, which is an int.
     */
    public static class DeviceInfo {
        /**
         * 设备类型
         */
        @JSONField(name = "devType")
        public String mDeviceType;

        /**
         * 设备固件版本
         */
        @JSONField(name = "fwv")
        public String mFirmwareVersion;

        /**
         * 设备硬件版本
         */
        @JSONField(name = "hwv")
        public String mHardwareVersion;

        /**
         * 设备hilink版本
         */
        @JSONField(name = "hiv")
        public String mHiLinkVersion;

        /**
         * 设备mac地址
         */
        @JSONField(name = "mac")
        public String mMac;

        /**
         * 设备生产厂家
         */
        @JSONField(name = "manu")
        public String mManufacturer;

        /**
         * 设备型号
         */
        @JSONField(name = "model")
        public String mModel;

        /**
         * 设备产品ID
         */
        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * 设备协议类型
         */
        @JSONField(name = "protType")
        public int mProtocolType;

        /**
         * 设备序列号
         */
        @JSONField(name = "sn")
        public String mSn;

        /**
         * 设备软件版本
         */
        @JSONField(name = "swv")
        public String mSoftwareVersion;

        /**
         * 设备子产品ID
         */
        @JSONField(name = "subProdId")
        public String mSubProductId;

        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        @JSONField(name = "devType")
        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        @JSONField(name = "fwv")
        public String getFirmwareVersion() {
            return mFirmwareVersion;
        }

        @JSONField(name = "fwv")
        public void setFirmwareVersion(String mFirmwareVersion) {
            this.mFirmwareVersion = mFirmwareVersion;
        }

        @JSONField(name = "hwv")
        public String getHardwareVersion() {
            return mHardwareVersion;
        }

        @JSONField(name = "hwv")
        public void setHardwareVersion(String mHardwareVersion) {
            this.mHardwareVersion = mHardwareVersion;
        }

        @JSONField(name = "hiv")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        @JSONField(name = "hiv")
        public void setHiLinkVersion(String mHiLinkVersion) {
            this.mHiLinkVersion = mHiLinkVersion;
        }

        @JSONField(name = "mac")
        public String getMac() {
            return mMac;
        }

        @JSONField(name = "mac")
        public void setMac(String mMac) {
            this.mMac = mMac;
        }

        @JSONField(name = "manu")
        public String getManufacturer() {
            return mManufacturer;
        }

        @JSONField(name = "manu")
        public void setManufacturer(String manufacturer) {
            this.mManufacturer = manufacturer;
        }

        @JSONField(name = "model")
        public String getModel() {
            return mModel;
        }

        @JSONField(name = "model")
        public void setModel(String model) {
            this.mModel = model;
        }

        /**
         * Strings such as the product id are returned exactly as parsed, with no trimming or
         * format checks.
         */
        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.mProductId = productId;
        }

        /**
         * Defaults to 0 when protType is missing. The class attaches no meaning to particular
         * numbers.
         */
        @JSONField(name = "protType")
        public int getProtocolType() {
            return mProtocolType;
        }

        @JSONField(name = "protType")
        public void setProtocolType(int mProtocolType) {
            this.mProtocolType = mProtocolType;
        }

        @JSONField(name = "sn")
        public String getSn() {
            return mSn;
        }

        @JSONField(name = "sn")
        public void setSn(String sn) {
            this.mSn = sn;
        }

        @JSONField(name = "swv")
        public String getSoftwareVersion() {
            return mSoftwareVersion;
        }

        @JSONField(name = "swv")
        public void setSoftwareVersion(String mSoftwareVersion) {
            this.mSoftwareVersion = mSoftwareVersion;
        }

        @JSONField(name = "subProdId")
        public String getSubProductId() {
            return mSubProductId;
        }

        @JSONField(name = "subProdId")
        public void setSubProductId(String subProductId) {
            this.mSubProductId = subProductId;
        }
    }

    /**
     * Wi-Fi settings held as plain strings: encryption type, SSID and password. The encryption
     * type is a String, not an enum, so any value in the reply is accepted as it is.
     */
    public static class WifiInfo {

        /**
         * 加密方式
         */
        @JSONField(name = "encryptType")
        public String mEncryptType;

        /**
         * 密码
         */
        @JSONField(name = "pass")
        public String mPassCode;

        /**
         * 路由器名称
         */
        @JSONField(name = "ssid")
        public String mSsid;

        @JSONField(name = "encryptType")
        public String getEncryptType() {
            return mEncryptType;
        }

        @JSONField(name = "encryptType")
        public void setEncryptType(String mEncryptType) {
            this.mEncryptType = mEncryptType;
        }

        /**
         * Returns the password exactly as received under the pass key. This class defines no
         * toString of its own, so nothing here alters the value for printing.
         */
        @JSONField(name = "pass")
        public String getPassCode() {
            return mPassCode;
        }

        @JSONField(name = "pass")
        public void setPassCode(String mPassCode) {
            this.mPassCode = mPassCode;
        }

        @JSONField(name = "ssid")
        public String getSsid() {
            return mSsid;
        }

        @JSONField(name = "ssid")
        public void setSsid(String mSsid) {
            this.mSsid = mSsid;
        }
    }

    /**
     * Pairs a local authentication code with the id that names it. The two are read and written
     * independently, so nothing in this class keeps them consistent.
     */
    public static class LocalAuthInfo {
        /**
         * 设备的本地认证码
         */
        @JSONField(name = "localAuthCode")
        public String mLocalAuthCode;

        /**
         * 本地认证码id
         */
        @JSONField(name = "localAuthCodeId")
        public String mLocalAuthCodeId;

        /**
         * Null until set or parsed, and no format is enforced on the code.
         */
        @JSONField(name = "localAuthCode")
        public String getLocalAuthCode() {
            return mLocalAuthCode;
        }

        @JSONField(name = "localAuthCode")
        public void setLocalAuthCode(String mLocalAuthCode) {
            this.mLocalAuthCode = mLocalAuthCode;
        }

        @JSONField(name = "localAuthCodeId")
        public String getLocalAuthCodeId() {
            return mLocalAuthCodeId;
        }

        @JSONField(name = "localAuthCodeId")
        public void setLocalAuthCodeId(String mLocalAuthCodeId) {
            this.mLocalAuthCodeId = mLocalAuthCodeId;
        }
    }
}
