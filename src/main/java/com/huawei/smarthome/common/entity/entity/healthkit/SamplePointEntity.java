/*
 * Holds one sample point: a data type name, start and end times, a numeric type, and a list of
 * SamplePointValueEntity values, each of which carries a field name. Each value entry keeps its
 * data in one of several typed slots, and its getFinalValue picks which one to read.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import java.util.List;

public class SamplePointEntity {
    public String mDataTypeName;
    public long mEndTime;
    public long mStartTime;
    /**
     * Declared long here, while SearchDataBaseEntity declares its type as int, so copying a value
     * from here to there needs a narrowing cast.
     */
    public long mType;
    public List<SamplePointValueEntity> mValue;

    public String getDataTypeName() {
        return mDataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.mDataTypeName = dataTypeName;
    }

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

    public long getType() {
        return mType;
    }

    public void setType(long type) {
        this.mType = type;
    }

    public List<SamplePointValueEntity> getValue() {
        return mValue;
    }

    public void setValue(List<SamplePointValueEntity> value) {
        this.mValue = value;
    }
}
