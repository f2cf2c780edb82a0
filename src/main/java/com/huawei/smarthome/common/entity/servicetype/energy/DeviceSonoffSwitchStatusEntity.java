/*
 * Holds the on/off state and name of a Sonoff-type switch, parsed from the "on" and "name" keys
 * through the class constants. parseJsonData updates both fields in place and returns this
 * instance, and the getters read them back.
 */
package com.huawei.smarthome.common.entity.servicetype.energy;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * Sonoff设备开关状态实体类
 *
 */
public class DeviceSonoffSwitchStatusEntity extends BaseServiceTypeEntity {
    public static final String SWITCH_STATE = "on";

    public static final String NAME = "name";

    public static final long serialVersionUID = 2019021515372545362L;

    /**
     * 开关状态：0 关闭 1 打开
     */
    public int mSwitchState;

    /**
     * 设备名称
     */
    public String mName;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // Both keys fall back to the current values, so a partial update changes only what it
            // carries. For example, {"on":1} turns the state on and keeps the earlier name, which
            // is null on a new instance.
            mSwitchState = jsonData.optInt(SWITCH_STATE, mSwitchState);
            mName = jsonData.optString(NAME, mName);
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

    /**
     * getName
     *
     * @return mName
     */
    public String getName() {
        return this.mName;
    }
}
