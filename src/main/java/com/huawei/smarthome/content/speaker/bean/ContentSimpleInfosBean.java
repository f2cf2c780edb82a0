package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页推荐通用bean
 */
public class ContentSimpleInfosBean implements IDataBean {
    /**
     * 跳转信息
     */
    public QuickNavigationBean actionExInfo;
    public PictureBean picture;
    public String contentName;
    public int type;
    public int times;
    public int chargeType;
    /**
     * Maps the JSON key contentID onto contentId.
     */
    @JSONField(name = "contentID")
    public String contentId;
    public String artistName;
    public String source;
    public String secondCategory;
    public int vip;
    public int contentType;
    public int corner;
    public String cpName;
    public String obsToken;
    public String firstCategory;
    public String thirdCategory;

    /**
     * A local flag that marks a placeholder entry shown in place of loaded content.
     */
    public boolean mIsPlaceholderData;

    /**
     * The no-argument constructor leaves the picture null and the entry not a placeholder.
     */
    public ContentSimpleInfosBean() {
        this(null, false);
    }

    /**
     * contentSimpleInfos
     *
     * @param picture 推荐图片bean
     * @param isPlaceholderData 是否属于占位图
     */
    public ContentSimpleInfosBean(PictureBean picture, boolean isPlaceholderData) {
        this.picture = picture;
        mIsPlaceholderData = isPlaceholderData;
    }

    /**
     * Getter
     *
     * @return isPlaceholderData 占位符
     */
    public boolean isPlaceholderData() {
        return mIsPlaceholderData;
    }

    /**
     * Setter
     *
     * @param isPlaceholderData 是否属于占位图
     */
    public void setPlaceholderData(boolean isPlaceholderData) {
        mIsPlaceholderData = isPlaceholderData;
    }

    /**
     * Getter
     *
     * @return picture 图片bean（推荐位图片）
     */
    public PictureBean getPicture() {
        return picture;
    }

    /**
     * Setter
     *
     * @param picture 图片bean（推荐位图片）
     */
    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    /**
     * Getter
     *
     * @return contentName
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * Setter
     *
     * @param contentName 推荐位名称
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * Getter
     *
     * @return contentType
     */
    public int getContentType() {
        return contentType;
    }

    /**
     * Setter
     *
     * @param contentType contentType
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Getter
     *
     * @return type
     */
    public int getType() {
        return type;
    }

    /**
     * Setter
     *
     * @param type type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Getter
     *
     * @return times
     */
    public int getTimes() {
        return times;
    }

    /**
     * Setter
     *
     * @param times 播放次数
     */
    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Getter
     *
     * @return chargeType
     */
    public int getChargeType() {
        return chargeType;
    }

    /**
     * Setter
     *
     * @param chargeType 收费类型
     */
    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    /**
     * Getter
     *
     * @return corner
     */
    public int getCorner() {
        return corner;
    }

    /**
     * Setter
     *
     * @param corner 角标
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    /**
     * Getter
     *
     * @return contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * Setter
     *
     * @param contentId contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Getter
     *
     * @return vip 是否vip
     */
    public int getVip() {
        return vip;
    }

    /**
     * Setter
     *
     * @param vip vip
     */
    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Getter
     *
     * @return cpName
     */
    public String getCpName() {
        return cpName;
    }

    /**
     * Setter
     *
     * @param cpName cpName
     */
    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    /**
     * Getter
     *
     * @return source
     */
    public String getSource() {
        return source;
    }

    /**
     * Setter
     *
     * @param source 播放来源平台
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Getter
     *
     * @return artistName
     */
    public String getArtistName() {
        return artistName;
    }

    /**
     * Setter
     *
     * @param artistName 歌手名称
     */
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    /**
     * Getter
     *
     * @return actionExInfo
     */
    public QuickNavigationBean getActionExInfo() {
        return actionExInfo;
    }

    /**
     * Setter
     *
     * @param actionExInfo 跳转扩展信息
     */
    public void setActionExInfo(QuickNavigationBean actionExInfo) {
        this.actionExInfo = actionExInfo;
    }

    /**
     * Getter
     *
     * @return firstCategory
     */
    public String getFirstCategory() {
        return firstCategory;
    }

    /**
     * Setter
     *
     * @param firstCategory firstCategory
     */
    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    /**
     * Getter
     *
     * @return secondCategory
     */
    public String getSecondCategory() {
        return secondCategory;
    }

    /**
     * Setter
     *
     * @param secondCategory secondCategory
     */
    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Getter
     *
     * @return thirdCategory
     */
    public String getThirdCategory() {
        return thirdCategory;
    }

    /**
     * Setter
     *
     * @param thirdCategory thirdCategory
     */
    public void setThirdCategory(String thirdCategory) {
        this.thirdCategory = thirdCategory;
    }

    /**
     * Getter
     *
     * @return obsToken
     */
    public String getObsToken() {
        return obsToken;
    }

    /**
     * Setter
     *
     * @param obsToken obsToken
     */
    public void setObsToken(String obsToken) {
        this.obsToken = obsToken;
    }
}
