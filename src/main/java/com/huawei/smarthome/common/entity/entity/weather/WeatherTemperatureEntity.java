/*
 * Holds one current weather observation as fastjson builds it from capitalized JSON keys. It
 * covers the weather text and icon, the epoch and local observation times, a day-time flag,
 * relative humidity, and links. It also holds a nested TemperatureEntity with metric and imperial
 * MetricEntity values, plus a LocalSources entry. Getters and setters only pass values to and from
 * the public fields, each annotated with the same JSON key as its field.
 */
package com.huawei.smarthome.common.entity.entity.weather;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 当前天气状况实体类
 */
public class WeatherTemperatureEntity {

    /**
     * Kept as a String, and nothing here converts it to a number or a date.
     */
    @JSONField(name = "EpochTime")
    public String mEpochTime;

    /**
     * A primitive boolean, so an absent IsDayTime reads as false.
     */
    @JSONField(name = "IsDayTime")
    public boolean mIsDayTime;

    @JSONField(name = "Link")
    public String mLink;

    @JSONField(name = "LocalObservationDateTime")
    public String mLocalObservationDateTime;

    /**
     * Stores the nested source as bound, with no further checks, and it stays null when the JSON
     * has no LocalSource.
     */
    @JSONField(name = "LocalSource")
    public LocalSources mLocalSource;

    @JSONField(name = "MobileLink")
    public String mMobileLink;

    /**
     * A primitive int, so a missing RelativeHumidity reads as 0 and cannot be told apart from a
     * reported 0.
     */
    @JSONField(name = "RelativeHumidity")
    public int mRelativeHumidity;

    @JSONField(name = "Temperature")
    public TemperatureEntity mTemperature;

    /**
     * Kept as a String exactly as received.
     */
    @JSONField(name = "WeatherIcon")
    public String mWeatherIcon;

    @JSONField(name = "WeatherText")
    public String mWeatherText;

    @JSONField(name = "EpochTime")
    public String getEpochTime() {
        return mEpochTime;
    }

    @JSONField(name = "EpochTime")
    public void setEpochTime(String epochTime) {
        mEpochTime = epochTime;
    }

    /**
     * Named getIsDayTime rather than isDayTime, and the JSONField name ties it to the IsDayTime
     * key.
     */
    @JSONField(name = "IsDayTime")
    public boolean getIsDayTime() {
        return mIsDayTime;
    }

    @JSONField(name = "IsDayTime")
    public void setIsDayTime(boolean dayTime) {
        mIsDayTime = dayTime;
    }

    @JSONField(name = "Link")
    public String getLink() {
        return mLink;
    }

    @JSONField(name = "Link")
    public void setLink(String link) {
        mLink = link;
    }

    @JSONField(name = "LocalObservationDateTime")
    public String getLocalObservationDateTime() {
        return mLocalObservationDateTime;
    }

    @JSONField(name = "LocalObservationDateTime")
    public void setLocalObservationDateTime(String localObservationDateTime) {
        mLocalObservationDateTime = localObservationDateTime;
    }

    @JSONField(name = "LocalSource")
    public LocalSources getLocalSource() {
        return mLocalSource;
    }

    @JSONField(name = "LocalSource")
    public void setLocalSource(LocalSources localSource) {
        mLocalSource = localSource;
    }

    @JSONField(name = "MobileLink")
    public String getMobileLink() {
        return mMobileLink;
    }

    @JSONField(name = "MobileLink")
    public void setMobileLink(String mobileLink) {
        mMobileLink = mobileLink;
    }

    @JSONField(name = "RelativeHumidity")
    public int getRelativeHumidity() {
        return mRelativeHumidity;
    }

    @JSONField(name = "RelativeHumidity")
    public void setRelativeHumidity(int relativeHumidity) {
        mRelativeHumidity = relativeHumidity;
    }

    /**
     * Returns the nested object itself, so changes made through it alter this entity.
     */
    @JSONField(name = "Temperature")
    public TemperatureEntity getTemperature() {
        return mTemperature;
    }

    @JSONField(name = "Temperature")
    public void setTemperature(TemperatureEntity temperature) {
        mTemperature = temperature;
    }

    @JSONField(name = "WeatherIcon")
    public String getWeatherIcon() {
        return mWeatherIcon;
    }

    @JSONField(name = "WeatherIcon")
    public void setWeatherIcon(String weatherIcon) {
        mWeatherIcon = weatherIcon;
    }

    @JSONField(name = "WeatherText")
    public String getWeatherText() {
        return mWeatherText;
    }

    @JSONField(name = "WeatherText")
    public void setWeatherText(String weatherText) {
        mWeatherText = weatherText;
    }

    /**
     * Builds a log-style string with the nested Temperature and LocalSource text inline and
     * RelativeHumidity last, and a null nested object prints as null.
     */
    @Override
    public String toString() {
        return "WeatherTemputerEntity{"
                + "WeatherText='" + mWeatherText + '\''
                + ", EpochTime='" + mEpochTime + '\''
                + ", IsDayTime=" + mIsDayTime
                + ", Link=" + mLink + '\''
                + ", LocalObservationDateTime=" + mLocalObservationDateTime + '\''
                + ", MobileLink=" + mMobileLink + '\''
                + ", WeatherIcon=" + mWeatherIcon + '\''
                + ", Temperature=" + mTemperature + '\''
                + ", LocalSource=" + mLocalSource + '\''
                + ", RelativeHumidity=" + mRelativeHumidity + '}';
    }

}
