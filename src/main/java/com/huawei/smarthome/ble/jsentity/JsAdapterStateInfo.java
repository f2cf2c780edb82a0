/*
 * Holds adapter availability, discovery state and an error code for JavaScript. Unlike
 * JsAdapterStateChangeInfo, it also keeps the error code. The flags start as false and the code as
 * 0 until set.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * 蓝牙适配器回调返回给JS的数据实体
 *
 */
public class JsAdapterStateInfo {
    /**
     * 代表：蓝牙能力是否打开
     */
    public boolean mIsAvailable;

    /**
     * 是否正在搜寻设备中
     */
    public boolean mIsDiscovering;

    /**
     * 错误码
     */
    public int mErrCode;

    public int getErrCode() {
        return mErrCode;
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public boolean isDiscovering() {
        return mIsDiscovering;
    }

    public void setAvailable(boolean available) {
        this.mIsAvailable = available;
    }

    public void setDiscovering(boolean discovering) {
        this.mIsDiscovering = discovering;
    }

    public void setErrCode(int errCode) {
        this.mErrCode = errCode;
    }
}
