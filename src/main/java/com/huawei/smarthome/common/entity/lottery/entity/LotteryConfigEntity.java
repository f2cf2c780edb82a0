/*
 * Carries the lottery page configuration as fastjson reads it: advertisement slots, the rule text
 * in Chinese and in English as separate string lists, and the share card content. Values are
 * stored and returned by reference with no checks. Choosing between the Cn and En lists is left to
 * callers.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 中奖配置实体类
 */
public class LotteryConfigEntity {
    /**
     * 抽奖活动广告列表
     */
    @JSONField(name = "advertisementSpaceList")
    public List<AdvertisementSpaceEntity> mAdvertisementSpaceList;

    /**
     * 中文抽奖活动规则
     */
    @JSONField(name = "lotteryRuleCn")
    public List<String> mLotteryRuleCnList;

    /**
     * 英文抽奖活动规则
     */
    @JSONField(name = "lotteryRuleEn")
    public List<String> mLotteryRuleEnList;

    /**
     * 抽奖活动分享卡片信息
     */
    @JSONField(name = "shareCardInfo")
    public LotteryShareCardEntity mShareCardInfo;

    /**
     * This accessor has no annotation, but getAdvertisementSpaceList yields the bean name
     * advertisementSpaceList, the same key the field names, so the two agree.
     */
    public List<AdvertisementSpaceEntity> getAdvertisementSpaceList() {
        return mAdvertisementSpaceList;
    }

    /**
     * setAdvertisementSpaceList
     *
     * @param advertisementSpaceList advertisementSpaceList
     */
    public void setAdvertisementSpaceList(List<AdvertisementSpaceEntity> advertisementSpaceList) {
        mAdvertisementSpaceList = advertisementSpaceList;
    }

    /**
     * The field name mLotteryRuleCnList differs from its key, so the field and both accessors
     * carry lotteryRuleCn explicitly. The En accessors do the same with lotteryRuleEn.
     */
    @JSONField(name = "lotteryRuleCn")
    public List<String> getLotteryRuleCn() {
        return mLotteryRuleCnList;
    }

    /**
     * setLotteryRuleCn
     *
     * @param lotteryRuleCnList lotteryRuleCnList
     */
    @JSONField(name = "lotteryRuleCn")
    public void setLotteryRuleCn(List<String> lotteryRuleCnList) {
        mLotteryRuleCnList = lotteryRuleCnList;
    }

    @JSONField(name = "lotteryRuleEn")
    public List<String> getLotteryRuleEn() {
        return mLotteryRuleEnList;
    }

    /**
     * setLotteryRuleEn
     *
     * @param lotteryRuleEnList lotteryRuleEnList
     */
    @JSONField(name = "lotteryRuleEn")
    public void setLotteryRuleEn(List<String> lotteryRuleEnList) {
        mLotteryRuleEnList = lotteryRuleEnList;
    }

    /**
     * Null when shareCardInfo is absent. This getter's bean name already matches the field's key.
     */
    public LotteryShareCardEntity getShareCardInfo() {
        return mShareCardInfo;
    }

    /**
     * setShareCardInfo
     *
     * @param shareCardInfo shareCardInfo
     */
    public void setShareCardInfo(LotteryShareCardEntity shareCardInfo) {
        mShareCardInfo = shareCardInfo;
    }
}
