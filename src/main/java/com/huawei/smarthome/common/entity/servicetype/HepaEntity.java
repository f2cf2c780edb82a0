/*
 * Keeps a filter's remaining time and remaining percentage, refreshed from the JSON keys
 * "leftTime" and "leftPer". These are the same keys FilterElementEntity reads, but this class has
 * no reset field.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 高效空气过滤器实体
 */
public class HepaEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -1510461466161734746L;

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
        // Each key is optional: an absent key leaves its field at the last parsed or set value,
        // and null properties return this unchanged.
        mLeftTime = properties.optInt("leftTime", this.mLeftTime);

        mLeftPercentage = properties.optInt("leftPer", this.mLeftPercentage);
        return this;
    }
}
