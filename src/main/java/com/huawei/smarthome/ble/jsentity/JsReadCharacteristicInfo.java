/*
 * Holds the read value as a string and its error code, which is 0 for success or otherwise the
 * GATT status.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * js callback ReadCharacteristic Info
 *
 */
public class JsReadCharacteristicInfo {
    public String mData;

    public int mErrCode;

    public String getData() {
        return mData;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setErrCode(int errCode) {
        this.mErrCode = errCode;
    }
}
