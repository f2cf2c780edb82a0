/*
 * Describes the local data source named in a current weather reading, mapping the JSON keys Id,
 * Name and WeatherCode onto string fields through fastjson. WeatherTemperatureEntity holds one of
 * these as its LocalSource.
 */
package com.huawei.smarthome.common.entity.entity.weather;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 本地数据实体类
 *
 */

public class LocalSources {

    @JSONField(name = "Id")
    public String mId;

    @JSONField(name = "Name")
    public String mName;

    /**
     * Kept as a String, so the code is passed through as received without any numeric parsing
     * here.
     */
    @JSONField(name = "WeatherCode")
    public String mWeatherCode;

    @JSONField(name = "Id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "Id")
    public void setId(String id) {
        mId = id;
    }

    @JSONField(name = "Name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "Name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "WeatherCode")
    public String getWeatherCode() {
        return mWeatherCode;
    }

    @JSONField(name = "WeatherCode")
    public void setWeatherCode(String weatherCode) {
        mWeatherCode = weatherCode;
    }

    /**
     * Quotes every value, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "LocalSources{"
                + "Id='" + mId + '\''
                + ", Name='" + mName + '\''
                + ", WeatherCode='" + mWeatherCode + '\''
                + '}';
    }
}
