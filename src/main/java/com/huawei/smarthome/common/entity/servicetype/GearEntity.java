/*
 * Holds one integer power gear level, read from the "powerGear" key of a JSON properties object or
 * set directly.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 智能设备gear serviceType
 */

public class GearEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -476375669756781609L;

    public static final String POWER_GEAR = "powerGear";

    public int mPowerGear;

    public int getPowerGear() {
        return mPowerGear;
    }

    public void setPowerGear(int powerGear) {
        this.mPowerGear = powerGear;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // A missing or non-numeric "powerGear" keeps the previous level, which is 0 before any
        // value is set.
        mPowerGear = properties.optInt(POWER_GEAR, this.mPowerGear);
        return this;
    }
}
