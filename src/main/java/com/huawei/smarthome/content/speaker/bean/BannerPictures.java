/*
 * One banner image record holding an id, URL, type and a float offset, with the id and URL mapped
 * from the JSON keys pictureID and pictureURL. Two records are equal when all four values match,
 * which is what BannerBean's containsAll check on picture lists relies on.
 */
package com.huawei.smarthome.content.speaker.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 图片信息
 */
public class BannerPictures {
    @JSONField(name = "pictureID")
    public String pictureId;

    @JSONField(name = "pictureURL")
    public String pictureUrl;

    public String pictureType;

    /**
     * equals compares this with ==, so 0.0f and -0.0f count as the same offset.
     */
    public float offset;

    /**
     * 图片id
     *
     * @return pictureId
     */
    public String getPictureId() {
        return pictureId;
    }

    /**
     * 设置图片id
     *
     * @param pictureId pictureId
     */
    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    /**
     * 图片类型
     *
     * @return pictureType
     */
    public String getPictureType() {
        return pictureType;
    }

    /**
     * 设置图片类型
     *
     * @param pictureType pictureType
     */
    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /**
     * 图片url
     *
     * @return pictureUrl
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * 设置图片url
     *
     * @param pictureUrl pictureUrl
     */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * 图片偏移量
     *
     * @return offset
     */
    public float getOffset() {
        return offset;
    }

    /**
     * 设置图片偏移量
     *
     * @param offset offset
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object obj) {
        // An argument that is not a BannerPictures falls back to identity comparison through
        // Object.equals.
        if (obj instanceof BannerPictures) {
            BannerPictures other = (BannerPictures) obj;
            return TextUtils.equals(other.getPictureUrl(), getPictureUrl())
                && TextUtils.equals(other.getPictureType(), getPictureType())
                && TextUtils.equals(other.getPictureId(), getPictureId())
                && other.getOffset() == getOffset();
        }
        return super.equals(obj);
    }

    /**
     * hashCode is built from the same fields that equals compares, so equal pictures hash
     * alike.
     */
    @Override
    public int hashCode() {
        // Values are combined with the usual 31 multiplier, and null strings contribute 0. For
        // example, all-null strings with offset 0 give a hash of 0.
        int result = getPictureUrl() == null ? 0 : getPictureUrl().hashCode();
        result = 31 * result + (getPictureType() == null ? 0 : getPictureType().hashCode());
        result = 31 * result + (getPictureId() == null ? 0 : getPictureId().hashCode());
        // Any zero offset maps to 0 because floatToIntBits gives different bits for 0.0f and
        // -0.0f, which equals treats as the same. Without this step, two equal pictures could hash
        // differently.
        result = 31 * result + (getOffset() == 0.0f ? 0 : Float.floatToIntBits(getOffset()));
        return result;
    }
}
