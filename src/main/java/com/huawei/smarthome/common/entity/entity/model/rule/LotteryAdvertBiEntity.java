/*
 * Carries six strings for one advert slot on the lottery page: exposure duration, slot index,
 * source page, sub-account id, advert URL and title. It has no JSONField annotations and no
 * toString, so callers fill it through the plain setters and read it back through the getters.
 * Every field, the duration and index included, is a String.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

/**
 * 抽奖页面广告位 bi实体
 */
public class LotteryAdvertBiEntity {
    /**
     * Duration and index are kept as text, so any number format is up to whoever sets them.
     */
    public String mDuration;
    public String mAdvertisingIndex;
    public String mSource;
    public String mSubOpenId;
    public String mAdvertisingUrl;
    public String mAdvertisingTitle;

    /**
     * 获取曝光时长
     **/
    public String getDuration() {
        return mDuration;
    }

    /**
     * 获取广告位置
     **/
    public String getAdvertisingIndex() {
        return mAdvertisingIndex;
    }

    /**
     * 获取来源页面
     **/
    public String getSource() {
        return mSource;
    }

    /**
     * 获取子账号
     **/
    public String getSubOpenId() {
        return mSubOpenId;
    }

    /**
     * 获取广告URL
     **/
    public String getAdvertisingUrl() {
        return mAdvertisingUrl;
    }

    /**
     * 获取广告标题
     **/
    public String getAdvertisingTitle() {
        return mAdvertisingTitle;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public void setAdvertisingIndex(String advertisingIndex) {
        mAdvertisingIndex = advertisingIndex;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setSubOpenId(String subOpenId) {
        mSubOpenId = subOpenId;
    }

    public void setAdvertisingUrl(String advertisingUrl) {
        mAdvertisingUrl = advertisingUrl;
    }

    public void setAdvertisingTitle(String advertisingTitle) {
        mAdvertisingTitle = advertisingTitle;
    }
}
