/*
 * Holds the Bluetooth state of a bridge device, read from the "BTIdle" key of a service JSON
 * object. parseJsonData updates the one int field in place and returns the same instance, so calls
 * can be chained.
 */
package com.huawei.smarthome.common.entity.servicetype.bridge;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * hilink设备，网桥状态实体类
 *
 */
public class DeviceBtIdleEntity extends BaseServiceTypeEntity {
    /**
     * The three DEFAULT_BT_IDLE constants name the values of mBtIdle: 0 idle, 1 audio, 2 call.
     */
    public static final int DEFAULT_BT_IDLE_IDLE = 0;

    public static final int DEFAULT_BT_IDLE_AUDIO = 1;

    public static final int DEFAULT_BT_IDLE_CALL = 2;

    /**
     * 蓝牙音箱服务id
     */
    public static final String SERVICE_ID_BT_IDLE = "BTIdle";

    public static final long serialVersionUID = -2760591618653913395L;

    /**
     * 蓝牙状态参数，0——空闲 1——音乐 2——通话
     */
    public int mBtIdle;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // optInt falls back to the current value, so a missing or non-numeric "BTIdle" keeps
            // the earlier state. A value outside 0 to 2 is stored as it is.
            mBtIdle = jsonData.optInt("BTIdle", mBtIdle);
        }
        return this;
    }

    public int getBtIdle() {
        return this.mBtIdle;
    }

    public void setBtIdle(int btIdle) {
        this.mBtIdle = btIdle;
    }

    @Override
    public String toString() {
        return "DeviceBtIdleEntity{" + ",mBtIdle=" + mBtIdle + '}';
    }
}
