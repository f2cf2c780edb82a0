/*
 * Plain mutable holder for a device's ID, PIN and product ID; the fields are public, so callers
 * can bypass the getters and setters, and getProId and setProId read and write mProductId.
 */
package com.huawei.iotplatform.appcommon.deviceadd.openapi.bean;

public class DeviceAddBean {
    public String mDeviceId;
    public String mDevicePin;
    public String mProductId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDevicePin() {
        return mDevicePin;
    }

    public String getProId() {
        return mProductId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setDevicePin(String mDevicePin) {
        this.mDevicePin = mDevicePin;
    }

    public void setProId(String mProductId) {
        this.mProductId = mProductId;
    }
}
