/*
 * Tracks a filter element's remaining time, remaining percentage and reset value. They are parsed
 * from JSON and printed by toString under the same short key names the JSON uses.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 滤芯实体
 */
public class FilterElementEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -5207816722045963832L;

    public int mLeftTime;

    public int mLeftPercentage;

    public int mReset;

    public int getLeftTime() {
        return mLeftTime;
    }

    public int getLeftPercentage() {
        return mLeftPercentage;
    }

    public int getReset() {
        return mReset;
    }

    public void setLeftTime(int leftTime) {
        this.mLeftTime = leftTime;
    }

    public void setLeftPercentage(int leftPercentage) {
        this.mLeftPercentage = leftPercentage;
    }

    public void setReset(int reset) {
        this.mReset = reset;
    }

    /**
     * Prints "leftPer" rather than the field name, matching the key read in parseJsonData, e.g.
     * FilterElementEntity{leftTime=10, leftPer=80, reset=0}.
     */
    @Override
    public String toString() {
        return "FilterElementEntity{" +
                "leftTime=" + mLeftTime +
                ", leftPer=" + mLeftPercentage +
                ", reset=" + mReset +
                '}';
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        // Each key falls back to the field's current value, so only keys present in properties
        // overwrite state. A fractional number such as 79.6 is cut to 79.
        mLeftTime = properties.optInt("leftTime", this.mLeftTime);

        mLeftPercentage = properties.optInt("leftPer", this.mLeftPercentage);

        mReset = properties.optInt("reset", mReset);
        return this;
    }
}
