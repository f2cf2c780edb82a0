/*
 * Holds one point of device statistics: a time string with the max, min, average, count and
 * accuracy for that period, all mapped to JSON keys. Identity rests on the time alone, because
 * equals, hashCode and compareTo each look only at mTime. Two entries for the same time therefore
 * count as duplicates in sets and sort to the same place, whatever their values. compareTo orders
 * by the time strings, which lets a list of points be sorted by time.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 设备统计信息数据结构
 */
@SuppressWarnings("PMD")
public class DeviceStatisticsDataEntity implements Serializable, Comparable<DeviceStatisticsDataEntity> {
    public static final int ZERO = 0;

    /**
     * 序列化变量
     */
    public static final long serialVersionUID = -7254600989423140020L;

    /**
     * 时间，分钟精度
     */
    @JSONField(name = "time")
    public String mTime;

    /**
     * 指定统计时间段内最大值
     */
    @JSONField(name = "max")
    public String mMax;

    /**
     * 指定统计时间段内最小值
     */
    @JSONField(name = "min")
    public String mMin;

    /**
     * 指定统计时间段内平均值
     */
    @JSONField(name = "avg")
    public String mAvg;

    /**
     * 指定统计时间段内个数
     */
    @JSONField(name = "count")
    public int mCount;

    /**
     * 统计指标数据的精度
     */
    @JSONField(name = "accuracy")
    public String mAccuracy;

    @JSONField(name = "time")
    public String getTime() {
        return mTime;
    }

    @JSONField(name = "max")
    public String getMax() {
        return mMax;
    }

    @JSONField(name = "min")
    public String getMin() {
        return mMin;
    }

    @JSONField(name = "avg")
    public String getAvg() {
        return mAvg;
    }

    @JSONField(name = "count")
    public int getCount() {
        return mCount;
    }

    @JSONField(name = "accuracy")
    public String getAccuracy() {
        return mAccuracy;
    }

    @JSONField(name = "time")
    public void setTime(String time) {
        this.mTime = time;
    }

    @JSONField(name = "max")
    public void setMax(String max) {
        this.mMax = max;
    }

    @JSONField(name = "min")
    public void setMin(String min) {
        this.mMin = min;
    }

    @JSONField(name = "avg")
    public void setAvg(String avg) {
        this.mAvg = avg;
    }

    @JSONField(name = "count")
    public void setCount(int count) {
        this.mCount = count;
    }

    @JSONField(name = "accuracy")
    public void setAccuracy(String accuracy) {
        this.mAccuracy = accuracy;
    }

    /**
     * Hashes only time, matching equals, so equal objects always hash alike and can be used as
     * HashSet or HashMap keys.
     */
    @Override
    public int hashCode()
    {
        return mTime != null ? mTime.hashCode() : 0;
    }

    @Override
    public boolean equals(Object data) {
        // Two entries are equal when both times are null or the strings match, per
        // TextUtils.equals. Max, min, avg and count are ignored, so two points with time "t" and
        // different max values compare equal.
        if (data == this) {
            return true;
        }
        if (data == null) {
            return false;
        }
        if (data instanceof DeviceStatisticsDataEntity) {
            DeviceStatisticsDataEntity dataEntity = (DeviceStatisticsDataEntity)data;
            return TextUtils.equals(mTime, dataEntity.getTime());
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints time, max, min, avg and count, each value in single quotes. Accuracy is not
        // printed.
        StringBuilder deviceStatisticsData = new StringBuilder();
        deviceStatisticsData.append("DeviceStatisticsDataEntity{").append("time=");
        deviceStatisticsData.append("'").append(mTime).append('\'');
        deviceStatisticsData.append("max=").append("'").append(mMax).append('\'');
        deviceStatisticsData.append(", min=").append("'").append(mMin).append('\'');
        deviceStatisticsData.append(", avg=").append("'").append(mAvg).append('\'');
        deviceStatisticsData.append(", count=").append("'").append(mCount).append('\'').append('}');
        return deviceStatisticsData.toString();
    }

    @Override
    public int compareTo(@NonNull DeviceStatisticsDataEntity entity) {
        // Returns 0 exactly when equals returns true, so sorted and hash collections agree on
        // duplicates. Strings order by characters, not by numeric value: "10" sorts before "9"
        // because '1' < '9'.
        if (entity == null) {
            return 1;
        }
        // Entries with a null time sort after all others; two null times compare as equal.
        if (mTime == null) {
            return entity.getTime() == null ? 0 : 1;
        }
        if (entity.getTime() == null) {
            return -1;
        }
        return mTime.compareTo(entity.getTime());
    }
}
