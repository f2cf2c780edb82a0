/*
 * Describes an exchange activity: its name, description, start and end times, and the ordered list
 * of ExchangeActionInfoEntity steps under action_infos. Fastjson binds each key through @JSONField
 * on the fields and the accessors alike, and both times stay Strings.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 活动信息
 */
public class ExchangeActivityInfoEntity {
    @JSONField(name = "activity_name")
    public String mActivityName;

    @JSONField(name = "activity_desc")
    public String mActivityDesc;

    /**
     * End and start times are raw Strings. Nothing here parses them or checks that start comes
     * before end, so any time window test is up to the caller.
     */
    @JSONField(name = "end_time")
    public String mEndTime;

    @JSONField(name = "start_time")
    public String mStartTime;

    /**
     * List of actions in JSON order. It is null when action_infos is absent, so check it before
     * iterating.
     */
    @JSONField(name = "action_infos")
    public List<ExchangeActionInfoEntity> mExchangeActionInfoEntities;

    /**
     * 获取活动描述
     *
     * @return 活动描述
     */
    @JSONField(name = "activity_desc")
    public String getActivityDesc() {
        return mActivityDesc;
    }

    /**
     * 获取活动名字
     *
     * @return 活动名
     */
    @JSONField(name = "activity_name")
    public String getActivityName() {
        return mActivityName;
    }

    /**
     * 获取活动结束时间
     *
     * @return 结束时间
     */
    @JSONField(name = "end_time")
    public String getEndTime() {
        return mEndTime;
    }

    /**
     * 获取兑换Action
     *
     * @return ACTION List
     */
    @JSONField(name = "action_infos")
    public List<ExchangeActionInfoEntity> getExchangeActionInfoEntities() {
        // Returns the stored list reference, not a copy, so edits made through it change this
        // entity.
        return mExchangeActionInfoEntities;
    }

    /**
     * 获取活动开始时间
     *
     * @return 开始时间
     */
    @JSONField(name = "start_time")
    public String getStartTime() {
        return mStartTime;
    }

    /**
     * 设置活动描述
     *
     * @param activityDesc 描述
     */
    @JSONField(name = "activity_desc")
    public void setActivityDesc(String activityDesc) {
        this.mActivityDesc = activityDesc;
    }

    /**
     * 设置活动名字
     *
     * @param activityName 活动名
     */
    @JSONField(name = "activity_name")
    public void setActivityName(String activityName) {
        this.mActivityName = activityName;
    }

    /**
     * 设置结束时间
     *
     * @param endTime 结束时间
     */
    @JSONField(name = "end_time")
    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    /**
     * 设置兑换步骤
     *
     * @param exchangeActionInfoEntities list 对象
     */
    @JSONField(name = "action_infos")
    public void setExchangeActionInfoEntities(
            List<ExchangeActionInfoEntity> exchangeActionInfoEntities) {
        // Keeps the given list as is, including null, with no copy and no check of its elements.
        this.mExchangeActionInfoEntities = exchangeActionInfoEntities;
    }

    /**
     * 设置开始时间
     *
     * @param startTime 开始时间
     */
    @JSONField(name = "start_time")
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }
}
