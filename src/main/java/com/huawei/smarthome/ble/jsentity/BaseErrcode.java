/*
 * Holds one error code that callers set and read; it is 0 until set.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * BaseErrcode
 *
 */
public class BaseErrcode {
    /**
     * 表示错误码
     */
    public int mErrCode;

    public int getErrCode() {
        return mErrCode;
    }

    public void setErrCode(int errcode) {
        this.mErrCode = errcode;
    }
}
