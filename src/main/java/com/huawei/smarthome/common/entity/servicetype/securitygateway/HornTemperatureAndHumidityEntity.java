/*
 * Holds humidity and temperature readings as ints and merges them from a device JSON object.
 * Getters and setters access the same public fields.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 安防温湿度特征
 *
 */
public class HornTemperatureAndHumidityEntity extends BaseServiceTypeEntity {
    /**
     * 温湿度检测 humidity
     */
    public static final String HUMIDITY = "humidity";

    /**
     * 温湿度检测 temperature
     */
    public static final String TEMPERATURE = "temperature";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -5922753714945548100L;

    /**
     * 温湿度检测 humidity
     */
    public int mHumidity;

    /**
     * 温湿度检测 temperature
     */
    public int mTemperature;

    public int getHumidity() {
        return mHumidity;
    }

    public int getTemperature() {
        return mTemperature;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // Null input changes nothing and returns this.
        if (jsonObject == null) {
            return this;
        }
        // Each key is read on its own, so a report with only temperature keeps the last humidity.
        // Because the fields are ints, a fractional reading such as 23.6 is stored as 23, and a
        // missing or non-numeric value keeps the previous one.
        mHumidity = jsonObject.optInt(HUMIDITY, mHumidity);
        mTemperature = jsonObject.optInt(TEMPERATURE, mTemperature);
        return this;
    }

    public void setHumidity(int humidity) {
        mHumidity = humidity;
    }

    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }
}
