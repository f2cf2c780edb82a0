/*
 * Holds one home center's state: name, int status, SSID, BSSID and device id, plus a position and
 * a switch status. The constructor fills the first five values. Every field also has a getter and
 * a setter, so callers can change any value later.
 */
package com.huawei.smarthome.homeservice.model;

public class HomeCenterInfo {
    public String mBssid;
    public String mDeviceId;
    public String mDeviceName;
    public String mDevicePosition;
    public String mSsid;
    public int mStatus;
    public int mSwitchStatus;

    /**
     * Sets five of the seven fields. mDevicePosition stays null and mSwitchStatus stays 0 until
     * their setters run. The parameter order (name, status, ssid, bssid, deviceId) differs from
     * the field order, so three string arguments can be swapped without a compile error.
     */
    public HomeCenterInfo(String deviceName, int status, String ssid, String bssid, String deviceId) {
        this.mDeviceName = deviceName;
        this.mStatus = status;
        this.mSsid = ssid;
        this.mBssid = bssid;
        this.mDeviceId = deviceId;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getBssid() {
        return this.mBssid;
    }

    public void setBssid(String bssid) {
        this.mBssid = bssid;
    }

    public String getSsid() {
        return this.mSsid;
    }

    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public int getStatus() {
        return this.mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getDevicePosition() {
        return this.mDevicePosition;
    }

    public void setDevicePosition(String devicePosition) {
        this.mDevicePosition = devicePosition;
    }

    public int getSwitchStatus() {
        return this.mSwitchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.mSwitchStatus = switchStatus;
    }
}
