/*
 * Holds a smart lock's integer state, read from the "state" key of a JSON object or set directly.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 智能门锁参数实体
 */
public class SmartLockEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 7153864513767703826L;

    public static final String STATE = "state";

    public int mState;

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // A missing or non-numeric "state" keeps the current value, which is 0 before any update.
        mState = properties.optInt(STATE, this.mState);
        return this;
    }
}
