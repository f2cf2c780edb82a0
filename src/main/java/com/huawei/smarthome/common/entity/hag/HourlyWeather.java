/*
 * Models one hour of a forecast: two weather ids, a time value, a day or night flag, a rain
 * probability and a temperature. Hourly holds a list of these.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class HourlyWeather {
    @JSONField(name = "cnweatherid")
    public int mCnWeatherId;

    /**
     * Kept as a raw long with no unit conversion; it is the only time value in this class.
     */
    @JSONField(name = "date")
    public long mDate;

    /**
     * The JSON key is matched exactly as Isdaynight, with a capital I, on the field, getter and
     * setter alike.
     */
    @JSONField(name = "Isdaynight")
    public boolean mIsDayNight;

    /**
     * Stored as an int with no range check.
     */
    @JSONField(name = "rainprobability")
    public int mRainProbability;

    @JSONField(name = "temp")
    public int mTemp;

    @JSONField(name = "weatherid")
    public int mWeatherId;

    @JSONField(name = "cnweatherid")
    public int getCnWeatherId() {
        return mCnWeatherId;
    }

    @JSONField(name = "date")
    public long getDate() {
        return mDate;
    }

    /**
     * The getter is named getIsDayNight rather than isDayNight; the annotation fixes the key
     * either way.
     */
    @JSONField(name = "Isdaynight")
    public boolean getIsDayNight() {
        return mIsDayNight;
    }

    @JSONField(name = "rainprobability")
    public int getRainProbability() {
        return mRainProbability;
    }

    @JSONField(name = "temp")
    public int getTemp() {
        return mTemp;
    }

    @JSONField(name = "weatherid")
    public int getWeatherId() {
        return mWeatherId;
    }

    @JSONField(name = "cnweatherid")
    public void setCnWeatherId(int cnWeatherId) {
        this.mCnWeatherId = cnWeatherId;
    }

    @JSONField(name = "date")
    public void setDate(long date) {
        this.mDate = date;
    }

    @JSONField(name = "Isdaynight")
    public void setIsDayNight(boolean isDayNight) {
        this.mIsDayNight = isDayNight;
    }

    @JSONField(name = "rainprobability")
    public void setRainProbability(int rainProbability) {
        this.mRainProbability = rainProbability;
    }

    @JSONField(name = "temp")
    public void setTemp(int temp) {
        this.mTemp = temp;
    }

    @JSONField(name = "weatherid")
    public void setWeatherId(int weatherId) {
        this.mWeatherId = weatherId;
    }
}
