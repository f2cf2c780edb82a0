/*
 * Gathers a device's ID, name, product ID, type, help text and separate offline and online URLs as
 * plain strings. No value is checked or derived from another: the URLs are not built from the
 * product ID. Fields are public and start as null, so any getter whose setter was never called
 * returns null.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

/**
 * DeviceOfflineEntity
 *
 */
public class DeviceOfflineEntity {
    public String mDeviceId;
    public String mDeviceName;

    public String mProductId;

    public String mDeviceHelp;

    /**
     * Kept apart from the online URL; the class never fills one from the other.
     */
    public String mDeviceOfflineUrl;

    public String mDeviceOnlineUrl;

    public String mDeviceType;

    public String getDeviceHelp() {
        return mDeviceHelp;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getDeviceOfflineUrl() {
        return mDeviceOfflineUrl;
    }

    public String getDeviceOnlineUrl() {
        return mDeviceOnlineUrl;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setDeviceHelp(String deviceHelp) {
        mDeviceHelp = deviceHelp;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setDeviceOfflineUrl(String deviceOfflineUrl) {
        mDeviceOfflineUrl = deviceOfflineUrl;
    }

    public void setDeviceOnlineUrl(String deviceOnlineUrl) {
        mDeviceOnlineUrl = deviceOnlineUrl;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }
}
