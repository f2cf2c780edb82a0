/*
 * Holds a remaining time and a remaining percentage read from "leftTime" and "leftPer". These are
 * the same keys HepaEntity and FilterElementEntity parse, named here by constants.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 滚动功能Entity
 */
public class RollEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 8698825267795798269L;

    public static final String LEFT_TIME = "leftTime";

    public static final String LEFT_PERCENTAGE = "leftPer";

    public int mLeftTime;

    public int mLeftPercentage;

    public int getLeftTime() {
        return mLeftTime;
    }

    public int getLeftPercentage() {
        return mLeftPercentage;
    }

    public void setLeftTime(int leftTime) {
        this.mLeftTime = leftTime;
    }

    public void setLeftPercentage(int leftPercentage) {
        this.mLeftPercentage = leftPercentage;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        // Null properties return this unchanged. Otherwise each key that is present and numeric
        // replaces its field, and any other field keeps its old value.
        mLeftTime = properties.optInt(LEFT_TIME, this.mLeftTime);

        mLeftPercentage = properties.optInt(LEFT_PERCENTAGE, this.mLeftPercentage);
        return this;
    }
}
