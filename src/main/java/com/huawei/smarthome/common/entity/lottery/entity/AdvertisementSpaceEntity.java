/*
 * Holds one advertisement slot parsed by fastjson: a picture source, a link and a clickable flag.
 * Each value is in a public field with a getter and setter bound to the same JSON key.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告位信息
 *
 */
public class AdvertisementSpaceEntity {
    @JSONField(name = "pictureLink")
    public String mPictureLink;

    @JSONField(name = "pictureSrc")
    public String mPictureSrc;

    /**
     * A primitive flag under the key clickable, so a missing key leaves it false. The accessors
     * isClickAble and setClickAble use the same key despite their different spelling.
     */
    @JSONField(name = "clickable")
    public boolean mIsClickAble;

    /**
     * 属性“pictureLink”的getter方法
     *
     * @return 属性“pictureLink”的值
     */
    @JSONField(name = "pictureLink")
    public String getPictureLink() {
        return mPictureLink;
    }

    /**
     * 属性“pictureSrc”的getter方法
     *
     * @return 属性“pictureSrc”的值
     */
    @JSONField(name = "pictureSrc")
    public String getPictureSrc() {
        // Returns the raw pictureSrc text, with no URL checks made here.
        return mPictureSrc;
    }

    /**
     * 属性“clickAble”的getter方法
     *
     * @return 属性“clickAble”的值
     */
    @JSONField(name = "clickable")
    public boolean isClickAble() {
        return mIsClickAble;
    }

    /**
     * 属性“clickAble”的setter方法
     *
     * @param clickAble 属性“clickAble”的值
     */
    @JSONField(name = "clickable")
    public void setClickAble(boolean clickAble) {
        mIsClickAble = clickAble;
    }

    /**
     * 属性“pictureLink”的setter方法
     *
     * @param pictureLink 属性“pictureLink”的值
     */
    @JSONField(name = "pictureLink")
    public void setPictureLink(String pictureLink) {
        mPictureLink = pictureLink;
    }

    /**
     * 属性“pictureSrc”的setter方法
     *
     * @param pictureSrc 属性“pictureSrc”的值
     */
    @JSONField(name = "pictureSrc")
    public void setPictureSrc(String pictureSrc) {
        // Stores the value as is, and null is accepted.
        mPictureSrc = pictureSrc;
    }
}
