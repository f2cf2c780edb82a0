/*
 * Serializable holder for one device's identity and location: device, product and sub-product ids,
 * home and room, user, display name and a status string. Each field is a plain String with a
 * getter and setter and no checks. No serialVersionUID is declared, so Java derives one from the
 * class shape, and adding or removing a field makes earlier serialized copies unreadable.
 */
package com.huawei.smarthome.adapter;

import java.io.Serializable;

public class PrinterInfoEntity implements Serializable {
    /**
     * Every field starts null and is returned as stored; the setters accept null and empty values
     * alike.
     */
    public String mDeviceId;
    public String mDeviceName;
    public String mHomeId;
    public String mProductId;
    public String mRoomName;
    public String mStatus;
    public String mSubProductId;
    public String mUserId;

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public String getHomeId() {
        return this.mHomeId;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public String getRoomName() {
        return this.mRoomName;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public String getSubProductId() {
        return this.mSubProductId;
    }

    public String getUserId() {
        return this.mUserId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setSubProductId(String subProductId) {
        this.mSubProductId = subProductId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }
}
