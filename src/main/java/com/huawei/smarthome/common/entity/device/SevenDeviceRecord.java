/*
 * Holds one entry of a device's seven-day record list: the raw timestamp, a display string for the
 * time, the record text, the device id, name and model id, and a flag for whether the row shows a
 * title. Each setter returns this so an entry can be built in one chained call.
 */
package com.huawei.smarthome.common.entity.device;

/**
 * 7天设备记录
 *
 */
public class SevenDeviceRecord {
    public boolean mIsShowTitle; // 是否显示标题
    /**
     * mTime and mRecordTime are independent: setting one does not update the other, so the caller
     * must keep the formatted string in step with the raw time.
     */
    public long mTime; // 记录时间
    public String mRecordText; // 记录文字
    public String mDeviceId; // 设备Id
    public String mProductId; // 设备modelId
    public String mRecordTime; // 记录时间格式化用于显示
    public String mDeviceName; // 设备名称

    public long getTime() {
        return mTime;
    }

    public SevenDeviceRecord setTime(long time) {
        mTime = time;
        return this;
    }

    public String getRecordText() {
        return mRecordText;
    }

    public SevenDeviceRecord setRecordText(String recordText) {
        mRecordText = recordText;
        return this;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public SevenDeviceRecord setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

    public String getProductId() {
        return mProductId;
    }

    public SevenDeviceRecord setProductId(String productId) {
        mProductId = productId;
        return this;
    }

    public String getRecordTime() {
        return mRecordTime;
    }

    public SevenDeviceRecord setRecordTime(String recordTime) {
        this.mRecordTime = recordTime;
        return this;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public SevenDeviceRecord setDeviceName(String deviceName) {
        mDeviceName = deviceName;
        return this;
    }

    public boolean isShowTitle() {
        return mIsShowTitle;
    }

    /**
     * Like the other setters, this returns this; for example new
     * SevenDeviceRecord().setTime(t).setIsShowTitle(true) builds a titled entry.
     */
    public SevenDeviceRecord setIsShowTitle(boolean isShowTitle) {
        mIsShowTitle = isShowTitle;
        return this;
    }

}
