/*
 * Holds a light's integer brightness, read from the "brightness" key, and prints it as
 * SenledBrightnessEntity{brightness=N}.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 调光灯Entity
 */
public class SenledBrightnessEntity extends BaseServiceTypeEntity {
    /**
     * 序列版本ID
     */
    public static final long serialVersionUID = 201903161033199294L;

    public static final String BRIGHTNESS = "brightness";

    /**
     * Initial capacity for the toString builder: the 23-character prefix, the 10-character key,
     * "=" and "}" use 35, leaving room for a two-digit value. A longer value makes the builder
     * grow.
     */
    public static final int MERGER_STRING_MAX_LENGTH = 37;

    public int mBrightness;

    public int getBrightness() {
        return mBrightness;
    }

    public void setBrightness(int brightness) {
        this.mBrightness = brightness;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // A missing or non-numeric key keeps the old brightness, and it is 0 before the first
        // update.
        mBrightness = properties.optInt(BRIGHTNESS, this.mBrightness);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(MERGER_STRING_MAX_LENGTH);
        sb.append("SenledBrightnessEntity{")
            .append(BRIGHTNESS)
            .append("=").append(mBrightness)
            .append("}");
        return sb.toString();
    }
}
