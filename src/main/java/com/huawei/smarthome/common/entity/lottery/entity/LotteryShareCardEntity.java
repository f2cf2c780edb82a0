/*
 * Holds the text and background image address for a lottery share card, with a title and subtitle
 * given once in Chinese and once in English. Only the fields carry @JSONField names. Each
 * accessor's bean name, such as shareTitleCn from getShareTitleCn, already equals its field's key,
 * so both bind to the same JSON member.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 抽奖活动分享卡片
 */
public class LotteryShareCardEntity {
    /**
     * 中文分享内容标题
     */
    @JSONField(name = "shareTitleCn")
    public String mShareTitleCn;

    /**
     * 中文分享内容副标题
     */
    @JSONField(name = "shareMessageCn")
    public String mShareMessageCn;

    /**
     * 英文分享内容标题
     */
    @JSONField(name = "shareTitleEn")
    public String mShareTitleEn;

    /**
     * 英文分享内容副标题
     */
    @JSONField(name = "shareMessageEn")
    public String mShareMessageEn;

    /**
     * 分享卡片背景
     */
    @JSONField(name = "shareCardBgUrl")
    public String mShareCardBgUrl;

    /**
     * The background is stored as a string address that is neither checked nor loaded here.
     */
    public String getShareCardBgUrl() {
        return mShareCardBgUrl;
    }

    /**
     * setShareCardBgUrl
     *
     * @param shareCardBgUrl shareCardBgUrl
     */
    public void setShareCardBgUrl(String shareCardBgUrl) {
        mShareCardBgUrl = shareCardBgUrl;
    }

    public String getShareMessageCn() {
        return mShareMessageCn;
    }

    /**
     * setShareMessageCn
     *
     * @param shareMessageCn shareMessageCn
     */
    public void setShareMessageCn(String shareMessageCn) {
        mShareMessageCn = shareMessageCn;
    }

    public String getShareMessageEn() {
        return mShareMessageEn;
    }

    /**
     * setShareMessageEn
     *
     * @param shareMessageEn shareMessageEn
     */
    public void setShareMessageEn(String shareMessageEn) {
        mShareMessageEn = shareMessageEn;
    }

    /**
     * The Cn and En values are independent. Picking one by locale, or falling back when one is
     * null, is not done in this class.
     */
    public String getShareTitleCn() {
        return mShareTitleCn;
    }

    /**
     * setShareTitleCn
     *
     * @param shareTitleCn shareTitleCn
     */
    public void setShareTitleCn(String shareTitleCn) {
        mShareTitleCn = shareTitleCn;
    }

    public String getShareTitleEn() {
        return mShareTitleEn;
    }

    /**
     * setShareTitleEn
     *
     * @param shareTitleEn shareTitleEn
     */
    public void setShareTitleEn(String shareTitleEn) {
        mShareTitleEn = shareTitleEn;
    }
}
