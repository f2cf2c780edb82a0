/*
 * Holds the on/off state of a Sonoff-type pulse switch, read from the "on" key. parseJsonData
 * updates the field and returns this instance.
 */
package com.huawei.smarthome.common.entity.servicetype.energy;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 脉冲开关设备开关实体类
 *
 */
public class DeviceSonoffPulseSwitchEntity extends BaseServiceTypeEntity {
    public static final String SWITCH_STATE = "on";

    public static final long serialVersionUID = 2019022815372545363L;

    /**
     * 开关状态：0 关闭 1 打开
     */
    public int mSwitchState;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // The fallback is the current value. Without an "on" key, a new instance reports 0,
            // which means off according to the field's comment.
            mSwitchState = jsonData.optInt(SWITCH_STATE, mSwitchState);
        }
        return this;
    }

    /**
     * getSwitchState
     *
     * @return mSwitchState
     */
    public int getSwitchState() {
        return this.mSwitchState;
    }
}
