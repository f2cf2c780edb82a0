/*
 * Groups the daily forecast list with a mobile link and a publication time under the keys
 * dailyweathers, mobileLink and publictime.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Daily {
    @JSONField(name = "dailyweathers")
    public List<DayWeatherInfo> mDailyWeathers;

    @JSONField(name = "mobileLink")
    public MobileLink mMobileLink;

    /**
     * Stored as a primitive long, so an absent publictime reads as 0 rather than null. No unit
     * conversion is done here.
     */
    @JSONField(name = "publictime")
    public long mPublicTime;

    /**
     * Returns the list object itself, so changes the caller makes to it show up in this entity.
     */
    @JSONField(name = "dailyweathers")
    public List<DayWeatherInfo> getDailyWeathers() {
        return mDailyWeathers;
    }

    @JSONField(name = "mobileLink")
    public MobileLink getMobileLink() {
        return mMobileLink;
    }

    @JSONField(name = "publictime")
    public long getPublicTime() {
        return mPublicTime;
    }

    @JSONField(name = "dailyweathers")
    public void setDailyWeathers(List<DayWeatherInfo> dailyWeathers) {
        this.mDailyWeathers = dailyWeathers;
    }

    @JSONField(name = "mobileLink")
    public void setMobileLink(MobileLink mobileLink) {
        this.mMobileLink = mobileLink;
    }

    @JSONField(name = "publictime")
    public void setPublicTime(long publicTime) {
        this.mPublicTime = publicTime;
    }
}
