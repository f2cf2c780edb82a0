/*
 * Shared base of SearchDataEntity and SearchMultipleDataEntity. It holds a data collector id, a
 * data type name, start and end times as long values, and an int type. One subclass adds a single
 * JSONObject value and the other adds a list of DataPointEntity items, so both carry these same
 * selectors.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

public class SearchDataBaseEntity {
    public String mDataCollectorId;
    public String mDataTypeName;
    public long mEndTime;
    public long mStartTime;
    /**
     * Primitive int, unlike the long type on SamplePointEntity.
     */
    public int mType;

    public String getDataCollectorId() {
        return mDataCollectorId;
    }

    public void setDataCollectorId(String dataCollectorId) {
        this.mDataCollectorId = dataCollectorId;
    }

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

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
