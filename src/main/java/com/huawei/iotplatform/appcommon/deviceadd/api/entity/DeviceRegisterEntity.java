/*
 * Carries the data for one device registration as a fastjson-mapped bean: the nested
 * AddDeviceInfo, the country code, three device cloud URLs, the device PIN and the home id. Each
 * field is public and also has a getter and setter annotated with the same JSON key, so direct
 * field access and accessor calls touch the same value. No setter validates or normalizes its
 * input, and null stays null for whoever reads the entity.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

public class DeviceRegisterEntity {
    /**
     * Kept by reference: setAddDeviceInfo stores the caller's object as is, so later changes to
     * that object show up here and in any later serialization.
     */
    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo mAddDeviceInfo;
    @JSONField(name = "countryCode")
    public String mCountryCode;
    /**
     * The primary and standby URLs sit beside the general deviceCloudUrl as three independent
     * strings; nothing here picks between them or checks that any of them is set.
     */
    @JSONField(name = "deviceCloudPrimaryUrl")
    public String mDeviceCloudPrimaryUrl;
    @JSONField(name = "deviceCloudStandbyUrl")
    public String mDeviceCloudStandbyUrl;
    @JSONField(name = "deviceCloudUrl")
    public String mDeviceCloudUrl;
    /**
     * The PIN string is held and serialized under "devicePin" exactly as given, with no format or
     * length check.
     */
    @JSONField(name = "devicePin")
    public String mDevicePin;
    /**
     * Serialized under "homeId"; an empty or null id is stored unchanged.
     */
    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * getAddDeviceInfo
     *
     * @return AddDeviceInfo
     */
    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo getAddDeviceInfo() {
        return mAddDeviceInfo;
    }

    /**
     * getCountryCode
     *
     * @return String
     */
    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    /**
     * getDeviceCloudPrimaryUrl
     *
     * @return String
     */
    @JSONField(name = "deviceCloudPrimaryUrl")
    public String getDeviceCloudPrimaryUrl() {
        return mDeviceCloudPrimaryUrl;
    }

    /**
     * getDeviceCloudStandbyUrl
     *
     * @return String
     */
    @JSONField(name = "deviceCloudStandbyUrl")
    public String getDeviceCloudStandbyUrl() {
        return mDeviceCloudStandbyUrl;
    }

    /**
     * getDeviceCloudUrl
     *
     * @return String
     */
    @JSONField(name = "deviceCloudUrl")
    public String getDeviceCloudUrl() {
        return mDeviceCloudUrl;
    }

    /**
     * getDevicePin
     *
     * @return String
     */
    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return mDevicePin;
    }

    /**
     * getHomeId
     *
     * @return String
     */
    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    /**
     * setAddDeviceInfo
     *
     * @param addDeviceInfo AddDeviceInfo
     */
    @JSONField(name = "addDeviceInfo")
    public void setAddDeviceInfo(AddDeviceInfo addDeviceInfo) {
        // Assigns the reference only, so the entity and the caller share one AddDeviceInfo
        // instance after this call.
        mAddDeviceInfo = addDeviceInfo;
    }

    /**
     * setCountryCode
     *
     * @param countryCode String
     */
    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    /**
     * setDeviceCloudPrimaryUrl
     * @param deviceCloudPrimaryUrl String
     */
    @JSONField(name = "deviceCloudPrimaryUrl")
    public void setDeviceCloudPrimaryUrl(String deviceCloudPrimaryUrl) {
        mDeviceCloudPrimaryUrl = deviceCloudPrimaryUrl;
    }

    /**
     * setDeviceCloudStandbyUrl
     *
     * @param deviceCloudStandbyUrl String
     */
    @JSONField(name = "deviceCloudStandbyUrl")
    public void setDeviceCloudStandbyUrl(String deviceCloudStandbyUrl) {
        mDeviceCloudStandbyUrl = deviceCloudStandbyUrl;
    }

    /**
     * setDeviceCloudUrl
     *
     * @param deviceCloudUrl String
     */
    @JSONField(name = "deviceCloudUrl")
    public void setDeviceCloudUrl(String deviceCloudUrl) {
        mDeviceCloudUrl = deviceCloudUrl;
    }

    /**
     * setDevicePin
     *
     * @param devicePin String
     */
    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        mDevicePin = devicePin;
    }

    /**
     * setHomeId
     *
     * @param homeId String
     */
    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }
}
