/*
 * Describes the weather for one half of a day and is used for both the day and night slots of
 * DayWeatherInfo. It holds two weather ids, the wind direction as text, and the wind level and
 * speed as integers.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class DayNightCondition {
    /**
     * cnweatherid and weatherid are stored side by side as separate integers; this class does not
     * map one onto the other.
     */
    @JSONField(name = "cnweatherid")
    public int mCnWeatherId;

    @JSONField(name = "weatherid")
    public int mWeatherId;

    @JSONField(name = "winddir")
    public String mWindDir;

    /**
     * Level and speed are primitives, so a missing key reads as 0, which cannot be told apart from
     * a real zero.
     */
    @JSONField(name = "windlevel")
    public int mWindLevel;

    @JSONField(name = "windspeed")
    public int mWindSpeed;

    @JSONField(name = "cnweatherid")
    public int getCnWeatherId() {
        return mCnWeatherId;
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
