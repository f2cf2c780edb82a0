/*
 * Plain bean that groups a device list with a wifi string and a support flag. setDevices stores
 * the given list reference as it is, and getDevices returns that same reference, so changes made
 * through either side are shared.
 */
package com.huawei.smarthome.content.speaker.stereo.util;

import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;

import java.util.ArrayList;

/**
 * 设备排序bean
 */
public class SortDevice {
    public String mWifi;

    public boolean mIsSupport;

    public ArrayList<DeviceInfoEntity> mDevices;

    public ArrayList<DeviceInfoEntity> getDevices() {
        return mDevices;
    }

    public String getWifi() {
        return mWifi;
    }

    public boolean isSupport() {
        return mIsSupport;
    }

    public void setDevices(ArrayList<DeviceInfoEntity> devices) {
        this.mDevices = devices;
    }

    public void setIsSupport(boolean isSupport) {
        this.mIsSupport = isSupport;
    }

    public void setWifi(String wifi) {
        this.mWifi = wifi;
    }
}
