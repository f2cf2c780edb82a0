package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 正在播放音频卡片
 *
 */
public class PlayingAudioCard {

    /**
     * json字段：title
     */
    @JSONField(name = "title")
    public String mTitle;

    /**
     * json字段：picUrl
     */
    @JSONField(name = "picUrl")
    public String mPicUrl;

    /**
     * json字段：artistName
     */
    @JSONField(name = "artistName")
    public String mArtistName;

    /**
     * json字段：totalSeconds
     */
    @JSONField(name = "totalSeconds")
    public String mTotalSeconds;

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        // Filled from the JSON key "title" through the annotation on the field, not through this
        // getter.
        return mTitle;
    }

    /**
     * 获取图片url
     *
     * @return 图片url
     */
    public String getPicUrl() {
        return mPicUrl;
    }

    /**
     * 获取歌手名
     *
     * @return 歌手名
     */
    public String getArtistName() {
        return mArtistName;
    }

    /**
     * 获取播放长度
     *
     * @return 播放长度
     */
    public String getTotalSeconds() {
        // The duration arrives as a string from the JSON key "totalSeconds". Callers must parse it
        // themselves and handle null or non-numeric text.
        return mTotalSeconds;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * 设置url
     *
     * @param url url
     */
    public void setPicUrl(String url) {
        this.mPicUrl = url;
    }

    /**
     * 设置歌手名
     *
     * @param name 歌手名
     */
    public void setArtistName(String name) {
        this.mArtistName = name;
    }

    /**
     * 设置播放长度
     *
     * @param totalSeconds 播放长度
     */
    public void setTotalSeconds(String totalSeconds) {
        // The value is stored as given, with no check that it is numeric.
        this.mTotalSeconds = totalSeconds;
    }
}
