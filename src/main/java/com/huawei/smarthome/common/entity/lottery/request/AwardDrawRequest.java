/*
 * Builds the body of a lottery draw request. It names the activity under activity_code and the
 * draw under lottery_id, and sends the device's time zone id along under timeZoneId.
 */
package com.huawei.smarthome.common.entity.lottery.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.TimeZone;

/**
 * 抽奖请求参数
 *
 */
public class AwardDrawRequest {
    @JSONField(name = "activity_code")
    public String mActivityCode;
    @JSONField(name = "lottery_id")
    public String mLotteryId;
    /**
     * Filled from the JVM default zone when the object is created, for example Asia/Shanghai on a
     * device set to that zone. Call setTimeZoneId only to send a different zone.
     */
    @JSONField(name = "timeZoneId")
    public String mTimeZoneId = TimeZone.getDefault().getID();

    @JSONField(name = "activity_code")
    public String getActivityCode() {
        return mActivityCode;
    }

    @JSONField(name = "lottery_id")
    public String getLotteryId() {
        return mLotteryId;
    }

    public String getTimeZoneId() {
        return mTimeZoneId;
    }

    @JSONField(name = "activity_code")
    public void setActivityCode(String activityCode) {
        mActivityCode = activityCode;
    }

    @JSONField(name = "lottery_id")
    public void setLotteryId(String lotteryId) {
        mLotteryId = lotteryId;
    }

    public void setTimeZoneId(String timeZoneId) {
        mTimeZoneId = timeZoneId;
    }
}
