/*
 * Carries three formaldehyde threshold values (excellent, good and bad) parsed from the matching
 * JSON keys. Absent keys keep the current value, which starts at 0, and toString prints all three.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 甲醛等级、范围查询返回实体
 *
 */
public class HchoLevelRangeEntity extends BaseServiceTypeEntity {
    public static final String EXCELLENT = "excellent";
    public static final String GOOD = "good";
    public static final String BAD = "bad";
    public static final long serialVersionUID = -4440527828658301904L;
    /**
     * There are no getters or setters, so callers read the public fields after parseJsonData.
     */
    public int mExcellent;
    public int mGood;
    public int mBad;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Each field is read on its own, and nothing checks the order of the three values, so
            // {"good":75} alone leaves excellent and bad at their previous values.
            mExcellent = jsonObject.optInt(EXCELLENT, mExcellent);
            mGood = jsonObject.optInt(GOOD, mGood);
            mBad = jsonObject.optInt(BAD, mBad);
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("HchoLevelRangeEntity{");
        buffer.append("excellent = ").append(mExcellent)
                .append(", good = ").append(mGood)
                .append(", bad = ").append(mBad)
                .append('}');
        return buffer.toString();
    }
}
