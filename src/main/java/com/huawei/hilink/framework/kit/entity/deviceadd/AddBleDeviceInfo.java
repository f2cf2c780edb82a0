/*
 * Extends AddDeviceInfo with the values used to add a device found over BLE, mapped to JSON by
 * fastjson through JSONField names. Both advertisement arrays are copied on every set and get.
 * customData and serviceData are kept by reference. equals comes from the parent, and hashCode is
 * built here from inherited and local fields.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class AddBleDeviceInfo extends AddDeviceInfo {
    public static final int DEFAULT_HASH_CODE = 31;
    public static final long serialVersionUID = -6977434421058889527L;
    public String mAccessoryUuid;
    @JSONField(name = "advertisData")
    public byte[] mAdvertiseDatas;
    @JSONField(name = "AdvertisServiceUUIDs", serialize = false)
    public String[] mAdvertiseServiceUuids;
    public int mBleType;
    @JSONField(name = "customData")
    public byte[] mCustomData;
    @JSONField(name = "deviceVersion")
    public int mDeviceVersion;
    public String mInterconnectDiscoverType;
    @JSONField(name = "localName")
    public String mLocalName;
    @JSONField(name = "serviceData")
    public Map<String, byte[]> mServiceData;
    @JSONField(name = "spekeFlag")
    public String mSpekeFlag;

    /**
     * Delegates entirely to AddDeviceInfo, while hashCode below is computed here from deviceId,
     * rssi and localName.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getAccessoryUuid() {
        return this.mAccessoryUuid;
    }

    /**
     * Never returns null: a missing array gives a new empty array, and a present one is returned
     * as a clone, so writes to the result leave this object unchanged.
     */
    @JSONField(name = "advertisData")
    public byte[] getAdvertiseDatas() {
        byte[] advertiseDatas = this.mAdvertiseDatas;
        if (advertiseDatas != null) {
            return advertiseDatas.clone();
        }
        return new byte[0];
    }

    /**
     * Follows the same rule as getAdvertiseDatas: it returns a clone, or an empty array when
     * unset.
     */
    @JSONField(name = "AdvertisServiceUUIDs")
    public String[] getAdvertiseServiceUuids() {
        String[] advertiseServiceUuids = this.mAdvertiseServiceUuids;
        if (advertiseServiceUuids != null) {
            return advertiseServiceUuids.clone();
        }
        return new String[0];
    }

    public int getBleType() {
        return this.mBleType;
    }

    /**
     * Returns the stored array itself, so changes by the caller show up in this object.
     * setCustomData likewise keeps the caller's array.
     */
    @JSONField(name = "customData")
    public byte[] getCustomData() {
        return this.mCustomData;
    }

    @JSONField(name = "deviceVersion")
    public int getDeviceVersion() {
        return this.mDeviceVersion;
    }

    public String getInterconnectDiscoverType() {
        return this.mInterconnectDiscoverType;
    }

    @JSONField(name = "localName")
    public String getLocalName() {
        return this.mLocalName;
    }

    @JSONField(name = "serviceData")
    public Map<String, byte[]> getServiceData() {
        return this.mServiceData;
    }

    @JSONField(name = "spekeFlag")
    public String getSpekeFlag() {
        return this.mSpekeFlag;
    }

    /**
     * Combines the deviceId hash, rssi and the localName hash twice with multiplier 31, using 0
     * for a null string: h = ((id*31 + rssi)*31 + name)*31 + name. Example with both strings null
     * and rssi -50: -50*31 = -1550, then -1550*31 = -48050.
     */
    @Override
    public int hashCode() {
        return ((((((getDeviceId() != null ? getDeviceId().hashCode() : 0) * 31) + getRssi()) * 31) + (getLocalName() != null ? getLocalName().hashCode() : 0)) * 31) + (getLocalName() != null ? getLocalName().hashCode() : 0);
    }

    public void setAccessoryUuid(String accessoryUuid) {
        this.mAccessoryUuid = accessoryUuid;
    }

    /**
     * A null argument clears the field, and the getter then returns an empty array. Any other
     * array is cloned, so later edits by the caller do not reach this object.
     */
    @JSONField(name = "advertisData")
    public void setAdvertiseDatas(byte[] advertiseDatas) {
        if (advertiseDatas != null) {
            this.mAdvertiseDatas = advertiseDatas.clone();
        } else {
            this.mAdvertiseDatas = null;
        }
    }

    @JSONField(name = "AdvertisServiceUUIDs")
    public void setAdvertiseServiceUuids(String[] advertiseServiceUuids) {
        if (advertiseServiceUuids != null) {
            this.mAdvertiseServiceUuids = advertiseServiceUuids.clone();
        } else {
            this.mAdvertiseServiceUuids = null;
        }
    }

    public void setBleType(int bleType) {
        this.mBleType = bleType;
    }

    @JSONField(name = "customData")
    public void setCustomData(byte[] customData) {
        this.mCustomData = customData;
    }

    @JSONField(name = "deviceVersion")
    public void setDeviceVersion(int deviceVersion) {
        this.mDeviceVersion = deviceVersion;
    }

    public void setInterconnectDiscoverType(String interconnectDiscoverType) {
        this.mInterconnectDiscoverType = interconnectDiscoverType;
    }

    @JSONField(name = "localName")
    public void setLocalName(String localName) {
        this.mLocalName = localName;
    }

    @JSONField(name = "serviceData")
    public void setServiceData(Map<String, byte[]> serviceData) {
        this.mServiceData = serviceData;
    }

    @JSONField(name = "spekeFlag")
    public void setSpekeFlag(String spekeFlag) {
        this.mSpekeFlag = spekeFlag;
    }

    /**
     * Shows only localName and leaves out every other field.
     */
    @Override
    public String toString() {
        return "AddBleDeviceInfo{localName='" + this.mLocalName + '\'' + '}';
    }
}
