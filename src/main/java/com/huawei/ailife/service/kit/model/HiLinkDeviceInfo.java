/*
 * Plain data holder for one device's descriptive fields, read and written through matching getters
 * and setters with no checks or conversions. HiLinkDevice extends it and adds remote operations
 * that use these values. Every field is a String except the room id, which is a long. The fields
 * are public as well, so callers can also read and write them directly, without the accessors.
 */
package com.huawei.ailife.service.kit.model;

public class HiLinkDeviceInfo {
    public String mDeviceIconUrl;
    /**
     * HiLinkDevice sends this id to the service for attach, detach, attach info, profile reads and
     * commands; if it is null, those calls carry a null id in their list or argument.
     */
    public String mDeviceId;
    public String mDeviceName;
    public String mDeviceSpreadingName;
    public String mDeviceType;
    public String mHomeId;
    public String mManufacturerId;
    public String mMetaVersion;
    /**
     * HiLinkDevice.getMetaData sends the product id, not the device id, to the service.
     */
    public String mProductId;
    public String mQuickMenuText;
    public String mRole;
    /**
     * A primitive long, so an unset room id reads as 0 rather than null, unlike every other field
     * here.
     */
    public long mRoomId;
    public String mRoomName;
    public String mSn;
    public String mStatus;

    public String getDeviceIconUrl() {
        return this.mDeviceIconUrl;
    }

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

    public void setDeviceIconUrl(String deviceIconUrl) {
        this.mDeviceIconUrl = deviceIconUrl;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setDeviceSpreadingName(String deviceSpreadingName) {
        this.mDeviceSpreadingName = deviceSpreadingName;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.mManufacturerId = manufacturerId;
    }

    public void setMetaVersion(String metaVersion) {
        this.mMetaVersion = metaVersion;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public void setQuickMenuText(String quickMenuText) {
        this.mQuickMenuText = quickMenuText;
    }

    public void setRole(String role) {
        this.mRole = role;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public void setSn(String sn) {
        this.mSn = sn;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }
}
