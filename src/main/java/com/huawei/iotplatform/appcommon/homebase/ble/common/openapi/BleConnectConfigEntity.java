/*
 * Holds the per-connection options: whether to bond, a timeout, and a reconnect count and
 * interval. Each is exposed through plain getters and setters, and the connect path stores the
 * object on the device's controller.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.common.openapi;

/**
 * 低功耗蓝牙配置
 */
public class BleConnectConfigEntity {

    /**
     * 是否需要绑定
     */
    public boolean mIsNeedBond;

    /**
     * 超时时间
     */
    public int mConnectOverTime;

    /**
     * 重连次数
     */
    public int mReConnectCount;

    /**
     * 重连间隔
     */
    public int mReConnectInterval;

    public int getConnectOverTime() {
        return mConnectOverTime;
    }

    public int getReConnectCount() {
        return mReConnectCount;
    }

    public int getReConnectInterval() {
        return mReConnectInterval;
    }

    public boolean isNeedBond() {
        return mIsNeedBond;
    }

    /**
     * Setters store values as given with no range check, so zero or negative numbers pass through
     * unchanged; until set, the fields keep their defaults of false and 0.
     */
    public void setConnectOverTime(int connectOverTime) {
        mConnectOverTime = connectOverTime;
    }

    public void setIsNeedBond(boolean isNeedBond) {
        mIsNeedBond = isNeedBond;
    }

    public void setReConnectCount(int reConnectCount) {
        mReConnectCount = reConnectCount;
    }

    public void setReConnectInterval(int reConnectInterval) {
        mReConnectInterval = reConnectInterval;
    }
}
