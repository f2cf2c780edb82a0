/*
 * Carries the two adapter flags that the state-change builder sends to JavaScript; both are false
 * until set.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * 蓝牙适配器状态通知实体信息
 *
 */
public class JsAdapterStateChangeInfo {
    /**
     * 代表：蓝牙能力是否打开
     */
    public boolean mIsAvailable;

    /**
     * 是否正在搜寻设备中
     */
    public boolean mIsDiscovering;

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
}
