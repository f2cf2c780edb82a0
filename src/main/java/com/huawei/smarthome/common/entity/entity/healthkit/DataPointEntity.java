/*
 * Holds one data point: start and end times as long values and a fastjson JSONObject value kept as
 * loose key-value data rather than typed fields. SearchMultipleDataEntity holds a list of these.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.JSONObject;

public class DataPointEntity {
    public long mEndTime;
    public long mStartTime;
    public JSONObject mValue;

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public JSONObject getValue() {
        return mValue;
    }

    public void setValue(JSONObject value) {
        this.mValue = value;
    }
}
