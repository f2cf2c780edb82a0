/*
 * Holds one winner entry: account, prize name, prize spec id and win time, all as raw Strings.
 * Fastjson binds each key through @JSONField on both the fields and their accessors, so each key
 * must be kept the same in all three places.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 记录中奖的人
 */
public class AwardRecordEntity {
    @JSONField(name = "account_id")
    public String mAccountId;

    @JSONField(name = "award_name")
    public String mAwardName;

    /**
     * Spec id kept as text, and no link to an AwardDrawEntity is made here.
     */
    @JSONField(name = "award_spec_id")
    public String mAwardSpecId;

    /**
     * Uses the key win_time, unlike won_time in AwardDrawEntity, so the two classes cannot share
     * one mapping for this value.
     */
    @JSONField(name = "win_time")
    public String mWinTime;

    /**
     * 获取账户id
     *
     * @return 账户Id
     */
    @JSONField(name = "account_id")
    public String getAccountId() {
        // Returns null when account_id was absent from the input.
        return mAccountId;
    }

    /**
     * 获取奖品名
     *
     * @return 奖品名
     */
    @JSONField(name = "award_name")
    public String getAwardName() {
        return mAwardName;
    }

    /**
     * 获取奖品规格
     *
     * @return 奖品规格
     */
    @JSONField(name = "award_spec_id")
    public String getAwardSpecId() {
        return mAwardSpecId;
    }

    /**
     * 获取中奖时间
     *
     * @return 中奖时间
     */
    @JSONField(name = "win_time")
    public String getWinTime() {
        return mWinTime;
    }

    /**
     * 设置账户id
     *
     * @param accountId 账户id
     */
    @JSONField(name = "account_id")
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    /**
     * 设置奖品名
     *
     * @param awardName 奖品名
     */
    @JSONField(name = "award_name")
    public void setAwardName(String awardName) {
        this.mAwardName = awardName;
    }

    /**
     * 设置规格Id
     *
     * @param awardSpecId 规格Id
     */
    @JSONField(name = "award_spec_id")
    public void setAwardSpecId(String awardSpecId) {
        this.mAwardSpecId = awardSpecId;
    }

    /**
     * 设置中奖时间
     *
     * @param winTime 中奖时间
     */
    @JSONField(name = "win_time")
    public void setWinTime(String winTime) {
        this.mWinTime = winTime;
    }
}
