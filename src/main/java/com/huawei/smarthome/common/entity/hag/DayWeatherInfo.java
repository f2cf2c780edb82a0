/*
 * Models one day of a forecast: air quality as both a number and a text, the day and night
 * conditions as two DayNightCondition objects, the maximum and minimum temperatures and a
 * publication time. Daily holds a list of these under dailyweathers.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class DayWeatherInfo {
    /**
     * aqivalue and aqivaluetext are independent fields; nothing here keeps the text in step with
     * the number.
     */
    @JSONField(name = "aqivalue")
    public int mAqiValue;

    @JSONField(name = "aqivaluetext")
    public String mAqiValueText;

    @JSONField(name = "conditionDay")
    public DayNightCondition mConditionDay;

    @JSONField(name = "conditionNight")
    public DayNightCondition mConditionNight;

    /**
     * maxtemp and mintemp are not checked against each other, so a body with mintemp above maxtemp
     * is kept as given.
     */
    @JSONField(name = "maxtemp")
    public int mMaxTemp;

    @JSONField(name = "mintemp")
    public int mMinTemp;

    /**
     * Each day has its own publictime, separate from the one on Daily.
     */
    @JSONField(name = "publictime")
    public long mPublicTime;

    @JSONField(name = "aqivalue")
    public int getAqiValue() {
        return mAqiValue;
    }

    @JSONField(name = "aqivaluetext")
    public String getAqiValueText() {
        return mAqiValueText;
    }

    @JSONField(name = "conditionDay")
    public DayNightCondition getConditionDay() {
        return mConditionDay;
    }

    @JSONField(name = "conditionNight")
    public DayNightCondition getConditionNight() {
        return mConditionNight;
    }

    @JSONField(name = "maxtemp")
    public int getMaxTemp() {
        return mMaxTemp;
    }

    @JSONField(name = "mintemp")
    public int getMinTemp() {
        return mMinTemp;
    }

    @JSONField(name = "publictime")
    public long getPublicTime() {
        return mPublicTime;
    }

    @JSONField(name = "aqivalue")
    public void setAqiValue(int aqiValue) {
        this.mAqiValue = aqiValue;
    }

    @JSONField(name = "aqivaluetext")
    public void setAqiValueText(String aqiValueText) {
        this.mAqiValueText = aqiValueText;
    }

    /**
     * Stores the reference without copying, so one DayNightCondition passed to both setters is
     * shared by day and night.
     */
    @JSONField(name = "conditionDay")
    public void setConditionDay(DayNightCondition conditionDay) {
        this.mConditionDay = conditionDay;
    }

    @JSONField(name = "conditionNight")
    public void setConditionNight(DayNightCondition conditionNight) {
        this.mConditionNight = conditionNight;
    }

    @JSONField(name = "maxtemp")
    public void setMaxTemp(int maxTemp) {
        this.mMaxTemp = maxTemp;
    }

    @JSONField(name = "mintemp")
    public void setMinTemp(int minTemp) {
        this.mMinTemp = minTemp;
    }

    @JSONField(name = "publictime")
    public void setPublicTime(long publicTime) {
        this.mPublicTime = publicTime;
    }
}
