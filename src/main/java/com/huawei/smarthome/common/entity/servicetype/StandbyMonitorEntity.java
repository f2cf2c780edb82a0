/*
 * Holds a standby-monitoring service's enable flag and two auto on/off values as plain ints.
 * parseJsonData fills these fields from device JSON and the accessors read or set them. Parsing
 * updates the fields in place and returns the same instance, so any key absent from the payload
 * keeps its earlier value.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 待机监测服务
 *
 */
public class StandbyMonitorEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 8288078600066082462L;

    /**
     * 是否启动
     */
    public int mEnable;

    /**
     * 自动开启待机监测
     */
    public int mAutoOn;

    /**
     * 自动关闭待机监测
     */
    public int mAutoOff;

    /**
     * 获取待机监测使能状态
     *
     * @return 待机监测使能状态
     */
    public int getEnable() {
        return mEnable;
    }

    /**
     * 获取自动开启待机监测
     *
     * @return 自动开启待机监测
     */
    public int geAutoOn() {
        return mAutoOn;
    }

    /**
     * 获取自动关闭待机监测
     *
     * @return 自动关闭待机监测
     */
    public int getAutoOff() {
        return mAutoOff;
    }

    /**
     * 设置待机监测使能状态
     *
     * @param enable 待机监测使能状态
     */
    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    /**
     * 设置自动开启待机监测
     *
     * @param autoOn 自动开启待机监测
     */
    public void setAutoOn(int autoOn) {
        this.mAutoOn = autoOn;
    }

    /**
     * 设置自动关闭待机监测
     *
     * @param autoOff 自动关闭待机监测
     */
    public void setAutoOff(int autoOff) {
        this.mAutoOff = autoOff;
    }

    @Override
    public String toString() {
        return "StandbyMonitorEntity{"
            + "mEnable=" + mEnable
            + ", mAutoOn=" + mAutoOn
            + ", mAutoOff=" + mAutoOff
            + '}';
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt falls back to the current value when a key is missing or not numeric, so
            // {"enable":1} sets mEnable to 1 and leaves both auto fields as they were.
            mEnable = jsonObject.optInt("enable", mEnable);
            // The two auto values are read from the keys onPm2p5Value and offPm2p5Value, not from
            // keys that match the field names.
            mAutoOn = jsonObject.optInt("onPm2p5Value", mAutoOn);
            mAutoOff = jsonObject.optInt("offPm2p5Value", mAutoOff);
        }
        return this;
    }
}
