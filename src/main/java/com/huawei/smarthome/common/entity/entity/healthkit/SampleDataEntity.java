/*
 * Holds sampled data for one data collector id, with a start and end time and a list of
 * SamplePointEntity items. Each point carries its own times and type and a list of
 * SamplePointValueEntity values. Reading a value therefore means walking this list, then each
 * point's value list, then calling getFinalValue on the entry.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import java.util.List;

/**
 * 从Health获取到的采集到的健康数据
 *
 */
public class SampleDataEntity {
    public String mDataCollectorId;
    public long mEndTime;
    /**
     * May be null; no accessor creates an empty list.
     */
    public List<SamplePointEntity> mSamplePoints;
    public long mStartTime;

    public String getDataCollectorId() {
        return mDataCollectorId;
    }

    public void setDataCollectorId(String dataCollectorId) {
        this.mDataCollectorId = dataCollectorId;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public List<SamplePointEntity> getSamplePoints() {
        return mSamplePoints;
    }

    public void setSamplePoints(List<SamplePointEntity> samplePoints) {
        this.mSamplePoints = samplePoints;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }
}
