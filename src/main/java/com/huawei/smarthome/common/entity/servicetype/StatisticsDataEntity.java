/*
 * Carries one statistics record (a time label, min, max, average, count, sum and a string value)
 * as a plain bean with no parsing of its own. Each field, getter and setter carries the same
 * fastjson @JSONField name. So fastjson maps the JSON keys time, min, max, avg, count, sum and
 * accuracy onto the same fields whether it binds through fields or through accessors. toString
 * only formats the values for display.
 */
package com.huawei.smarthome.common.entity.servicetype;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 统计数据
 *
 */
public class StatisticsDataEntity {
    /**
     * 时间
     */
    @JSONField(name = "time")
    public String mTime;
    /**
     * 最小值
     */
    @JSONField(name = "min")
    public float mMinimum;
    /**
     * 最大值
     */
    @JSONField(name = "max")
    public float mMax;
    /**
     * 平均值
     */
    @JSONField(name = "avg")
    public float mAverage;
    /**
     * 个数
     */
    @JSONField(name = "count")
    public int mCount;
    /**
     * 统计时长（时段类统计时使用）
     */
    @JSONField(name = "sum")
    public float mSum;
    /**
     * 表值
     */
    @JSONField(name = "accuracy")
    public String mAccuracy;

    /**
     * 获取时间
     *
     * @return 时间
     */
    @JSONField(name = "time")
    public String getTime() {
        return mTime;
    }

    /**
     * 获取最小值
     *
     * @return 最小值
     */
    @JSONField(name = "min")
    public float getMinimum() {
        // Fields that fastjson never sets keep their Java defaults: 0 for the numbers and null for
        // the two strings.
        return mMinimum;
    }

    /**
     * 获取最大值
     *
     * @return 最大值
     */
    @JSONField(name = "max")
    public float getMax() {
        return mMax;
    }

    /**
     * 获取平均值
     *
     * @return 平均值
     */
    @JSONField(name = "avg")
    public float getAverage() {
        return mAverage;
    }

    /**
     * 获取个数
     *
     * @return 个数
     */
    @JSONField(name = "count")
    public int getCount() {
        return mCount;
    }

    /**
     * 获取统计时长
     *
     * @return 统计时长
     */
    @JSONField(name = "sum")
    public float getSum() {
        // The sum is described as a duration for period-type statistics; it is stored
        // independently of count and the other values.
        return mSum;
    }

    /**
     * 获取表值
     *
     * @return 表值
     */
    @JSONField(name = "accuracy")
    public String getAccuracy() {
        // mAccuracy is kept as a String rather than a number, so a caller needing a numeric value
        // must convert it.
        return mAccuracy;
    }

    /**
     * 设置时间
     *
     * @param time 时间
     */
    @JSONField(name = "time")
    public void setTime(String time) {
        // The setters store values unchecked, so min, max and avg can end up in any relation to
        // one another.
        this.mTime = time;
    }

    /**
     * 设置最小值
     *
     * @param minimum 最小值
     */
    @JSONField(name = "min")
    public void setMinimum(float minimum) {
        this.mMinimum = minimum;
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    @JSONField(name = "max")
    public void setMax(float max) {
        this.mMax = max;
    }

    /**
     * 设置平均值
     *
     * @param average 平均值
     */
    @JSONField(name = "avg")
    public void setAverage(float average) {
        this.mAverage = average;
    }

    /**
     * 设置个数
     *
     * @param count 个数
     */
    @JSONField(name = "count")
    public void setCount(int count) {
        this.mCount = count;
    }

    /**
     * 设置统计时长
     *
     * @param sum 统计时长
     */
    @JSONField(name = "sum")
    public void setSum(float sum) {
        this.mSum = sum;
    }

    /**
     * 设置表值
     *
     * @param accuracy 表值
     */
    @JSONField(name = "accuracy")
    public void setAccuracy(String accuracy) {
        this.mAccuracy = accuracy;
    }

    @Override
    public String toString() {
        // Prints max before min, the reverse of the field order, and wraps the two string fields
        // in single quotes; a null time or accuracy prints as 'null'.
        return "StatisticsDataEntity{"
            + "time='" + mTime + '\''
            + ", max=" + mMax
            + ", min=" + mMinimum
            + ", avg=" + mAverage
            + ", count=" + mCount
            + ", sum=" + mSum
            + ", accuracy='" + mAccuracy + '\''
            + '}';
    }
}
