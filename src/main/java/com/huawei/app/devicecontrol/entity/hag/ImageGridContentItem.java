/*
 * Describes one cell of grid content, with each part mapped by fastjson to its own key: an id,
 * primary text, auxiliary text, an image list and a detail Interaction. HagContent holds a list of
 * these. Each nested part is a separate bean from this package, except the Interaction.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.hag.bean.Interaction;

public class ImageGridContentItem {
    @JSONField(name = "contentId")
    public String mContentId;

    @JSONField(name = "primaryInfo")
    public GridPrimaryText mPrimaryInfo;

    @JSONField(name = "auxiliaryInfo")
    public GridAuxiliaryInfo mAuxiliaryInfo;

    @JSONField(name = "imageInfo")
    public GridImageInfo mImageInfo;

    /**
     * The JSON key is detialUrl exactly as written here, which differs from the field and accessor
     * names. fastjson matches only that spelling, so changing it changes which key is read and
     * written.
     */
    @JSONField(name = "detialUrl")
    public Interaction mDetailUrl;

    @JSONField(name = "auxiliaryInfo")
    public GridAuxiliaryInfo getAuxiliaryInfo() {
        return mAuxiliaryInfo;
    }

    @JSONField(name = "contentId")
    public String getContentId() {
        return mContentId;
    }

    @JSONField(name = "detialUrl")
    public Interaction getDetailUrl() {
        return mDetailUrl;
    }

    @JSONField(name = "imageInfo")
    public GridImageInfo getImageInfo() {
        return mImageInfo;
    }

    @JSONField(name = "primaryInfo")
    public GridPrimaryText getPrimaryInfo() {
        return mPrimaryInfo;
    }

    @JSONField(name = "auxiliaryInfo")
    public void setAuxiliaryInfo(GridAuxiliaryInfo auxiliaryInfo) {
        mAuxiliaryInfo = auxiliaryInfo;
    }

    @JSONField(name = "contentId")
    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    @JSONField(name = "detialUrl")
    public void setDetailUrl(Interaction detailUrl) {
        mDetailUrl = detailUrl;
    }

    @JSONField(name = "imageInfo")
    public void setImageInfo(GridImageInfo imageInfo) {
        mImageInfo = imageInfo;
    }

    @JSONField(name = "primaryInfo")
    public void setPrimaryInfo(GridPrimaryText primaryInfo) {
        mPrimaryInfo = primaryInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Nested parts print through their own toString methods, so the result includes the full
        // primary, auxiliary and image data.
        return "ImageGridContentItem{" + ", mContentId='" + mContentId + '\'' + ", mPrimaryInfo='" + mPrimaryInfo
            + '\'' + ", mAuxiliaryInfo='" + mAuxiliaryInfo + '\'' + ", mImageInfo='" + mImageInfo + '\''
            + ", mDetailUrl='" + mDetailUrl + '\'' + '}';
    }
}
