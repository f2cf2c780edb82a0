/*
 * Holds one set of current readings: ints for the weather ids, pressure, realfeel, temperature,
 * wind level and wind speed; strings for humidity, wind direction and an index text; a long for
 * updatetime; and a nested MobileLink. Fastjson maps each by the key on its field and accessor.
 * Int fields stay 0 and object fields stay null until set. WeatherInfoDetail keeps one of these
 * under condition.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class WeatherCondition {

    @JSONField(name = "cnweatherid")
    public int mCnWeatherId;

    /**
     * Humidity is a string while the other readings are ints, so whatever characters the JSON
     * value holds pass through as given.
     */
    @JSONField(name = "humidity")
    public String mHumidity;

    /**
     * The JSON key uVIndex maps to a field and accessors named only Index, so getIndex and
     * setIndex read and write that key.
     */
    @JSONField(name = "uVIndex")
    public int mIndex;

    /**
     * Paired with uVIndex as its string form; the two are set independently of each other.
     */
    @JSONField(name = "uVIndexText")
    public String mIndexText;

    @JSONField(name = "mobileLink")
    public MobileLink mMobileLink;

    @JSONField(name = "pressure")
    public int mPressure;

    /**
     * The JSON key realfeel maps to mRealFeel, while the accessors are spelled getRealfeel and
     * setRealfeel with a lower-case f. All three carry the same annotation name.
     */
    @JSONField(name = "realfeel")
    public int mRealFeel;

    @JSONField(name = "temperature")
    public int mTemperature;

    /**
     * A long, unlike the int fields, so it can hold values beyond the int range; LiveInfo stores
     * its updatetime the same way.
     */
    @JSONField(name = "updatetime")
    public long mUpdateTime;

    @JSONField(name = "weatherid")
    public int mWeatherId;

    @JSONField(name = "winddir")
    public String mWindDir;

    @JSONField(name = "windlevel")
    public int mWindLevel;

    @JSONField(name = "windspeed")
    public int mWindSpeed;

    @JSONField(name = "cnweatherid")
    public int getCnWeatherId() {
        return mCnWeatherId;
    }

    @JSONField(name = "humidity")
    public String getHumidity() {
        return mHumidity;
    }

    @JSONField(name = "uVIndex")
    public int getIndex() {
        return mIndex;
    }

    @JSONField(name = "uVIndexText")
    public String getIndexText() {
        return mIndexText;
    }

    @JSONField(name = "mobileLink")
    public MobileLink getMobileLink() {
        return mMobileLink;
    }

    @JSONField(name = "pressure")
    public int getPressure() {
        return mPressure;
    }

    @JSONField(name = "realfeel")
    public int getRealfeel() {
        return mRealFeel;
    }

    @JSONField(name = "temperature")
    public int getTemperature() {
        return mTemperature;
    }

    @JSONField(name = "updatetime")
    public long getUpdateTime() {
        return mUpdateTime;
    }

    @JSONField(name = "weatherid")
    public int getWeatherId() {
        return mWeatherId;
    }

    @JSONField(name = "winddir")
    public String getWindDir() {
        return mWindDir;
    }

    @JSONField(name = "windlevel")
    public int getWindLevel() {
        return mWindLevel;
    }

    @JSONField(name = "windspeed")
    public int getWindSpeed() {
        return mWindSpeed;
    }

    @JSONField(name = "cnweatherid")
    public void setCnWeatherId(int cnWeatherId) {
        this.mCnWeatherId = cnWeatherId;
    }

    @JSONField(name = "humidity")
    public void setHumidity(String humidity) {
        this.mHumidity = humidity;
    }

    @JSONField(name = "uVIndex")
    public void setIndex(int index) {
        this.mIndex = index;
    }

    @JSONField(name = "uVIndexText")
    public void setIndexText(String indexText) {
        this.mIndexText = indexText;
    }

    @JSONField(name = "mobileLink")
    public void setMobileLink(MobileLink mobileLink) {
        this.mMobileLink = mobileLink;
    }

    @JSONField(name = "pressure")
    public void setPressure(int pressure) {
        this.mPressure = pressure;
    }

    @JSONField(name = "realfeel")
    public void setRealfeel(int realfeel) {
        this.mRealFeel = realfeel;
    }

    @JSONField(name = "temperature")
    public void setTemperature(int temperature) {
        this.mTemperature = temperature;
    }

    @JSONField(name = "updatetime")
    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }

    @JSONField(name = "weatherid")
    public void setWeatherId(int weatherId) {
        this.mWeatherId = weatherId;
    }

    @JSONField(name = "winddir")
    public void setWindDir(String windDir) {
        this.mWindDir = windDir;
    }

    @JSONField(name = "windlevel")
    public void setWindLevel(int windLevel) {
        this.mWindLevel = windLevel;
    }

    @JSONField(name = "windspeed")
    public void setWindSpeed(int windSpeed) {
        this.mWindSpeed = windSpeed;
    }
}
