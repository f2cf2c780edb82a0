/*
 * Holds the inputs for registering a device as a fastjson bean: an AddDeviceInfo, a country code,
 * a device pin, a home id and three cloud URL strings. Its seven fields use the same keys as the
 * matching fields of DeviceBindEntity but leave out the config type, ssid, password and bond
 * fields. All fields start as null, and the setters store values without checks.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceRegisterEntity {
    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo mAddDeviceInfo;
    @JSONField(name = "countryCode")
    public String mCountryCode;
    /**
     * The primary, standby and plain cloud URLs are three independent strings, and nothing here
     * picks one over another or falls back when one of them is null.
     */
    @JSONField(name = "deviceCloudPrimaryUrl")
    public String mDeviceCloudPrimaryUrl;
    @JSONField(name = "deviceCloudStandbyUrl")
    public String mDeviceCloudStandbyUrl;
    @JSONField(name = "deviceCloudUrl")
    public String mDeviceCloudUrl;
    /**
     * devicePin is a plain String with no length or format check.
     */
    @JSONField(name = "devicePin")
    public String mDevicePin;
    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo getAddDeviceInfo() {
        return this.mAddDeviceInfo;
    }

    /**
     * Stores the reference it is given, so later changes the caller makes to that AddDeviceInfo
     * object are seen through this entity.
     */
    @JSONField(name = "addDeviceInfo")
    public void setAddDeviceInfo(AddDeviceInfo addDeviceInfo) {
        this.mAddDeviceInfo = addDeviceInfo;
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
}
