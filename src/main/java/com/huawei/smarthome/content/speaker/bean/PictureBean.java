package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 图片实体类
 */
public class PictureBean {
    /**
     * json字段：bigImgURL
     */
    @JSONField(name = "bigImgURL")
    public String bigImgUrl;

    /**
     * json字段：middleImgURL
     */
    @JSONField(name = "middleImgURL")
    public String middleImgUrl;

    /**
     * json字段：smallImgURL
     */
    @JSONField(name = "smallImgURL")
    public String smallImgUrl;

    /**
     * Delegates to the single-argument constructor, so all three image URLs start as null.
     */
    public PictureBean() {
        this(null);
    }

    /**
     * 构造图片实体
     *
     * @param bigImgUrl 图片url
     */
    public PictureBean(String bigImgUrl) {
        // Only the large image URL can be given at construction. The middle and small URLs stay
        // null until their setters are called or the JSON fills them.
        this.bigImgUrl = bigImgUrl;
    }

    /**
     * 获取大图片url
     *
     * @return 大图片url
     */
    public String getBigImgUrl() {
        return bigImgUrl;
    }

    /**
     * 获取中图片url
     *
     * @return 中图片url
     */
    public String getMiddleImgUrl() {
        return middleImgUrl;
    }

    /**
     * 获取小图片url
     *
     * @return 小图片url
     */
    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    /**
     * 设置大图片url
     *
     * @param bigImgUrl 大图片url
     */
    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    /**
     * 设置中图片url
     *
     * @param middleImgUrl 中图片url
     */
    public void setMiddleImgUrl(String middleImgUrl) {
        this.middleImgUrl = middleImgUrl;
    }

    /**
     * 设置小图片url
     *
     * @param smallImgUrl 小图片url
     */
    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }
}
