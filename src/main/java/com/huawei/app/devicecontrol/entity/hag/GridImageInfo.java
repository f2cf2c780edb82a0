/*
 * Wraps the list of ImageItem entries that fastjson maps from the imageInfoList key of a grid
 * item's imageInfo object.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GridImageInfo {
    /**
     * Null when the key is absent, and an empty JSON array gives an empty list; entries keep their
     * JSON order.
     */
    @JSONField(name = "imageInfoList")
    public List<ImageItem> mImageInfoList;

    @JSONField(name = "imageInfoList")
    public List<ImageItem> getImageInfoList() {
        return mImageInfoList;
    }

    @JSONField(name = "imageInfoList")
    public void setImageInfoList(List<ImageItem> imageInfoList) {
        mImageInfoList = imageInfoList;
    }

    @NonNull
    @Override
    public String toString() {
        return "GridImageInfo{" + "mImageInfoList='" + mImageInfoList + '\'' + '}';
    }
}
