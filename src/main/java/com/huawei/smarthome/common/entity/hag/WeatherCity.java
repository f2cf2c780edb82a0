/*
 * Describes a city through five strings under the lowercase JSON keys citycode, countryname, name,
 * provincename and timezone. The fields and accessors use camel case, so the annotations carry the
 * mapping. WeatherInfoDetail holds one of these under city.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class WeatherCity {
    /**
     * Kept as a string rather than a number, so characters such as leading zeros are kept exactly
     * as given.
     */
    @JSONField(name = "citycode")
    public String mCityCode;

    @JSONField(name = "countryname")
    public String mCountryName;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "provincename")
    public String mProvinceName;

    /**
     * The time zone is kept as a string and never parsed here, so any format given in the JSON
     * passes through unchanged.
     */
    @JSONField(name = "timezone")
    public String mTimeZone;

    @JSONField(name = "citycode")
    public String getCityCode() {
        return mCityCode;
    }

    @JSONField(name = "countryname")
    public String getCountryName() {
        return mCountryName;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "provincename")
    public String getProvinceName() {
        return mProvinceName;
    }

    @JSONField(name = "timezone")
    public String getTimeZone() {
        return mTimeZone;
    }

    @JSONField(name = "citycode")
    public void setCityCode(String cityCode) {
        this.mCityCode = cityCode;
    }

    @JSONField(name = "countryname")
    public void setCountryName(String countryName) {
        this.mCountryName = countryName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "provincename")
    public void setProvinceName(String provinceName) {
        this.mProvinceName = provinceName;
    }

    @JSONField(name = "timezone")
    public void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }
}
