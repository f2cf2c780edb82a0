package com.huawei.hilink.framework.kit.entity;

/**
 * Plain holder with no JSON annotations. Every String field starts null and mIsStatus starts
 * false, so getters return null until set.
 */
public class WlanDeviceInfo {
    public String mDeviceId = null;
    public String mDeviceName = null;
    public boolean mIsStatus = false;
    public String mFriendlyName = null;
    public String mSoftwareVersion = null;
    public String mHardwareVersion = null;
    public String mDeviceIp = null;

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceIp() {
        return this.mDeviceIp;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public String getFriendlyName() {
        return this.mFriendlyName;
    }

    public String getHardwareVersion() {
        return this.mHardwareVersion;
    }

    public String getSoftwareVersion() {
        return this.mSoftwareVersion;
    }

    /**
     * The getter is named getStatus, not isStatus, so bean-style tools see a property called
     * "status".
     */
    public boolean getStatus() {
        return this.mIsStatus;
    }

    public void setDeviceId(String str) {
        this.mDeviceId = str;
    }

    public void setDeviceIp(String str) {
        this.mDeviceIp = str;
    }

    public void setDeviceName(String str) {
        this.mDeviceName = str;
    }

    public void setFriendlyName(String str) {
        this.mFriendlyName = str;
    }

    public void setHardwareVersion(String str) {
        this.mHardwareVersion = str;
    }

    public void setSoftwareVersion(String str) {
        this.mSoftwareVersion = str;
    }

    public void setStatus(boolean bool) {
        this.mIsStatus = bool;
    }
}
