/*
 * Plain holder for a random task's device id, device name and date, each kept as a public string
 * field with a matching getter and setter and no JSON key annotations.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

/**
 * 随机任务
 *
 */
public class RandomTaskEntity {
    public String mDeviceId;
    /**
     * Kept as an unparsed string; no date format is checked or enforced here.
     */
    public String mDate;
    public String mDeviceName;

    public String getDate() {
        return mDate;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }
}
