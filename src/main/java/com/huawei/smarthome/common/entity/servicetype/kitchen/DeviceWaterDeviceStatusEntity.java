/*
 * Keeps the on/off switch value of a water purifier, read from the "workSwitch" key of a JSON
 * object.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 净水器key：开关状态
 *
 */
public class DeviceWaterDeviceStatusEntity extends BaseServiceTypeEntity {
    /**
     * 开关状态
     */
    public static final String WORK_SWITCH = "workSwitch";
    public static final long serialVersionUID = 2018110815372545362L;
    /**
     * 开机状态
     */
    public int mWorkSwitch;

    /**
     * The value is zero until a report carrying workSwitch arrives. There is no setter, so
     * parseJsonData or direct field access are the only ways to change it.
     */
    public int getWorkSwitch() {
        return mWorkSwitch;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // A null object or a missing key leaves the switch value as it was.
        if (param != null) {
            mWorkSwitch = param.optInt(WORK_SWITCH, mWorkSwitch);
        }
        return this;
    }


    @Override
    public String toString() {
        return "DeviceWaterDeviceStatusEntity{" + "workSwitch=" + mWorkSwitch + '}';
    }
}
