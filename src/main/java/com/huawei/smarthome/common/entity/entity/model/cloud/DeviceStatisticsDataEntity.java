/*
 * Holds one statistics bucket with time, max, min, avg, count and accuracy bound to JSON by
 * fastjson, and makes entries comparable and hashable by time alone. equals, hashCode and
 * compareTo all use only mTime, so two buckets with the same time count as duplicates in a set and
 * sort together even if their values differ.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 存储报表的历史数据
 */
public class DeviceStatisticsDataEntity implements Comparable<DeviceStatisticsDataEntity> {
    /**
     * accuracy is kept as a string and is not printed by toString.
     */
    @JSONField(name = "accuracy")
    public String mAccuracy;

    @JSONField(name = "avg")
    public String mAvg;  // 平均值

    /**
     * An int, so a missing count stays 0.
     */
    @JSONField(name = "count")
    public int mCount;  // 区间数据上报条数

    @JSONField(name = "max")
    public String mMax;  // 最大值

    @JSONField(name = "min")
    public String mMin;  // 最小值

    @JSONField(name = "time")
    public String mTime;  // 统计数据时间戳

    /**
     * Equality uses only mTime via TextUtils.equals, which treats two null times as equal; all
     * other fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (obj instanceof DeviceStatisticsDataEntity) {
            DeviceStatisticsDataEntity info = (DeviceStatisticsDataEntity) obj;
            return TextUtils.equals(mTime, info.getTime());
        }

        return false;
    }

    @JSONField(name = "accuracy")
    public String getAccuracy() {
        return mAccuracy;
    }

    @JSONField(name = "avg")
    public String getAvg() {
        return mAvg;
    }

    @JSONField(name = "count")
    public int getCount() {
        return mCount;
    }

    @JSONField(name = "max")
    public String getMax() {
        return mMax;
    }

    @JSONField(name = "min")
    public String getMin() {
        return mMin;
    }

    @JSONField(name = "time")
    public String getTime() {
        return mTime;
    }

    /**
     * The hash uses time only, matching equals, so entries equal by time hash the same.
     */
    @Override
    public int hashCode() {
        return mTime != null ? mTime.hashCode() : 0;
    }

    @JSONField(name = "accuracy")
    public void setAccuracy(String accuracy) {
        mAccuracy = accuracy;
    }

    @JSONField(name = "avg")
    public void setAvg(String avg) {
        mAvg = avg;
    }

    @JSONField(name = "count")
    public void setCount(int count) {
        mCount = count;
    }

    @JSONField(name = "max")
    public void setMax(String max) {
        mMax = max;
    }

    @JSONField(name = "min")
    public void setMin(String min) {
        mMin = min;
    }

    @JSONField(name = "time")
    public void setTime(String time) {
        mTime = time;
    }

    @Override
    public String toString() {
        return "DeviceStatisticsDataEntity{" + "time='" + mTime + '\'' + "max='" + mMax + '\'' + ", min='" + mMin
            + '\'' + ", avg='" + mAvg + '\'' + ", count='" + mCount + '\'' + '}';
    }

    @Override
    public int compareTo(DeviceStatisticsDataEntity entity) {
        // Entries with a null time sort after all others; two null times compare as equal.
        if (entity == null) {
            // A null argument ranks below this entry, so this one compares greater.
            return 1;
        }
        if (mTime == null) {
            return entity.getTime() == null ? 0 : 1;
        }
        if (entity.getTime() == null) {
            return -1;
        }
        // Times are compared as text, not numbers: "100" sorts before "99" because '1' < '9', so
        // numeric order holds only for digit strings of equal length.
        return mTime.compareTo(entity.getTime());
    }
}
