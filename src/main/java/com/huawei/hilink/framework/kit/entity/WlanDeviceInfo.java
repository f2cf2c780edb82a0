/*
 * Holds descriptive values for one WLAN device as public fields with matching accessors. It has no
 * JSON annotations and is not Serializable, so any mapping goes by the accessor names.
 */
package com.huawei.hilink.framework.kit.entity;

public class WlanDeviceInfo {
    /**
     * Every string field starts as null, and the setters pass values through unchanged, so callers
     * must handle null on every read.
     */
    public String mDeviceId = null;
    public String mDeviceName = null;
    /**
     * Exposed through getStatus and setStatus rather than an is-prefixed pair, so bean tools see a
     * property named status. Defaults to false.
     */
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

    public boolean getStatus() {
        return this.mIsStatus;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceIp(String deviceIp) {
        this.mDeviceIp = deviceIp;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setFriendlyName(String friendlyName) {
        this.mFriendlyName = friendlyName;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.mSoftwareVersion = softwareVersion;
    }

    public void setStatus(boolean status) {
        this.mIsStatus = status;
    }
}
