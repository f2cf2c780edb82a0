/*
 * Holds an integer switch state from the JSON key "on" and prints it as SenledSwitchEntity{on=N}.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 开关Entity
 */
public class SenledSwitchEntity extends BaseServiceTypeEntity {

    /**
     * Builder capacity for toString: "SenledSwitchEntity{" is 19 characters, "on=" adds 3 and "}"
     * adds 1, so 24 leaves room for one digit. Larger or negative values make the builder grow.
     */
    public static final int MERGER_STRING_MAX_LENGTH = 24;

    public static final long serialVersionUID = 201903161032199294L;

    public static final String SWITCH_KEY = "on";

    public int mOn;

    public int getOn() {
        return mOn;
    }

    public void setOn(int on) {
        this.mOn = on;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        mOn = properties.optInt(SWITCH_KEY, this.mOn);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(MERGER_STRING_MAX_LENGTH);
        sb.append("SenledSwitchEntity{")
            .append(SWITCH_KEY)
            .append("=").append(mOn)
            .append("}");
        return sb.toString();
    }
}
