package com.huawei.smarthome.adapter;

import java.io.Serializable;

/**
 * Serializable printer/device description with string-only fields. It declares no
 * serialVersionUID, so the default computed one applies.
 */
public class PrinterInfoEntity implements Serializable {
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

    public void setDeviceId(String str) {
        this.mDeviceId = str;
    }

    public void setDeviceName(String str) {
        this.mDeviceName = str;
    }

    public void setHomeId(String str) {
        this.mHomeId = str;
    }

    public void setProductId(String str) {
        this.mProductId = str;
    }

    public void setRoomName(String str) {
        this.mRoomName = str;
    }

    public void setStatus(String str) {
        this.mStatus = str;
    }

    public void setSubProductId(String str) {
        this.mSubProductId = str;
    }

    public void setUserId(String str) {
        this.mUserId = str;
    }
}
