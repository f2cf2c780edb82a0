package com.huawei.smarthome.ble.jsentity;

/**
 * js ble devices info
 *
 */
public class JsBleDevicesInfo {
    /**
     * Result code sent alongside the device list.
     */
    public int mRetCode;

    /**
     * Device list held as a preformatted string.
     */
    public String mDevices;

    /**
     * 获取设备列表
     *
     * @return 设备列表
     */
    public String getDevices() {
        return mDevices;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getRetCode() {
        return mRetCode;
    }

    /**
     * 设置设备列表
     *
     * @param devices 设备列表
     */
    public void setDevices(String devices) {
        this.mDevices = devices;
    }

    /**
     * 设置错误码
     *
     * @param result 错误码
     */
    public void setRetCode(int result) {
        this.mRetCode = result;
    }
}
