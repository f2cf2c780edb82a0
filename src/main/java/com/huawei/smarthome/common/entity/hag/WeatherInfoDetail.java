/*
 * Gathers one weather result: a list of alert strings, the aqi, city and condition objects, the
 * Daily and Hourly objects and a list of LiveInfo, each under its own JSON key. TemplateContent
 * keeps a list of these under items. The getters hand back the stored references and the setters
 * store the given ones, without copying.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WeatherInfoDetail {

    @JSONField(name = "alert")
    public List<String> mAlert;

    @JSONField(name = "aqi")
    public WeatherAqi mAqi;

    @JSONField(name = "city")
    public WeatherCity mCity;

    @JSONField(name = "condition")
    public WeatherCondition mCondition;

    /**
     * The key dailys maps to one Daily object, not a list, and hourlys likewise maps to one Hourly
     * object.
     */
    @JSONField(name = "dailys")
    public Daily mDaily;

    @JSONField(name = "hourlys")
    public Hourly mHourly;

    /**
     * Null until set, as are all fields here, so reading a nested part yields null at any level
     * that was never filled.
     */
    @JSONField(name = "liveInfos")
    public List<LiveInfo> mLiveInfos;

    @JSONField(name = "alert")
    public List<String> getAlert() {
        return mAlert;
    }

    @JSONField(name = "aqi")
    public WeatherAqi getAqi() {
        return mAqi;
    }

    @JSONField(name = "city")
    public WeatherCity getCity() {
        return mCity;
    }

    @JSONField(name = "condition")
    public WeatherCondition getCondition() {
        return mCondition;
    }

    @JSONField(name = "dailys")
    public Daily getDaily() {
        return mDaily;
    }

    @JSONField(name = "hourlys")
    public Hourly getHourly() {
        return mHourly;
    }

    @JSONField(name = "liveInfos")
    public List<LiveInfo> getLiveInfos() {
        return mLiveInfos;
    }

    @JSONField(name = "alert")
    public void setAlert(List<String> alert) {
        this.mAlert = alert;
    }

    @JSONField(name = "aqi")
    public void setAqi(WeatherAqi aqi) {
        this.mAqi = aqi;
    }

    @JSONField(name = "city")
    public void setCity(WeatherCity city) {
        this.mCity = city;
    }

    @JSONField(name = "condition")
    public void setCondition(WeatherCondition condition) {
        this.mCondition = condition;
    }

    @JSONField(name = "dailys")
    public void setDaily(Daily daily) {
        this.mDaily = daily;
    }

    @JSONField(name = "hourlys")
    public void setHourly(Hourly hourly) {
        this.mHourly = hourly;
    }

    @JSONField(name = "liveInfos")
    public void setLiveInfos(List<LiveInfo> liveInfos) {
        this.mLiveInfos = liveInfos;
    }
}
