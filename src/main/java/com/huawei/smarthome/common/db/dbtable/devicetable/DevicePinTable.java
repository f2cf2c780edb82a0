/*
 * Holds one device PIN record: the PIN value, a hash index string and an int upload flag, with
 * plain getters and setters and no checks or logic of its own.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * 设备Pin码表
 */
public class DevicePinTable {
    /**
     * 设备的PIN码
     */
    public String mPinValue;

    /**
     * PIN码hash值
     */
    public String mHashIndex;

    /**
     * PIN码上报标识
     */
    public int mUploadFlag;

    public String getPinValue() {
        return mPinValue;
    }

    public void setPinValue(String pinValue) {
        mPinValue = pinValue;
    }

    public String getHashIndex() {
        return mHashIndex;
    }

    public void setHashIndex(String hashIndex) {
        mHashIndex = hashIndex;
    }

    public int getUploadFlag() {
        return mUploadFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.mUploadFlag = uploadFlag;
    }
}
