/*
 * Carries a list of TagPhoto entries from the JSON key photoList. Each entry extends BaseTagPhoto
 * with an id string, and fastjson binds everything through @JSONField names.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * TagPhotoResponse
 */
public class TagPhotoResponse extends BaseResponse {

    /**
     * Null, not empty, when photoList is absent.
     */
    @JSONField(name = "photoList")
    public List<TagPhoto> mPhotoList;

    @JSONField(name = "photoList")
    public List<TagPhoto> getPhotoList() {
        return mPhotoList;
    }

    @JSONField(name = "photoList")
    public void setPhotoList(List<TagPhoto> photoList) {
        mPhotoList = photoList;
    }

    /**
     * TagPhoto
     */
    public static class TagPhoto extends BaseTagPhoto {

        /**
         * Null when the id key is missing from an entry.
         */
        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "id")
        public String getId() {
            return mId;
        }

        @JSONField(name = "id")
        public void setId(String id) {
            this.mId = id;
        }
    }
}
