/*
 * Gathers the values for binding a device and maps them through fastjson by their annotation
 * names: a config type, ssid and password strings, a device pin, home id and country code, three
 * cloud URL strings and an AddDeviceInfo object. mIsNeedBond starts true, while every other
 * boolean, int and reference starts at its Java default. The fields this class shares with
 * DeviceRegisterEntity use the same JSON keys, so the same JSON text fills matching values in
 * either class.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceBindEntity {
    /**
     * The four config type constants are consecutive ints from 0 to 3. mConfigType is a plain int
     * and nothing checks that it holds one of them, so any other value that is set or parsed is
     * kept as it is. Because an unset int is 0, an entity whose JSON lacks configType reads as
     * CONFIG_TYPE_COMMON.
     */
    public static final int CONFIG_TYPE_COMMON = 0;
    public static final int CONFIG_TYPE_ONLY_NET_CONFIG = 1;
    public static final int CONFIG_TYPE_ONLY_REGISTER = 2;
    public static final int CONFIG_TYPE_PROXY_REGISTER = 3;
    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo mAddDeviceInfo;
    @JSONField(name = "configType")
    public int mConfigType;
    @JSONField(name = "countryCode")
    public String mCountryCode;
    @JSONField(name = "deviceCloudPrimaryUrl")
    public String mDeviceCloudPrimaryUrl;
    @JSONField(name = "deviceCloudStandbyUrl")
    public String mDeviceCloudStandbyUrl;
    @JSONField(name = "deviceCloudUrl")
    public String mDeviceCloudUrl;
    @JSONField(name = "devicePin")
    public String mDevicePin;
    @JSONField(name = "homeId")
    public String mHomeId;
    /**
     * mIsNeedBond starts true, so it stays true when isNeedBond is absent from the JSON, and only
     * an explicit false turns it off.
     */
    @JSONField(name = "isNeedBond")
    public boolean mIsNeedBond = true;
    /**
     * mIsOnlyNetworkConfig is separate from mConfigType. Setting CONFIG_TYPE_ONLY_NET_CONFIG does
     * not set this flag, and setting the flag does not change mConfigType, so the two can
     * disagree.
     */
    @JSONField(name = "isOnlyNetworkConfig")
    public boolean mIsOnlyNetworkConfig;
    @JSONField(name = "password")
    public String mPassword;
    @JSONField(name = "ssid")
    public String mSsid;

    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo getAddDeviceInfo() {
        return this.mAddDeviceInfo;
    }

    @JSONField(name = "addDeviceInfo")
    public void setAddDeviceInfo(AddDeviceInfo addDeviceInfo) {
        this.mAddDeviceInfo = addDeviceInfo;
    }

    @JSONField(name = "configType")
    public int getConfigType() {
        return this.mConfigType;
    }

    @JSONField(name = "configType")
    public void setConfigType(int configType) {
        this.mConfigType = configType;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return this.mCountryCode;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @JSONField(name = "deviceCloudPrimaryUrl")
    public String getDeviceCloudPrimaryUrl() {
        return this.mDeviceCloudPrimaryUrl;
    }

    @JSONField(name = "deviceCloudPrimaryUrl")
    public void setDeviceCloudPrimaryUrl(String deviceCloudPrimaryUrl) {
        this.mDeviceCloudPrimaryUrl = deviceCloudPrimaryUrl;
    }

    @JSONField(name = "deviceCloudStandbyUrl")
    public String getDeviceCloudStandbyUrl() {
        return this.mDeviceCloudStandbyUrl;
    }

    @JSONField(name = "deviceCloudStandbyUrl")
    public void setDeviceCloudStandbyUrl(String deviceCloudStandbyUrl) {
        this.mDeviceCloudStandbyUrl = deviceCloudStandbyUrl;
    }

    @JSONField(name = "deviceCloudUrl")
    public String getDeviceCloudUrl() {
        return this.mDeviceCloudUrl;
    }

    @JSONField(name = "deviceCloudUrl")
    public void setDeviceCloudUrl(String deviceCloudUrl) {
        this.mDeviceCloudUrl = deviceCloudUrl;
    }

    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return this.mDevicePin;
    }

    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        this.mDevicePin = devicePin;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return this.mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "isNeedBond")
    public boolean isNeedBond() {
        return this.mIsNeedBond;
    }

    @JSONField(name = "isNeedBond")
    public void setIsNeedBond(boolean needBond) {
        this.mIsNeedBond = needBond;
    }

    @JSONField(name = "isOnlyNetworkConfig")
    public boolean isOnlyNetworkConfig() {
        return this.mIsOnlyNetworkConfig;
    }

    /**
     * setIsOnlyNetworkConfig likewise keeps the key isOnlyNetworkConfig rather than the
     * onlyNetworkConfig that the getter name alone would give.
     */
    @JSONField(name = "isOnlyNetworkConfig")
    public void setIsOnlyNetworkConfig(boolean onlyNetworkConfig) {
        this.mIsOnlyNetworkConfig = onlyNetworkConfig;
    }

    @JSONField(name = "password")
    public String getPassword() {
        return this.mPassword;
    }

    @JSONField(name = "password")
    public void setPassword(String password) {
        this.mPassword = password;
    }

    @JSONField(name = "ssid")
    public String getSsid() {
        return this.mSsid;
    }

    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }
}
