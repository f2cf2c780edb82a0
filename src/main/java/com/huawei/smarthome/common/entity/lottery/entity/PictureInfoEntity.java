/*
 * Holds a prize picture's title and address for fastjson under the keys picture_title and
 * picture_url. The same key is declared on each field and again on its getter and setter.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 奖品图片实体类
 *
 */
public class PictureInfoEntity {
    @JSONField(name = "picture_title")
    public String mPictureName;
    @JSONField(name = "picture_url")
    public String mPicturePath;

    /**
     * Without this key, getter-based serialization would use the property name derived from the
     * method rather than picture_title.
     */
    @JSONField(name = "picture_title")
    public String getPictureName() {
        return mPictureName;
    }

    @JSONField(name = "picture_url")
    public String getPicturePath() {
        return mPicturePath;
    }

    @JSONField(name = "picture_title")
    public void setPictureName(String pictureName) {
        mPictureName = pictureName;
    }

    @JSONField(name = "picture_url")
    public void setPicturePath(String picturePath) {
        mPicturePath = picturePath;
    }
}
