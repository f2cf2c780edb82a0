/*
 * Pairs two MetricEntity readings of one temperature, taken from the Metric and Imperial JSON
 * objects as fastjson binds them. Either field stays null when the response omits it.
 */
package com.huawei.smarthome.common.entity.entity.weather;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 温度信息实体类，包括公制数据和英制数据
 *
 */

public class TemperatureEntity {

    @JSONField(name = "Imperial")
    public MetricEntity mImperial;

    @JSONField(name = "Metric")
    public MetricEntity mMetric;

    @JSONField(name = "Imperial")
    public MetricEntity getImperial() {
        return mImperial;
    }

    @JSONField(name = "Imperial")
    public void setImperial(MetricEntity imperial) {
        mImperial = imperial;
    }

    @JSONField(name = "Metric")
    public MetricEntity getMetric() {
        return mMetric;
    }

    @JSONField(name = "Metric")
    public void setMetric(MetricEntity metric) {
        mMetric = metric;
    }

    /**
     * Lists Metric before Imperial and embeds each one through MetricEntity.toString, or as null.
     */
    @Override
    public String toString() {
        return "TemperatureEntity{"
                + "Metric=" + mMetric
                + ", Imperial=" + mImperial + '}';
    }
}
