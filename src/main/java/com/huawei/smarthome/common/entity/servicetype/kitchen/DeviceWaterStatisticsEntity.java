/*
 * Represents one data point of a statistics chart: a float vertical value plus a horizontal label
 * string and a horizontal date string. These are plain serializable fields with getters and
 * setters, and the class does no JSON parsing of its own.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import java.io.Serializable;

/**
 * 统计图表数据点
 *
 */
public class DeviceWaterStatisticsEntity implements Serializable {
    public static final long serialVersionUID = 2018112217301254715L;
    /**
     * 纵坐标数值
     */
    public float mVerticalValue;

    /**
     * 横坐标数值
     */
    public String mHorizontalValue;

    /**
     * 横坐标日期
     */
    public String mHorizontalDate;

    /**
     * Both horizontal strings are null until set, while the vertical value starts at 0.0.
     */
    public String getHorizontalDate() {
        return mHorizontalDate;
    }

    public String getHorizontalValue() {
        return mHorizontalValue;
    }

    public float getVerticalValue() {
        return mVerticalValue;
    }

    public void setHorizontalDate(String horizontalDate) {
        mHorizontalDate = horizontalDate;
    }

    public void setHorizontalValue(String horizontalValue) {
        mHorizontalValue = horizontalValue;
    }

    public void setVerticalValue(float verticalValue) {
        mVerticalValue = verticalValue;
    }

    @Override
    public String toString() {
        // Prints the vertical value as yValue and the two horizontal strings as xValue and xDate
        // in quotes; a null string prints as 'null'.
        return "DeviceWaterStatisticsEntity{" + "yValue=" + mVerticalValue + ", xValue='" + mHorizontalValue + '\''
                + ", xDate='" + mHorizontalDate + '\'' + '}';
    }
}
