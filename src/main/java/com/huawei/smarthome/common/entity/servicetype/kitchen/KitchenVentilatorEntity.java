/*
 * Holds the reported state of a range hood as integers: mode, light, blocking, air sensor, air
 * quality, cleaning notice, timer setting and time left. All of them are merged from JSON by
 * parseJsonData.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 烟机设备
 *
 */
public class KitchenVentilatorEntity extends BaseServiceTypeEntity {
    /**
     * 模式
     */
    public static final String MODE = "mode";

    /**
     * 灯光
     */
    public static final String LIGHT = "light";

    /**
     * 堵转
     */
    public static final String BLOCK = "block";

    /**
     * 空气传感器
     */
    public static final String AIR_SENSOR = "airSensor";

    /**
     * 空气质量状态
     */
    public static final String AIR_QUALITY = "airQuality";

    /**
     * 卫生状态消息通知
     */
    public static final String CLEAN_NOTIFICATION = "cleanNotification";

    /**
     * 定时设置
     */
    public static final String TIME_SET = "timeSet";


    /**
     * 剩余时间
     */
    public static final String TIME_LEFT = "timeLeft";

    public static final long serialVersionUID = 6370707267819721774L;
    /**
     * Only mode, light, block and air quality have accessors; the other four fields are read or
     * written directly.
     */
    public int mMode;
    public int mLight;
    public int mBlock;
    public int mAirSensor;
    public int mAirQuality;
    public int mCleanNotification;
    public int mTimeSet;
    public int mTimeLeft;

    public int getAirQuality() {
        return mAirQuality;
    }

    public int getBlock() {
        return mBlock;
    }

    public int getLight() {
        return mLight;
    }

    public int getMode() {
        return mMode;
    }

    public void setAirQuality(int airQuality) {
        mAirQuality = airQuality;
    }

    public void setBlock(int block) {
        mBlock = block;
    }

    public void setLight(int light) {
        mLight = light;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // Each of the eight keys falls back to the field's current value. A report carrying only
        // {"timeLeft":5} updates the remaining time and leaves mode, light and the rest as last
        // reported. A null object leaves all fields unchanged, and the same instance is returned
        // either way.
        if (param != null) {
            mMode = param.optInt(MODE, mMode);
            mLight = param.optInt(LIGHT, mLight);
            mBlock = param.optInt(BLOCK, mBlock);
            mAirSensor = param.optInt(AIR_SENSOR, mAirSensor);
            mAirQuality = param.optInt(AIR_QUALITY, mAirQuality);
            mCleanNotification = param.optInt(CLEAN_NOTIFICATION, mCleanNotification);
            mTimeSet = param.optInt(TIME_SET, mTimeSet);
            mTimeLeft = param.optInt(TIME_LEFT, mTimeLeft);
        }
        return this;
    }
}
