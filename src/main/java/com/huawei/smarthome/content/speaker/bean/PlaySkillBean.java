package com.huawei.smarthome.content.speaker.bean;

/**
 * 播放技能的图片和跳转链接
 *
 */
public class PlaySkillBean implements IDataBean {
    /**
     * Stays null until setPictureUrl is called. No default value is assigned here.
     */
    public String mPictureUrl;

    /**
     * Stays null until setDirectUrl is called. No default value is assigned here.
     */
    public String mDirectUrl;

    /**
     * 获取图片url
     *
     * @return 图片url
     */
    public String getPictureUrl() {
        return mPictureUrl;
    }

    /**
     * 获取跳转url
     *
     * @return 跳转url
     */
    public String getDirectUrl() {
        return mDirectUrl;
    }

    /**
     * 设置图片url
     *
     * @param url 图片url
     */
    public void setPictureUrl(String url) {
        this.mPictureUrl = url;
    }

    /**
     * 设置跳转url
     *
     * @param url 跳转url
     */
    public void setDirectUrl(String url) {
        this.mDirectUrl = url;
    }
}
