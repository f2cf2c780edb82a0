/*
 * Keeps the latest air detector readings (temperature, humidity, PM2.5, formaldehyde and city
 * PM2.5) plus two integer flags, all filled from a JSON object by parseJsonData. Each call
 * overwrites only the fields whose keys are present, so several partial JSON updates build up on
 * one instance. The readings start at Integer.MIN_VALUE and the flags at 0 until data arrives, and
 * toString prints every field.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 空气检测仪接口实体类
 *
 */
public class AirDetectorEntity extends BaseServiceTypeEntity {
    /**
     * JSONObject matches keys case-sensitively, so "PM25" and "HCHO" must arrive in upper case,
     * unlike the other keys.
     */
    public static final String TEMPERATURE = "temperature";
    public static final String HUMIDITY = "humidity";
    public static final String PM25 = "PM25";
    public static final String HCHO = "HCHO";
    public static final String CITY_PM25 = "cityPM25";
    public static final String SUPPORT_CITY_PM25 = "isSupportCity25";
    public static final String STABLE = "isStable";

    public static final long serialVersionUID = -3691051876092200084L;
    /**
     * 温度值
     */
    public int mTemperature = Integer.MIN_VALUE;
    /**
     * 湿度值
     */
    public int mHumidity = Integer.MIN_VALUE;
    /**
     * Pm2.5值
     */
    public int mPm25 = Integer.MIN_VALUE;
    /**
     * 甲醛值
     */
    public int mHcho = Integer.MIN_VALUE;
    /**
     * 城市Pm2.5值
     */
    public int mCityPm25 = Integer.MIN_VALUE;
    /**
     * 是否支持城市Pm2.5
     */
    public int mSupportCityPm25 = 0;
    /**
     * 是否平稳
     */
    public int mStable = 0;

    /**
     * 获取城市Pm2.5值
     *
     * @return 城市Pm2.5值
     */
    public int getCityPm25() {
        return mCityPm25;
    }

    /**
     * 获取甲醛值
     *
     * @return 甲醛值
     */
    public int getHcho() {
        return mHcho;
    }

    /**
     * 获取湿度
     *
     * @return 湿度值
     */
    public int getHumidity() {
        return mHumidity;
    }

    /**
     * Pm2.5值
     *
     * @return pm2.5值
     */
    public int getPm25() {
        return mPm25;
    }

    /**
     * 获取是否平稳
     *
     * @return 是否平稳
     */
    public int getStable() {
        return mStable;
    }

    /**
     * 获取是否支持城市Pm2.5
     *
     * @return 是否支持城市Pm2.5
     */
    public int getSupportCityPm25() {
        return mSupportCityPm25;
    }

    /**
     * 获取温度
     *
     * @return 温度值
     */
    public int getTemperature() {
        return mTemperature;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object leaves every field as it was, and the method still returns this.
        if (jsonObject != null) {
            // Each optInt passes the current value as its fallback, so a missing key or a
            // non-numeric value such as "n/a" keeps the old reading, and a decimal like 23.6 is
            // truncated to 23. For example, parsing {"temperature":22} and then {"humidity":40}
            // gives 22 and 40, while the other readings stay at Integer.MIN_VALUE.
            mTemperature = jsonObject.optInt(TEMPERATURE, mTemperature);
            mHumidity = jsonObject.optInt(HUMIDITY, mHumidity);
            mPm25 = jsonObject.optInt(PM25, mPm25);
            mHcho = jsonObject.optInt(HCHO, mHcho);
            mCityPm25 = jsonObject.optInt(CITY_PM25, mCityPm25);
            mSupportCityPm25 = jsonObject.optInt(SUPPORT_CITY_PM25, mSupportCityPm25);
            mStable = jsonObject.optInt(STABLE, mStable);
        }
        // Returning this lets callers chain the call or assign the parse result directly.
        return this;
    }

    /**
     * 设置城市Pm2.5值
     *
     * @param cityPm25 城市Pm2.5值
     */
    public void setCityPm25(int cityPm25) {
        mCityPm25 = cityPm25;
    }

    /**
     * 设置甲醛值
     *
     * @param hcho 甲醛值
     */
    public void setHcho(int hcho) {
        mHcho = hcho;
    }

    /**
     * 设置湿度
     *
     * @param humidity 湿度值
     */
    public void setHumidity(int humidity) {
        mHumidity = humidity;
    }

    /**
     * 设置Pm2.5值
     *
     * @param pm25 pm2.5值
     */
    public void setPm25(int pm25) {
        mPm25 = pm25;
    }

    /**
     * 设置是否平稳
     *
     * @param stable 是否平稳
     */
    public void setStable(int stable) {
        mStable = stable;
    }

    /**
     * 设置是否支持城市Pm2.5
     *
     * @param supportCityPm25 是否支持城市Pm2.5
     */
    public void setSupportCityPm25(int supportCityPm25) {
        mSupportCityPm25 = supportCityPm25;
    }

    /**
     * 设置温度
     *
     * @param temperature 温度值
     */
    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    @Override
    public String toString() {
        // Sentinel values print as -2147483648, which marks a field that was never filled.
        StringBuilder buffer = new StringBuilder("AirDetectorEntity{");
        buffer.append("temperature = ").append(mTemperature)
                .append(", humidity = ").append(mHumidity)
                .append(", PM25 = ").append(mPm25)
                .append(", HCHO = ").append(mHcho)
                .append(", cityPM25 = ").append(mCityPm25)
                .append(", isSupportCityPM25 = ").append(mSupportCityPm25)
                .append(", isStable = ").append(mStable)
                .append('}');
        return buffer.toString();
    }
}
