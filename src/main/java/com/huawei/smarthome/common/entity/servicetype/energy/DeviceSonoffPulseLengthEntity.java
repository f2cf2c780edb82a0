/*
 * Holds the pulse length of a Sonoff-type switch, read from the "time" key. parseJsonData updates
 * the field in place and returns this same instance.
 */
package com.huawei.smarthome.common.entity.servicetype.energy;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 脉冲长度设备开关实体类
 *
 */
public class DeviceSonoffPulseLengthEntity extends BaseServiceTypeEntity {
    public static final String TIME = "time";

    public static final long serialVersionUID = 2019022815372545364L;

    /**
     * 脉冲时长
     */
    public int mTime;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // A missing or non-numeric "time" keeps the previous value, which is 0 on a new
            // instance.
            mTime = jsonData.optInt(TIME, mTime);
        }
        return this;
    }

    /**
     * getTime
     *
     * @return mTime
     */
    public int getTime() {
        return this.mTime;
    }
}
