/*
 * Holds the lottery activity reply after fastjson parses it: each public field is bound to one
 * JSON key through its annotation, and the getters and setters only read or replace that field.
 * The reply carries the activity identity, the result code and text, a nested activity entity, and
 * three integer counters for the current user. No field is checked or derived here, so callers
 * read whatever the key held, or the type default when the key is absent.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.ActivityInfoEntity;

/**
 * 活动信息返回
 *
 */
public class ActivityInfoResponse {
    /**
     * Key names are matched exactly. Snake_case keys such as this one and camelCase keys such as
     * dayDrawnCount further down must stay as the reply spells them.
     */
    @JSONField(name = "activity_code")
    public String mActivityCode;
    @JSONField(name = "activityTag")
    public String mActivityTag;
    /**
     * This result code is a String, unlike the int result codes of the coupon and points replies
     * in this package, so callers compare it as text.
     */
    @JSONField(name = "result_code")
    public String mResultCode;
    @JSONField(name = "result_desc")
    public String mResultDescription;
    @JSONField(name = "activity_info")
    public ActivityInfoEntity mActivityInfo;

    /**
     * A missing key leaves these int counters at 0, which cannot be told apart from a real zero
     * sent by the reply.
     */
    @JSONField(name = "dayDrawnCount")
    public int mDayDrawnCount;

    @JSONField(name = "maxDayDrawCount")
    public int mMaxDayDrawCount;

    @JSONField(name = "credit")
    public int mCredit;

    /**
     * 获取活动id
     *
     * @return 活动id
     */
    public String getActivityCode() {
        return mActivityCode;
    }

    /**
     * 获取活动tag
     *
     * @return 活动tag
     */
    public String getActivityTag() {
        return mActivityTag;
    }

    /**
     * 获取接口错误码
     *
     * @return 接口错误码
     */
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * Here the key name sits on the accessor as well as on the field; the other accessors in this
     * class carry no key name of their own.
     */
    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * 获取活动详细信息
     *
     * @return 活动详细信息
     */
    public ActivityInfoEntity getActivityInfo() {
        return mActivityInfo;
    }

    /**
     * 获取用户当天抽奖次数
     *
     * @return 用户当天抽奖次数
     */
    public int getDayDrawnCount() {
        return mDayDrawnCount;
    }

    /**
     * 获取用户当天最大抽奖次数
     *
     * @return 用户当天最大抽奖次数
     */
    public int getMaxDayDrawCount() {
        return mMaxDayDrawCount;
    }

    /**
     * 获取当前人积分
     *
     * @return 当前人积分
     */
    public int getCredit() {
        return mCredit;
    }

    /**
     * 设置活动id
     *
     * @param activityCode 活动id
     */
    public void setActivityCode(String activityCode) {
        mActivityCode = activityCode;
    }

    /**
     * 设置活动tag
     *
     * @param activityTag 活动tag
     */
    public void setActivityTag(String activityTag) {
        mActivityTag = activityTag;
    }

    /**
     * 设置接口错误码
     *
     * @param resultCode 接口错误码
     */
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }

    /**
     * 设置本次活动信息
     *
     * @param activityInfo 本次活动信息
     */
    public void setActivityInfo(ActivityInfoEntity activityInfo) {
        mActivityInfo = activityInfo;
    }

    /**
     * 设置当天抽奖次数
     *
     * @param dayDrawnCount 当天抽奖次数
     */
    public void setDayDrawnCount(int dayDrawnCount) {
        mDayDrawnCount = dayDrawnCount;
    }

    /**
     * 设置当天最多抽奖次数
     *
     * @param maxDayDrawCount 当天最多抽奖次数
     */
    public void setMaxDayDrawCount(int maxDayDrawCount) {
        mMaxDayDrawCount = maxDayDrawCount;
    }

    /**
     * 设置用户当前分数
     *
     * @param credit 用户当前分数
     */
    public void setCredit(int credit) {
        mCredit = credit;
    }
}
