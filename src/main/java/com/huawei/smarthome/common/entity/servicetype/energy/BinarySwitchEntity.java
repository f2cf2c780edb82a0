/*
 * Holds the on/off state and name of a switch device, parsed from the "on" and "name" keys of a
 * service JSON object. parseJsonData updates the fields in place and returns this instance. The
 * getters and setters give plain access to the same two public fields.
 */
package com.huawei.smarthome.common.entity.servicetype.energy;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 开关状态实体类
 *
 */
public class BinarySwitchEntity extends BaseServiceTypeEntity {
    /**
     * parseJsonData reads the literals "on" and "name", which equal these constants. If a constant
     * is changed, the literal in the parse must change with it, or the two will read different
     * keys.
     */
    public static final String POWER_SWITCH_STATE = "on";

    public static final String NAME = "name";

    public static final long serialVersionUID = 5592069679920892211L;

    /**
     * 开关状态：0 关闭 1 打开
     */
    public int mPowerSwitchOnState = 0;

    /**
     * 设备名称
     */
    public String mName;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // mPowerSwitchOnState starts at 0, so a first parse without "on" reports off. Later
            // parses without the key keep the last value, and mName keeps its previous text the
            // same way.
            mPowerSwitchOnState = jsonData.optInt("on", mPowerSwitchOnState);
            mName = jsonData.optString("name", mName);
        }
        return this;
    }

    /**
     * getPowerSwitchOnState
     *
     * @return mPowerSwitchOnState
     */
    public int getPowerSwitchOnState() {
        return this.mPowerSwitchOnState;
    }

    /**
     * getName
     *
     * @return mName
     */
    public String getName() {
        return this.mName;
    }

    /**
     * setPowerSwitchOnState
     *
     * @param onState onState
     */
    public void setPowerSwitchOnState(int onState) {
        this.mPowerSwitchOnState = onState;
    }

    /**
     * setName
     *
     * @param name name
     */
    public void setName(String name) {
        this.mName = name;
    }
}
