package com.huawei.ailife.service.kit.model;

/**
 * Plain device data holder; every field is null, or 0 for the room id, until it is set.
 */
public class HiLinkDeviceInfo {
    public String mDeviceIconUrl;
    public String mDeviceId;
    public String mDeviceName;
    public String mDeviceSpreadingName;
    public String mDeviceType;
    public String mHomeId;
    public String mManufacturerId;
    public String mMetaVersion;
    public String mProductId;
    public String mQuickMenuText;
    public String mRole;
    /**
     * The room id is a primitive long, so a missing value reads as 0 and cannot be told apart from
     * a real room id of 0.
     */
    public long mRoomId;
    public String mRoomName;
    public String mSn;
    public String mStatus;

    public String getDeviceIconUrl() {
        return this.mDeviceIconUrl;
    }

    /**
     * This id is the key that HiLinkDevice sends in every attach, detach, profile and command
     * call.
     */
    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public String getDeviceSpreadingName() {
        return this.mDeviceSpreadingName;
    }

    public String getDeviceType() {
        return this.mDeviceType;
    }

    public String getHomeId() {
        return this.mHomeId;
    }

    public String getManufacturerId() {
        return this.mManufacturerId;
    }

    public String getMetaVersion() {
        return this.mMetaVersion;
    }

    /**
     * The product id is what getMetaData sends, rather than the device id.
     */
    public String getProductId() {
        return this.mProductId;
    }

    public String getQuickMenuText() {
        return this.mQuickMenuText;
    }

    public String getRole() {
        return this.mRole;
    }

    public long getRoomId() {
        return this.mRoomId;
    }

    public String getRoomName() {
        return this.mRoomName;
    }

    public String getSn() {
        return this.mSn;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setDeviceIconUrl(String str) {
        this.mDeviceIconUrl = str;
    }

    public void setDeviceId(String str) {
        this.mDeviceId = str;
    }

    public void setDeviceName(String str) {
        this.mDeviceName = str;
    }

    public void setDeviceSpreadingName(String str) {
        this.mDeviceSpreadingName = str;
    }

    public void setDeviceType(String str) {
        this.mDeviceType = str;
    }

    public void setHomeId(String str) {
        this.mHomeId = str;
    }

    public void setManufacturerId(String str) {
        this.mManufacturerId = str;
    }

    public void setMetaVersion(String str) {
        this.mMetaVersion = str;
    }

    public void setProductId(String str) {
        this.mProductId = str;
    }

    public void setQuickMenuText(String str) {
        this.mQuickMenuText = str;
    }

    public void setRole(String str) {
        this.mRole = str;
    }

    public void setRoomId(long j) {
        this.mRoomId = j;
    }

    public void setRoomName(String str) {
        this.mRoomName = str;
    }

    public void setSn(String str) {
        this.mSn = str;
    }

    public void setStatus(String str) {
        this.mStatus = str;
    }
}
