/*
 * Data holder for a device bind request, read and written as JSON by fastjson through its
 * annotated fields and accessors. It carries the home, country and Wi-Fi credentials, the device
 * cloud URLs, a PIN, the device info and flags that choose how much of the adding flow to run. The
 * four CONFIG_TYPE constants, 0 to 3, name the values meant for configType.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

public class DeviceBindEntity {

    /**
     * 配置类型-通用
     */
    public static final int CONFIG_TYPE_COMMON = 0;

    /**
     * 配置类型-仅网络配置
     */
    public static final int CONFIG_TYPE_ONLY_NET_CONFIG = 1;

    /**
     * 配置类型-仅注册
     */
    public static final int CONFIG_TYPE_ONLY_REGISTER = 2;

    /**
     * 配置类型-代理注册
     */
    public static final int CONFIG_TYPE_PROXY_REGISTER = 3;

    /**
     * A single cloud URL, kept separately from the primary and standby URLs below; nothing here
     * chooses between them.
     */
    @JSONField(name = "deviceCloudUrl")
    public String mDeviceCloudUrl;

    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * Holds the AddDeviceInfo object by reference, as given to the setter.
     */
    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo mAddDeviceInfo;

    @JSONField(name = "countryCode")
    public String mCountryCode;

    /**
     * Starts as true, so a new entity or JSON without isNeedBond asks for bonding unless it is
     * cleared.
     */
    @JSONField(name = "isNeedBond")
    public boolean mIsNeedBond = true;

    /**
     * Starts at 0, which equals CONFIG_TYPE_COMMON, so an unset value means the common flow. The
     * setter accepts any int, even one outside 0 to 3.
     */
    @JSONField(name = "configType")
    public int mConfigType;

    /**
     * Separate from configType: setting configType to CONFIG_TYPE_ONLY_NET_CONFIG (1) does not
     * change this flag, and the reverse is also true.
     */
    @JSONField(name = "isOnlyNetworkConfig")
    public boolean mIsOnlyNetworkConfig;

    /**
     * The ssid and password form the Wi-Fi credentials, stored as given and written to JSON under
     * these keys.
     */
    @JSONField(name = "ssid")
    public String mSsid;

    @JSONField(name = "password")
    public String mPassword;

    /**
     * The primary and standby cloud URLs are two separate values; no fallback between them happens
     * in this class.
     */
    @JSONField(name = "deviceCloudPrimaryUrl")
    public String mDeviceCloudPrimaryUrl;

    @JSONField(name = "deviceCloudStandbyUrl")
    public String mDeviceCloudStandbyUrl;

    @JSONField(name = "devicePin")
    public String mDevicePin;

    @JSONField(name = "deviceCloudUrl")
    public String getDeviceCloudUrl() {
        return mDeviceCloudUrl;
    }

    @JSONField(name = "deviceCloudUrl")
    public void setDeviceCloudUrl(String deviceCloudUrl) {
        this.mDeviceCloudUrl = deviceCloudUrl;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo getAddDeviceInfo() {
        return mAddDeviceInfo;
    }

    @JSONField(name = "addDeviceInfo")
    public void setAddDeviceInfo(AddDeviceInfo deviceInfo) {
        this.mAddDeviceInfo = deviceInfo;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @JSONField(name = "isNeedBond")
    public boolean isNeedBond() {
        return mIsNeedBond;
    }

    @JSONField(name = "isNeedBond")
    public void setIsNeedBond(boolean isNeedBond) {
        // The setter is named setIsNeedBond, but the annotation keeps the JSON key isNeedBond, the
        // same as the getter's.
        this.mIsNeedBond = isNeedBond;
    }

    @JSONField(name = "configType")
    public int getConfigType() {
        return mConfigType;
    }

    @JSONField(name = "configType")
    public void setConfigType(int configType) {
        // The value is not checked against the CONFIG_TYPE constants.
        this.mConfigType = configType;
    }

    @JSONField(name = "isOnlyNetworkConfig")
    public boolean isOnlyNetworkConfig() {
        return mIsOnlyNetworkConfig;
    }

    @JSONField(name = "isOnlyNetworkConfig")
    public void setIsOnlyNetworkConfig(boolean onlyNetworkConfig) {
        this.mIsOnlyNetworkConfig = onlyNetworkConfig;
    }

    @JSONField(name = "ssid")
    public String getSsid() {
        return mSsid;
    }

    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    @JSONField(name = "password")
    public String getPassword() {
        return mPassword;
    }

    @JSONField(name = "password")
    public void setPassword(String password) {
        this.mPassword = password;
    }

    @JSONField(name = "deviceCloudPrimaryUrl")
    public String getDeviceCloudPrimaryUrl() {
        return mDeviceCloudPrimaryUrl;
    }

    @JSONField(name = "deviceCloudPrimaryUrl")
    public void setDeviceCloudPrimaryUrl(String deviceCloudPrimaryUrl) {
        this.mDeviceCloudPrimaryUrl = deviceCloudPrimaryUrl;
    }

    @JSONField(name = "deviceCloudStandbyUrl")
    public String getDeviceCloudStandbyUrl() {
        return mDeviceCloudStandbyUrl;
    }

    @JSONField(name = "deviceCloudStandbyUrl")
    public void setDeviceCloudStandbyUrl(String deviceCloudStandbyUrl) {
        this.mDeviceCloudStandbyUrl = deviceCloudStandbyUrl;
    }

    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return mDevicePin;
    }

    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        this.mDevicePin = devicePin;
    }
}
