/*
 * Holds an air conditioner's mode parsed from a JSON object, merging into the current value so
 * that a missing "mode" key leaves it untouched.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 空调
 *
 */
public class AirConditionerEntity extends BaseServiceTypeEntity {
    public static final String MODE = "mode";
    public static final long serialVersionUID = -8747496180922942732L;
    public int mMode;

    public int getMode() {
        return mMode;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt keeps mMode when the key is absent or not numeric, and a decimal such as 3.9
            // is truncated to 3.
            mMode = jsonObject.optInt(MODE, mMode);
        }
        return this;
    }

    public void setMode(int mode) {
        mMode = mode;
    }
}
