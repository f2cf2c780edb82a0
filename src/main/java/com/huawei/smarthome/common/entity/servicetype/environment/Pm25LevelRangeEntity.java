/*
 * Carries three PM2.5 threshold values (excellent, good and bad) read from the matching JSON keys,
 * with no getters or setters. Absent keys keep their current value, which starts at 0, and
 * toString prints the values in excellent, good, bad order.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * pm2.5等级、范围查询返回实体
 *
 */
public class Pm25LevelRangeEntity extends BaseServiceTypeEntity {
    public static final String EXCELLENT = "excellent";
    public static final String GOOD = "good";
    public static final String BAD = "bad";
    public static final long serialVersionUID = -2532617503270932478L;
    public int mExcellent;
    public int mGood;
    public int mBad;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Reading good before excellent does not change the result, because each key fills
            // only its own field. For example, {"excellent":35,"bad":150} sets two fields and
            // keeps mGood.
            mGood = jsonObject.optInt(GOOD, mGood);
            mBad = jsonObject.optInt(BAD, mBad);
            mExcellent = jsonObject.optInt(EXCELLENT, mExcellent);
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("Pm25LevelRangeEntity{");
        buffer.append("excellent = ").append(mExcellent)
                .append(", good = ").append(mGood)
                .append(", bad = ").append(mBad)
                .append('}');
        return buffer.toString();
    }
}
