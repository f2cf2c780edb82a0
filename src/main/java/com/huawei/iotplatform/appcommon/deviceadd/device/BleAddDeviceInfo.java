/*
 * Holds one scanned BLE device for the add-device flow as a mutable bean on top of AddDeviceInfo,
 * with fields reachable both directly and through accessors that fastjson maps to the keys in
 * @JSONField. The accessors for advertisData, advertisServiceUuids and scanRecord copy arrays on
 * the way in and out, and their getters return an empty array in place of null. customData and
 * serviceData are handed over as the same references. equals and hashCode defer to AddDeviceInfo,
 * and toString prints only localName.
 */
package com.huawei.iotplatform.appcommon.deviceadd.device;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

/**
 * the extend class for AddDeviceInfo
 */
public class BleAddDeviceInfo extends AddDeviceInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -6977434421058889527L;

    public String deviceName;

    public int signalStrength;

    /**
     * Unlike advertisData, its setter and getter pass the array reference through, so a caller
     * that changes the array after setCustomData also changes this object.
     */
    @JSONField(name = "customData")
    public byte[] customData;

    @JSONField(name = "serviceData")
    public Map<String, byte[]> serviceData;

    /**
     * The JSON key starts with a capital letter and differs from the field name, so incoming JSON
     * must use "AdvertisServiceUUIDs" exactly for the value to land here.
     */
    @JSONField(name = "AdvertisServiceUUIDs")
    public String[] advertisServiceUuids;

    @JSONField(name = "advertisData")
    public byte[] advertisData;

    @JSONField(name = "localName")
    public String localName;

    @JSONField(name = "deviceVersion")
    public int deviceVersion;

    @JSONField(name = "spekeFlag")
    public String spekeFlag;

    public String address;

    /**
     * The name in the advertisement, how the device was matched to a product (3: by the uniform
     * name rule) and the raw scan record.
     */
    public String bleName;

    public int matchType;

    public byte[] scanRecord;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @JSONField(name = "serviceData")
    public Map<String, byte[]> getServiceData() {
        return serviceData;
    }

    @JSONField(name = "serviceData")
    public void setServiceData(Map<String, byte[]> serviceData) {
        this.serviceData = serviceData;
    }

    @JSONField(name = "advertisData")
    public byte[] getAdvertisData() {
        // A stored null and a stored empty array look the same to callers of this getter: both
        // come back as a zero-length array.
        return (advertisData != null) ? advertisData.clone() : new byte[0];
    }

    @JSONField(name = "advertisData")
    public void setAdvertisData(byte[] advertisData) {
        // Cloning keeps later edits to the caller's array from reaching this object; null is
        // stored as null and only becomes an empty array when read through the getter.
        if (advertisData != null) {
            this.advertisData = advertisData.clone();
        } else {
            this.advertisData = null;
        }
    }

    @JSONField(name = "AdvertisServiceUUIDs")
    public String[] getAdvertisServiceUuids() {
        // Same rule as getAdvertisData: a copy when set, an empty String array when the field is
        // null.
        return (advertisServiceUuids != null) ? advertisServiceUuids.clone() : new String[0];
    }

    @JSONField(name = "AdvertisServiceUUIDs")
    public void setAdvertisServiceUuids(String[] advertisServiceUuids) {
        if (advertisServiceUuids != null) {
            this.advertisServiceUuids = advertisServiceUuids.clone();
        } else {
            this.advertisServiceUuids = null;
        }
    }

    @JSONField(name = "deviceVersion")
    public int getDeviceVersion() {
        return deviceVersion;
    }

    @JSONField(name = "deviceVersion")
    public void setDeviceVersion(int deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    @JSONField(name = "spekeFlag")
    public String getSpekeFlag() {
        return spekeFlag;
    }

    @JSONField(name = "spekeFlag")
    public void setSpekeFlag(String spekeFlag) {
        this.spekeFlag = spekeFlag;
    }

    @JSONField(name = "customData")
    public byte[] getCustomData() {
        return customData;
    }

    @JSONField(name = "customData")
    public void setCustomData(byte[] customData) {
        this.customData = customData;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    @JSONField(name = "localName")
    public String getLocalName() {
        return localName;
    }

    @JSONField(name = "localName")
    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public byte[] getScanRecord() {
        // Same copy rule as advertisData.
        return (scanRecord != null) ? scanRecord.clone() : new byte[0];
    }

    public void setScanRecord(byte[] scanRecord) {
        // A null argument is kept as null here, while getScanRecord turns it into a zero-length
        // array.
        this.scanRecord = scanRecord != null ? scanRecord.clone() : null;
    }

    @Override
    public boolean equals(Object obj) {
        // Only AddDeviceInfo.equals is consulted; this method compares none of the fields declared
        // in this class.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Equality is left to AddDeviceInfo, so the hash code is too.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The prefix printed is "AddBleDeviceInfo", not the class name, and only localName is
        // included, so address, scan bytes and the other fields do not appear in the string.
        return "AddBleDeviceInfo{" + "localName='" + localName + '\'' + '}';
    }
}
