/*
 * Wraps the list of hourly forecasts under the JSON key hourlyweathers. No default list is
 * created, so it is null when the key is absent.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Hourly {
    @JSONField(name = "hourlyweathers")
    public List<HourlyWeather> mHourlyWeathers;

    @JSONField(name = "hourlyweathers")
    public List<HourlyWeather> getHourlyWeathers() {
        return mHourlyWeathers;
    }

    @JSONField(name = "hourlyweathers")
    public void setHourlyWeathers(List<HourlyWeather> hourlyWeathers) {
        this.mHourlyWeathers = hourlyWeathers;
    }
}
